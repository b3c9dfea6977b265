/*
 * Holds the values of a signature request: amount, currency, masked PAN, cardholder name,
 * application id and label, and flags for cancellation and DCC. Only currency carries
 * @SerializedName, so Gson maps every other field under its Java name.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class RequestSignatureData {

    /**
     * Boxed, so null when absent; callers unboxing it must check for null first.
     */
    public Double amount;
    public String appId;
    public String appLabel;
    public String cardholderName;
    /**
     * Read from and written to the JSON key "currencyAlphaCode", not "currency".
     */
    @SerializedName("currencyAlphaCode")
    public String currency;
    /**
     * Gson uses the field name, so the JSON key is "isCancellable" even though the accessors are
     * isCancellable and setCancellable; isDCC works the same way with setDCC.
     */
    public boolean isCancellable;
    public boolean isDCC;
    public String maskedPAN;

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

    public String getCurrency() {
        return currency;
    }

    public String getMaskedPAN() {
        return maskedPAN;
    }

    public boolean isCancellable() {
        return isCancellable;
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

    public void setCancellable(boolean cancellable) {
        isCancellable = cancellable;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDCC(boolean DCC) {
        isDCC = DCC;
    }

    public void setMaskedPAN(String maskedPAN) {
        this.maskedPAN = maskedPAN;
    }

}
