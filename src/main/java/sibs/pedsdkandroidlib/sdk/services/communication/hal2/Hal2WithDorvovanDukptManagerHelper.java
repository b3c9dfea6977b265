/*
 * Drives a PinPad in DUKPT mode, with the data key in slot 1 and the PIN key in slot 2, and adds
 * key and certificate operations through the SibsPinpad taken from ApplicationLib. The constructor
 * sets the algorithm and keyboard modes once, so every later call assumes DUKPT. Key status is
 * derived from the current KSN of each slot. Remote key loading writes keys one by one and waits
 * on a shared Latch that the asynchronous write listener fills before the loop moves on.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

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

import pt.sibs.android.hal2.KeyInfo;
import pt.sibs.android.hal2.RKLRequest;
import pt.sibs.android.hal2.response.GetStatusKeysResponse;
import pt.sibs.android.hal2.response.KeyInfoResponse;
import pt.sibs.android.hal2.response.RKLResponse;
import pt.sibs.android.hal2.response.ReadCertificateResponse;
import pt.sibs.android.hal2.response.SaveCertificateResponse;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.helpers.Latch;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.ByteHelper;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.HexHelper;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.DUKPTManager;

public class Hal2WithDorvovanDukptManagerHelper extends DUKPTManager  {
    public PinPad pinpad;
    private static final String KEY_KSN = "kvc";
    /**
     * Key slot passed to every DUKPT call; data encryption and its KSN use this one, and PIN
     * handling uses KEYINDEX_PIN.
     */
    public static final int KEYINDEX_DATA = 1;
    public static final int KEYINDEX_PIN = 2;

    public SibsPinpad sibsPinpad;
    /**
     * Recreated at the start of each injectKeysHal2 call and shared between the loop and the write
     * listener, which hands each key's result back through it.
     */
    private Latch<KeyInfoResponse> rklLatch;
    /**
     * Overall outcome of the last injection: reset to 0 per call and set to -1 by any failed write
     * or interrupted wait.
     */
    public int resultRKL = 0;

    public Hal2WithDorvovanDukptManagerHelper(PinPad pinpad)
    {
        super(pinpad);
        this.pinpad = pinpad;
        this.sibsPinpad = ApplicationLib.getSibsPinpad();
        // Must run after the pinpad field is assigned, because getPinpad is overridden to return
        // that field.
        initDUPKT();
    }

    private void initDUPKT()
    {
        this.getPinpad().setAlgorithmMode(AlgorithmModeEnum.DUKPT);
        this.getPinpad().setPinKeyboardViewMode(PinKeyboardViewModeEnum.VIEW_1);
    }

    @Override
    public PinPad getPinpad()
    {
        return this.pinpad;
    }

    @Override
    public byte[] getKSN() {
        return this.pinpad.dukptCurrentKsn(KEYINDEX_DATA);
    }

    @Override
    public byte[] getPINKSN() {
        return this.pinpad.dukptCurrentKsn(KEYINDEX_PIN);
    }

    @Override
    public void increaseDuktp() {
        // Advances the PIN counter and then the data counter, so both slots move on together after
        // one transaction.
        this.pinpad.dukptKsnIncrease(KEYINDEX_PIN);
        this.pinpad.dukptKsnIncrease(KEYINDEX_DATA);
    }

    @Override
    public byte[] encrypt(byte[] data) {
        // The padded buffer, not the caller's array, is encrypted, and its own length is passed as
        // the data length.
        byte[] toEncrypt = ByteHelper.padding8(data);
        // A new array, zero-filled by Java default, is used as the CBC IV on every call.
        byte[] iv = new byte[8];

        return this.pinpad.dukptEncrypt(KEYINDEX_DATA, DukptKeyModeEnum.REQUEST, toEncrypt, toEncrypt.length, DesAlgorithmModeEnum.CBC, iv);
    }

    public void encryptTest()
    {
        byte data[] = new byte[16];
        byte[] iv = new byte[8];

        // Encrypts 16 zero bytes with the data key, then copies the first three output bytes back
        // into the input buffer.
        byte[] ret = this.pinpad.dukptEncrypt(KEYINDEX_DATA, DukptKeyModeEnum.REQUEST, data, data.length, DesAlgorithmModeEnum.CBC, iv);
        ByteHelper.copy(ret, 0, data, 0, 3);
        HexHelper.toHexString(data);
    }

    /**
     * Always returns result 0 with three entries under the same label; slots 1 and 2 are ready
     * only when their KSN is non-null and non-empty, while slot 3 is always reported ready.
     */
    public GetStatusKeysResponse getStatusKeysHal2()
    {
        GetStatusKeysResponse getStatusKeysResponse = new GetStatusKeysResponse();
        getStatusKeysResponse.setResult(0);

        // get ksn keys kind
        byte[] ksn = this.getKSN();
        byte[] pinksn = this.getPINKSN();

        // create response 3 keys
        List<KeyInfoResponse> keyInfoResponseList = new ArrayList<>();

        KeyInfoResponse keyinforespDukpt = new KeyInfoResponse(KEYINDEX_DATA, "KCV_HAL2REQUEST", ksn != null && ksn.length > 0);
        keyInfoResponseList.add(keyinforespDukpt);

        KeyInfoResponse keyinforespPin = new KeyInfoResponse(KEYINDEX_PIN, "KCV_HAL2REQUEST",  pinksn != null && pinksn.length > 0);
        keyInfoResponseList.add(keyinforespPin);

        KeyInfoResponse keyinforespSign = new KeyInfoResponse(3, "KCV_HAL2REQUEST",  true);
        keyInfoResponseList.add(keyinforespSign);

        getStatusKeysResponse.setKeyInfoResponse(keyInfoResponseList);

        return getStatusKeysResponse;
    }

    /**
     * Hex-decodes each key and its signature, starts the write, then blocks on the latch until a
     * listener callback answers. Example: two keys where the second fails gives two entries, the
     * second with keyReady false, and result -1. An empty key list returns an empty list with
     * result 0.
     */
    public RKLResponse injectKeysHal2(RKLRequest rklRequest)
    {
        List<KeyInfoResponse> keyInfoResponseList = new ArrayList<>();
        rklLatch = new Latch<>();
        resultRKL = 0;

        for (final KeyInfo keyInfo : rklRequest.getKeyInfoList()) {
            final byte[] data = ByteUtils.hexString2ByteArray(keyInfo.getKey());
            final byte[] signatureData = ByteUtils.hexString2ByteArray(keyInfo.getSignpdata());

            sibsPinpad.sibsWriteKey(0, keyInfo.getKeyIndex(), data, signatureData, new OnSibsPinpadListener() {
                @Override
                public void onSibsFail(int i) {
                    KeyInfoResponse keyInfoResponse = new KeyInfoResponse();
                    keyInfoResponse.setKeyIndex(keyInfo.getKeyIndex());
                    keyInfoResponse.setKeyReady(false);

                    rklLatch.set(keyInfoResponse);
                    // Any failed key sets the overall result of this injection to -1.
                    resultRKL = -1;
                }

                @Override
                public void onSibsSuccess(byte[] bytes) {
                    KeyInfoResponse keyInfoResponse = new KeyInfoResponse();
                    keyInfoResponse.setKeyReady(true);
                    keyInfoResponse.setKeyIndex(keyInfo.getKeyIndex());
                    // The bytes passed to onSibsSuccess are stored as the key's KCV in hex.
                    keyInfoResponse.setKcv(HexHelper.toHexString(bytes));
                    rklLatch.set(keyInfoResponse);
                }
            });

            try {
                KeyInfoResponse keyInfoResponse = rklLatch.get();
                keyInfoResponseList.add(keyInfoResponse);
            } catch (InterruptedException e) {
                e.printStackTrace();
                resultRKL = -1;
            }
        }

        RKLResponse r = new RKLResponse();
        r.setKeyInfoResponse(keyInfoResponseList);
        r.setResult(resultRKL);

        return r;
    }

    public SaveCertificateResponse saveCertificateHal2(byte[] data)
    {
        SaveCertificateResponse response = new SaveCertificateResponse();
        // Stays at 0xFFFF when no SibsPinpad is present or the save returns nonzero.
        int rResult = 0xFFFF;
        if (this.sibsPinpad != null)
        {
            if (this.sibsPinpad.sibsSaveCertificate(data) == 0)
            {
                rResult = 0;
                // Only after a successful save, 16 random bytes from the pinpad are returned as a
                // 32-character hex string.
                response.setRandom(HexHelper.toHexString(this.sibsPinpad.sibsGetRandom(16)));
            }
        }
        response.setResult(rResult);

        return response;
    }

    public ReadCertificateResponse getCertificateHal2()
    {
        ReadCertificateResponse response = new ReadCertificateResponse();

        if (this.sibsPinpad != null)
        {
            // Result is 0 whenever a SibsPinpad exists, whatever the read returns.
            byte[] data = this.sibsPinpad.sibsReadCertificate();
            response.setCertificate(HexHelper.toHexString(data));
            response.setResult(0);
        }
        else
        {
            // Without a SibsPinpad, an empty certificate and -1 are returned.
            response.setCertificate("");
            response.setResult(-1);
        }

        return response;
    }
}
