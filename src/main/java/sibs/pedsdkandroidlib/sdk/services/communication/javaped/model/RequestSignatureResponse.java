/*
 * Holds the reply to a signature request as plain fields that Gson fills from, or writes to, JSON
 * under the keys named in each @SerializedName annotation. Every getter and setter only reads or
 * assigns one field. The fields are public, so callers can skip the accessors without losing any
 * behaviour.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class RequestSignatureResponse {
    /**
     * Boxed Boolean rather than boolean, so a reply without the "accepted" key leaves this null
     * instead of false. Unboxing that null, as in if (r.getAccepted()), throws
     * NullPointerException.
     */
    @SerializedName("accepted")
    public Boolean accepted;
    @SerializedName("aid")
    public String aid;
    /**
     * Plain int, so an absent "amount" key reads as 0 and cannot be told apart from a real zero.
     */
    @SerializedName("amount")
    public int amount;
    @SerializedName("applicationLabel")
    public String applicationLabel;
    @SerializedName("cardNO")
    public String cardNO;
    @SerializedName("ksn")
    public String ksn;
    @SerializedName("signatureFilePath")
    public String signatureFilePath;
    @SerializedName("signatureScreenShotFilePath")
    public String signatureScreenShotFilePath;
    @SerializedName("tk2")
    public String tk2;
    @SerializedName("tlvs")
    public String tlvs;

    /**
     * Returns the wrapper as is, which may be null. Compare with Boolean.TRUE where null must
     * count as not accepted.
     */
    public Boolean getAccepted() {
        return this.accepted;
    }

    public String getAid() {
        return this.aid;
    }

    public int getAmount() {
        return this.amount;
    }

    public String getApplicationLabel() {
        return this.applicationLabel;
    }

    public String getCardNO() {
        return this.cardNO;
    }

    public String getKsn() {
        return this.ksn;
    }

    public String getSignatureFilePath() {
        return this.signatureFilePath;
    }

    public String getSignatureScreenShotFilePath() {
        return this.signatureScreenShotFilePath;
    }

    public String getTk2() {
        return this.tk2;
    }

    public String getTlvs() {
        return this.tlvs;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAmount(int amount) {
        this.amount = amount;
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

    public void setSignatureFilePath(String signatureFilePath) {
        this.signatureFilePath = signatureFilePath;
    }

    public void setSignatureScreenShotFilePath(String signatureScreenShotFilePath) {
        this.signatureScreenShotFilePath = signatureScreenShotFilePath;
    }

    public void setTk2(String tk2) {
        this.tk2 = tk2;
    }

    public void setTlvs(String tlvs) {
        this.tlvs = tlvs;
    }
}
