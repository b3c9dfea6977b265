/*
 * Lists the schemes a transaction can carry, with Unknown first.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

public enum SchemeEnum {
    Unknown,
    Mastercard,
    VISA,
    Amex,
    JCB,
    Discovery,
    UPI,
    MB,
    MB_WAY
}
