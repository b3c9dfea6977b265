/*
 * Groups the settings that shape an authorisation: its type, an authorised amount, and flags for
 * capture retry, merchant amount and refund. The constructor sets all five values at once. Each
 * can then be read or replaced through the getters and setters, or directly, since the fields are
 * public. No value is validated at any point.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

/**
 * Defines Authorisation Configuration Parameters
 */

public class AuthorisationConfigurationParameters {

    public AuthorisationType authorisationType;

    public double authorisedAmount;

    public boolean isCaptureRetryEnabled;

    public boolean isMerchantAmountEnabled;

    public boolean isRefundEnabled;

    /**
     * Arguments arrive as type, amount, merchant-amount flag, capture-retry flag, refund flag,
     * which differs from the field declaration order, so positional callers must follow this
     * signature rather than the field list.
     */
    public AuthorisationConfigurationParameters(final AuthorisationType authorisationType, final double authorisedAmount, final boolean isMerchantAmountEnabled,
                                                final boolean isCaptureRetryEnabled, final boolean isRefundEnabled){
        this.authorisationType = authorisationType;
        this.authorisedAmount = authorisedAmount;
        this.isMerchantAmountEnabled = isMerchantAmountEnabled;
        this.isCaptureRetryEnabled = isCaptureRetryEnabled;
        this.isRefundEnabled = isRefundEnabled;
    }

    public AuthorisationType getAuthorisationType(){
        return this.authorisationType;
    }

    public double getAuthorisedAmount(){
        return this.authorisedAmount;
    }

    public boolean isCaptureRetryEnabled() {
        return this.isCaptureRetryEnabled;
    }

    public boolean isMerchantAmountEnabled() {
        return this.isMerchantAmountEnabled;
    }

    public boolean isRefundEnabled() {
        return this.isRefundEnabled;
    }

    public void setAuthorisationType(final AuthorisationType authorisationType){
        this.authorisationType = authorisationType;
    }

    public void setAuthorisedAmount(final double authorisedAmount) {
        this.authorisedAmount = authorisedAmount;
    }

    public void setCaptureRetryEnabled (final boolean captureRetryEnabled) {
        this.isCaptureRetryEnabled = captureRetryEnabled;
    }

    public void setMerchantAmountEnabled(final boolean merchantAmountEnabled) {
        this.isMerchantAmountEnabled = merchantAmountEnabled;
    }

    public void setRefundEnabled(final boolean refundEnabled) {
        this.isRefundEnabled = refundEnabled;
    }
}
