package sibs.pedsdkandroidlib.framework.payment.data;

/**
 * Merchant account of a reconciliation.
 */
public class MerchantAccount {

    /**
     * The account used when the caller names none.
     */
    public static MerchantAccount buildNone() {
        return new MerchantAccount();
    }
}
