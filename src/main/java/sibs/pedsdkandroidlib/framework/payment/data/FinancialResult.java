/*
 * Holds the outcome of a financial transaction for Gson mapping: the main and recipient
 * transactions, entry mode, a device identifier, signature and verification flags, two optional
 * display and receipt switches, and receipt data. Fields are public and also reachable through
 * getters and setters, none of which validate or derive anything.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class FinancialResult {

    @SerializedName("tx")
    public PaymentTransaction tx;

    @SerializedName("recipientTx")
    public PaymentTransaction recipientTx;

    @SerializedName("entryMode")
    public PaymentEntryMode entryMode;

    @SerializedName("devicesn")
    public String devicesn;

    /**
     * These three flags are primitive booleans, so a missing key reads as false and absence cannot
     * be told apart from an explicit false.
     */
    @SerializedName("authentcationBySignature")
    public boolean authentcationBySignature;

    @SerializedName("verifiedBySmartphone")
    public boolean verifiedBySmartphone;

    @SerializedName("handwrittenSignatureRequired")
    public boolean handwrittenSignatureRequired;

    /**
     * Unlike the flags above, these two are boxed Booleans that stay null when absent, so callers
     * must null-check before unboxing, e.g. in an if condition, or a NullPointerException follows.
     */
    @SerializedName("receiptForMerchantEnabled")
    public Boolean receiptForMerchantEnabled;

    @SerializedName("shouldShowAmountToCardholder")
    public Boolean shouldShowAmountToCardholder;

    @SerializedName("receiptData")
    public ReceiptData receiptData;


    public String getDevicesn() {
        return devicesn;
    }

    public void setDevicesn(String devicesn) {
        this.devicesn = devicesn;
    }

    public PaymentEntryMode getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(PaymentEntryMode entryMode) {
        this.entryMode = entryMode;
    }

    public ReceiptData getReceiptData() {
        return receiptData;
    }

    public void setReceiptData (ReceiptData receiptData) { this.receiptData = receiptData; }

    public void setTx(PaymentTransaction tx) {
        this.tx = tx;
    }

    public void setRecipientTx(PaymentTransaction recipientTx) {
        this.recipientTx = recipientTx;
    }

    public PaymentTransaction getTx() {
        return tx;
    }

    public PaymentTransaction getRecipientTx() {
        return recipientTx;
    }

    public boolean isAuthentcationBySignature() {
        return authentcationBySignature;
    }

    public void setAuthentcationBySignature(boolean authentcationBySignature) {
        this.authentcationBySignature = authentcationBySignature;
    }

    public boolean isVerifiedBySmartphone() {
        return verifiedBySmartphone;
    }

    public void setVerifiedBySmartphone(boolean verifiedBySmartphone) {
        this.verifiedBySmartphone = verifiedBySmartphone;
    }

    public boolean isHandwrittenSignatureRequired() {
        return handwrittenSignatureRequired;
    }
    public void setHandwrittenSignatureRequired(boolean handwrittenSignatureRequired) {
        this.handwrittenSignatureRequired = handwrittenSignatureRequired;
    }

    /**
     * Returns the boxed value, possibly null; Boolean.TRUE.equals on the result gives a
     * null-tolerant check.
     */
    public Boolean getShouldShowAmountToCardholder() {
        return shouldShowAmountToCardholder;
    }

    public void setShouldShowAmountToCardholder(Boolean shouldShowAmountToCardholder) {
        this.shouldShowAmountToCardholder = shouldShowAmountToCardholder;
    }

    public Boolean getReceiptForMerchantEnabled() {
        return receiptForMerchantEnabled;
    }

    public void setReceiptForMerchantEnabled(Boolean receiptForMerchantEnabled) {
        this.receiptForMerchantEnabled = receiptForMerchantEnabled;
    }
}
