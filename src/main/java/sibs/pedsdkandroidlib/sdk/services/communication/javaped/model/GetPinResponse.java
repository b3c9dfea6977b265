/*
 * Receives the JSON outcome of a PIN request through Gson. It holds key serial numbers, track-2
 * data, the encrypted PIN, the card number, a TLV string, the application label and the AID, plus
 * flags for PIN bypass and signature authentication and an errorTk code. It shares most of its
 * keys with EmvProcessResponse but has no track 1 or 3, no script result and no application list.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class GetPinResponse {

    /**
     * ksn and pinKsn are distinct keys and are filled independently. This class does not relate
     * one to the other.
     */
    @SerializedName("ksn")
    public String ksn;
    @SerializedName("tk2")
    public String tk2;
    @SerializedName("pinEnc")
    public String pinEnc;
    @SerializedName("cardNO")
    public String cardNO;
    @SerializedName("tlvs")
    public String tlvs;
    @SerializedName("applicationLabel")
    public String applicationLabel;
    @SerializedName("isPinBypass")
    public boolean isPinBypass;
    /**
     * Read through getAuthenticationBySignature, a get-prefixed boolean accessor, while
     * isPinBypass uses the is form.
     */
    @SerializedName("authenticationBySignature")
    public boolean authenticationBySignature;
    @SerializedName("pinKsn")
    public String pinKsn;
    @SerializedName("aid")
    public String aid;
    /**
     * Stays 0 when the key is absent, like errorTk in EmvProcessResponse.
     */
    @SerializedName("errorTk")
    public int errorTk;

    public String getAid() {
        return aid;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public String getCardNO() {
        return cardNO;
    }

    public String getKsn() {
        return ksn;
    }

    public String getPinEnc() {
        return pinEnc;
    }

    public String getTk2() {
        return tk2;
    }

    public String getTlvs() {
        return tlvs;
    }

    public boolean isPinBypass() {
        return isPinBypass;
    }

    public String getPinKsn() {
        return pinKsn;
    }

    public boolean getAuthenticationBySignature() {
        return authenticationBySignature;
    }

    public int getErrorTk() {
        return errorTk;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public void setPinBypass(boolean pinBypass) {
        isPinBypass = pinBypass;
    }

    public void setPinEnc(String pinEnc) {
        this.pinEnc = pinEnc;
    }

    public void setPinKsn(String pinKsn) {
        this.pinKsn = pinKsn;
    }

    public void setTk2(String tk2) {
        this.tk2 = tk2;
    }

    public void setTlvs(String tlvs) {
        this.tlvs = tlvs;
    }

    public void setAuthenticationBySignature(boolean authenticationBySignature) {
        this.authenticationBySignature = authenticationBySignature;
    }

    public void setErrorTk(int errorTk) {
        this.errorTk = errorTk;
    }
}
