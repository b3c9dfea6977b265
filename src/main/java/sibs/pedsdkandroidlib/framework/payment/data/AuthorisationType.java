/*
 * Enumerates authorisation kinds with integer codes; toValue returns the ordinal and getValue the
 * stored code, which agree while codes follow declaration order.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

/**
 * Defines Authorisation Types
 */

public enum AuthorisationType {

    NA(0),
    GENERAL(1),
    AFD (2),
    EVC(3),
    FUEL(4);


    private final int val;
    AuthorisationType(int val)
    {
        this.val = val;
    }

    public int toValue()
    {
        return this.ordinal();
    }
    public int getValue()
    {
        return this.val;
    }

}
