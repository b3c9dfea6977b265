/*
 * Mutable holder for the data a transaction ID request needs: a date-time string, an SDK
 * identifier and the payment method. All three fields start null, and the setters store values as
 * given, with no formatting or checks.
 */
package sibs.pedsdkandroidlib.framework.payment.wrapper.callback.model;

import sibs.pedsdkandroidlib.framework.payment.data.PaymentMethod;

public class GetTransactionIDRequest {

    private String sdkDateTime;
    private String sdkId;

    private PaymentMethod paymentMethod;

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public String getSdkDateTime() {
        return sdkDateTime;
    }

    public String getSdkId() {
        return sdkId;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setSdkDateTime(String sdkDateTime) {
        this.sdkDateTime = sdkDateTime;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }
}
