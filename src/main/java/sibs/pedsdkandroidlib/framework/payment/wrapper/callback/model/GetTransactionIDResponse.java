package sibs.pedsdkandroidlib.framework.payment.wrapper.callback.model;

/**
 * The app's answer to a transaction ID request, returned to the core as JSON.
 */
public class GetTransactionIDResponse {

    private boolean status;
    private String transactionID;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}
