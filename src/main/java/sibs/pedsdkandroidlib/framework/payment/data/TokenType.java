/*
 * Names the kinds of token: email, mobile phone, ticket or voucher.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

public enum TokenType {
    Email,
    MobilePhone,
    Ticket,
    Voucher
}
