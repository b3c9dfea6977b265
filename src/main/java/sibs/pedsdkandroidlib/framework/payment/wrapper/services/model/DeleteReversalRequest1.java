package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

/**
 * Holds the identifier of the transaction whose reversal is deleted.
 */
public class DeleteReversalRequest1 {

    public String txId;
}
