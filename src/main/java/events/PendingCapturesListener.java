/*
 * Single-method callback that EventManager invokes with the payment results of a pending-captures
 * response.
 */
package events;

import java.util.List;

import sibs.pedsdkandroidlib.framework.payment.data.PaymentResult;

public interface PendingCapturesListener {

    void onPendingCapturesResult(List<PaymentResult> paymentResults);
}
