/*
 * Holds the transaction details for a signature request: amount, currency code, a DCC flag,
 * cardholder name, masked card number, and application label and id, each tied to a JSON key by
 * @SerializedName. Accessors only read and assign fields.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class RequestSignatureRequestCore {

    /**
     * amount is a boxed Double and stays null when absent from the JSON, while isDCC is a
     * primitive boolean and reads false.
     */
    @SerializedName("amount")
    public Double amount;

    @SerializedName("currencyAlphaCode")
    public String currencyAlphaCode;

    @SerializedName("isDCC")
    public boolean isDCC;

    @SerializedName("cardholderName")
    public String cardholderName;

    @SerializedName("maskedPAN")
    public String maskedPAN;

    @SerializedName("appLabel")
    public String appLabel;

    @SerializedName("appId")
    public String appId;

    public Double getAmount() {
        return amount;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getCurrencyAlphaCode() {
        return currencyAlphaCode;
    }

    public String getMaskedPAN() {
        return maskedPAN;
    }

    public boolean isDCC() {
        return isDCC;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public void setCurrencyAlphaCode(String currencyAlphaCode) {
        this.currencyAlphaCode = currencyAlphaCode;
    }

    /**
     * The Java accessors are isDCC and setDCC, while the JSON key stays isDCC.
     */
    public void setDCC(boolean DCC) {
        isDCC = DCC;
    }

    public void setMaskedPAN(String maskedPAN) {
        this.maskedPAN = maskedPAN;
    }
}
