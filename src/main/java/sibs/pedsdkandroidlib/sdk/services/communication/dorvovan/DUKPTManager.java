/*
 * Wraps the Dorvovan PinPad and SibsPinpad for DUKPT key work: encrypting data, reading and
 * advancing KSNs, and reporting whether keys are loaded. It also covers remote key loading and
 * reading or saving the device certificate. The constructor switches the PinPad into DUKPT mode,
 * so every later call relies on that setup. Data operations use key slot 1 and PIN operations use
 * slot 2.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.oaf.apiv3.device.pinpad.AlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.DesAlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.DukptKeyModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.PinKeyboardViewModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.PinPad;
import com.dorvovan.sibs.pinpad.OnSibsPinpadListener;
import com.dorvovan.sibs.pinpad.SibsPinpad;

import java.util.ArrayList;
import java.util.List;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.helpers.Latch;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.ByteHelper;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.HexHelper;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.GetCertificateResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.GetStatusKeysResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.KeyInfo;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.KeyInfoResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.RKLRequestCore;

public class DUKPTManager {
    public PinPad pinpad;
    /**
     * Taken from ApplicationLib at construction and may be null. getCertificate and
     * saveCertificate check for null before using it.
     */
    public SibsPinpad sibsPinpad;
    /**
     * Slot for the data DUKPT key, used by encrypt, getKSN and the data KSN increment.
     */
    public static final int KEYINDEX_DATA = 1;
    public static final int KEYINDEX_PIN = 2;
    /**
     * Replaced on each injectKeys call; the write callbacks store their response here.
     */
    private Latch<KeyInfoResponse> rklLatch;


    public DUKPTManager(PinPad pinpad) {
        this.pinpad = pinpad;
        this.sibsPinpad = ApplicationLib.getSibsPinpad();
        initDUPKT();
    }

    /**
     * Sets DUKPT as the algorithm and keyboard view 1 on the shared PinPad, before any encrypt or
     * KSN call.
     */
    private void initDUPKT(){
        pinpad.setAlgorithmMode(AlgorithmModeEnum.DUKPT);
        pinpad.setPinKeyboardViewMode(PinKeyboardViewModeEnum.VIEW_1);
    }

    /**
     * Pads the value with ByteHelper.padding8, then encrypts it under the data key in CBC mode
     * with an eight-byte all-zero IV. The padded length is passed as the data length, and the
     * pad's output is returned as is.
     */
    public byte[] encrypt(byte[] value){
        byte[] vTlv, iv, outData;
        iv = new byte[8] ;
        vTlv = ByteHelper.padding8(value);
        outData = pinpad.dukptEncrypt(KEYINDEX_DATA, DukptKeyModeEnum.REQUEST,
                        vTlv, vTlv.length,
                        DesAlgorithmModeEnum.CBC, iv);
        return outData;
    }


    /**
     * With a SibsPinpad, fills in the certificate and 16 random bytes, both as hex. Without one,
     * the certificate is "" and random is left unset.
     */
    public GetCertificateResponse getCertificate(){
        GetCertificateResponse response = new GetCertificateResponse();
        if(this.sibsPinpad != null){
            byte[] certificate = this.sibsPinpad.sibsReadCertificate();
            response.setCertificate(HexHelper.toHexString(certificate));
            byte[] random = this.sibsPinpad.sibsGetRandom(16);
            response.setRandom(HexHelper.toHexString(random));
        } else {
            response.setCertificate("");
        }
        return response;
    }

    public byte[] getKSN(){
        return pinpad.dukptCurrentKsn(KEYINDEX_DATA);
    }

    public byte[] getPINKSN(){
        return pinpad.dukptCurrentKsn(KEYINDEX_PIN);
    }

    /**
     * A key counts as ready when its slot returns a non-null, non-empty KSN. For example, a data
     * KSN with bytes and a null PIN KSN give keyEncReady true and keyPinReady false.
     */
    public GetStatusKeysResponse getStatusKeys(){
        GetStatusKeysResponse response = new GetStatusKeysResponse();
        byte[] ksn = getKSN();
        byte[] pinKsn = getPINKSN();
        boolean encKey = ksn != null && ksn.length > 0;
        boolean pinKey = pinKsn != null && pinKsn.length > 0;
        response.setKeyEncReady(encKey);
        response.setKeyPinReady(pinKey);
        return  response;
    }


    /**
     * Advances the PIN KSN first, then the data KSN. Each call moves both counters on.
     */
    public void increaseDuktp(){
        pinpad.dukptKsnIncrease(KEYINDEX_PIN);
        pinpad.dukptKsnIncrease(KEYINDEX_DATA);
    }



    /**
     * Writes each key in the request's order and waits on the latch for that key's callback before
     * moving on. The response list keeps the same order. Success gives retCode 0 and the KCV as
     * hex; failure gives the device's code. If the wait is interrupted, that key has no entry, so
     * the list can be shorter than the request.
     */
    public List<KeyInfoResponse> injectKeys(RKLRequestCore request){
        List<KeyInfoResponse> result = new ArrayList<>();
        this.rklLatch = new Latch<>();

        for(KeyInfo keyInfo : request.getKeyInfo()){
            byte[] key = ByteUtils.hexString2ByteArray(keyInfo.getKey());
            byte[] signKey = ByteUtils.hexString2ByteArray(keyInfo.getSignpData());
            sibsPinpad.sibsWriteKey(0, keyInfo.getKeyIndex(), key, signKey, new OnSibsPinpadListener() {
                @Override
                public void onSibsSuccess(byte[] bytes) {
                    KeyInfoResponse keyInfoResponseResponse = new KeyInfoResponse();
                    keyInfoResponseResponse.setRetCode(0);
                    keyInfoResponseResponse.setKcv(HexHelper.toHexString(bytes));
                    rklLatch.set(keyInfoResponseResponse);
                }

                @Override
                public void onSibsFail(int i) {
                    KeyInfoResponse keyInfoResponseResponse2 = new KeyInfoResponse();
                    keyInfoResponseResponse2.setRetCode(i);
                    rklLatch.set(keyInfoResponseResponse2);
                }
            });

            try {
                result.add(rklLatch.get());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        return result;
    }


    /**
     * Returns the device's result code, or 0 when there is no SibsPinpad.
     */
    public int saveCertificate(byte[] certificate) {
        int result = 0;
        if(this.sibsPinpad != null){
            result = this.sibsPinpad.sibsSaveCertificate(certificate);
        }
        return result;
    }

    /**
     * Runs a DUKPT encryption of sixteen zero bytes under the data key with a zero IV.
     */
    void encryptTest()
    {
        byte[] temp = new byte[16];
        byte[] vIV = new byte[8];
        byte[] vRetTemp;


        vRetTemp = pinpad.dukptEncrypt(KEYINDEX_DATA, DukptKeyModeEnum.REQUEST, temp, temp.length,DesAlgorithmModeEnum.CBC, vIV);
        ByteHelper.copy(vRetTemp, 0, temp, 0, 3);
        HexHelper.toHexString(temp);
    }

    public PinPad getPinpad() {
        return pinpad;
    }
}
