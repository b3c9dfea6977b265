/*
 * Supplies transaction ids asynchronously; CoreRequestManager waits until callback.onResult
 * delivers the id, where null or empty means failure.
 */
package pos.core;

import sibs.pedsdkandroidlib.framework.payment.data.PaymentMethod;

public interface TransactionIdHandler {

    public interface TransactionIdCallback{
        public void onResult(String result);
    }
    public void requestTransactionId(String sdkId, String sdkDateTime, PaymentMethod paymentMethod, TransactionIdCallback callback);
}
