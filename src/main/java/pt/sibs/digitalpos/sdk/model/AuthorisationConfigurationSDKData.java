/*
 * Groups the settings for an authorisation: its type, the authorised amount, and switches for
 * capture retry, merchant amount and refund. The constructor sets every field at once; setters and
 * the public fields allow later changes.
 */
package pt.sibs.digitalpos.sdk.model;

public class AuthorisationConfigurationSDKData {

    public boolean isCaptureRetryEnabled;
    public AuthorisationTypeEnum authorisationType;
    /**
     * A primitive double, so unlike AmountSDKData's amount it can never be null.
     */
    public double authorisedAmount;
    public boolean isMerchantAmountEnabled;
    public boolean isRefundEnabled;

    /**
     * Argument order is type, amount, merchant-amount flag, retry flag, refund flag; the three
     * booleans are easy to swap. Parameter isRetryEnabled fills the field isCaptureRetryEnabled.
     */
    public AuthorisationConfigurationSDKData(AuthorisationTypeEnum authorisationType, double authorisedAmount, boolean isMerchantAmountEnabled, boolean isRetryEnabled, boolean isRefundEnabled) {
        this.authorisationType = authorisationType;
        this.authorisedAmount = authorisedAmount;
        this.isMerchantAmountEnabled = isMerchantAmountEnabled;
        this.isCaptureRetryEnabled = isRetryEnabled;
        this.isRefundEnabled = isRefundEnabled;
    }

    public AuthorisationTypeEnum getAuthorisationType() {
        return authorisationType;
    }

    public double getAuthorisedAmount() {
        return authorisedAmount;
    }

    public boolean isCaptureRetryEnabled() {
        return isCaptureRetryEnabled;
    }

    public boolean isMerchantAmountEnabled() {
        return isMerchantAmountEnabled;
    }

    public boolean isRefundEnabled() {
        return isRefundEnabled;
    }

    public void setAuthorisationType(AuthorisationTypeEnum authorisationType) {
        this.authorisationType = authorisationType;
    }

    public void setAuthorisedAmount(double authorisedAmount) {
        this.authorisedAmount = authorisedAmount;
    }

    public void setCaptureRetryEnabled(boolean captureRetryEnabled) {
        isCaptureRetryEnabled = captureRetryEnabled;
    }

    public void setMerchantAmountEnabled(boolean merchantAmountEnabled) {
        isMerchantAmountEnabled = merchantAmountEnabled;
    }

    public void setRefundEnabled(boolean refundEnabled) {
        isRefundEnabled = refundEnabled;
    }
}
