/*
 * Gson-mapped response listing pending captures. The JSON array paymentResultArray is read into
 * paymentResultList, and the getter returns that same list reference.
 */
package sibs.pedsdkandroidlib.framework.payment.wrapper.callback.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sibs.pedsdkandroidlib.framework.payment.data.PaymentResult;

public class PendingCapturesResponse {

    @SerializedName("paymentResultArray")
    private List<PaymentResult> paymentResultList;

    public List<PaymentResult> getPaymentResultList() {
        return paymentResultList;
    }

    public void setPaymentResultList(List<PaymentResult> paymentResultList) {
        this.paymentResultList = paymentResultList;
    }
}
