package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

import java.util.List;

import sibs.pedsdkandroidlib.framework.payment.data.PaymentResult;

/**
 *  Contains information about a pending capture update response result.
 */

public class GetPendingCaptureUpdateResponse1 {

    /**
     * Stored and returned by reference as given, so callers share one list; it stays null until
     * the setter is called.
     */
    private List<PaymentResult> paymentResultList;

    /**
     * The list containing result data of the pending captures
     *
     * @return list of PaymentResult
     */
    public List<PaymentResult> getPaymentResultList() {
        return paymentResultList;
    }

    public void setPaymentResultList(List<PaymentResult> paymentResultList) {
        this.paymentResultList = paymentResultList;
    }
}
