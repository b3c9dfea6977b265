package sibs.pedsdkandroidlib.framework.payment.data;

/**
 * One line of a reconciliation reply.
 */
public class ReconciliationItem {
}
