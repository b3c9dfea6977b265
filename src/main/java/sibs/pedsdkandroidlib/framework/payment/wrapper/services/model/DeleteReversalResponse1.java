package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

/**
 *  Contains the result code of a delete reversal operation.
 */

public class DeleteReversalResponse1 {

    public int resultStatus;
}
