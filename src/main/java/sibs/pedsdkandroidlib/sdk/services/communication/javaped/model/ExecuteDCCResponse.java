/*
 * Receives the JSON result of a DCC execution call through Gson. It holds the KSN, plain and
 * encrypted track-2 strings, an amount, the card number, a service code, a TLV string, the
 * application label and the AID. Several keys match those in EmvProcessResponse and
 * GetPinResponse, and any field whose key is absent stays null or 0.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class ExecuteDCCResponse {

    @SerializedName("ksn")
    public String ksn;
    /**
     * tk2 and encryptedTk2 are separate keys. Both may be present, and neither is derived from the
     * other here.
     */
    @SerializedName("tk2")
    public String tk2;
    @SerializedName("encryptedTk2")
    public String encryptedTk2;
    /**
     * Declared as an int, so Gson expects a whole number under the amount key. EmvProcessResponse
     * declares the same key as a double.
     */
    @SerializedName("amount")
    public int amount;
    @SerializedName("cardNO")
    public String cardNO;
    @SerializedName("serviceCode")
    public String serviceCode;
    @SerializedName("tlvs")
    public String tlvs;
    @SerializedName("applicationLabel")
    public String applicationLabel;
    @SerializedName("aid")
    public String aid;

    public String getAid() {
        return aid;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public int getAmount() {
        return amount;
    }

    public String getCardNO() {
        return cardNO;
    }

    public String getTlvs() {
        return tlvs;
    }

    public String getEncryptedTk2() {
        return encryptedTk2;
    }

    public String getKsn() {
        return ksn;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getTk2() {
        return tk2;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    public void setTlvs(String tlvs) {
        this.tlvs = tlvs;
    }

    public void setEncryptedTk2(String encryptedTk2) {
        this.encryptedTk2 = encryptedTk2;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setTk2(String tk2) {
        this.tk2 = tk2;
    }

}
