/*
 * Names the transaction kinds a TransactionSDKData can carry, converted to and from strings by
 * constant name.
 */
package pt.sibs.digitalpos.sdk.model;

public enum TransactionTypeEnum {

    PT_AUTHORISATION,
    PT_AUTHORISATION_WITH_CAPTURE,
    PT_CAPTURE,
    PT_AUTHORISATION_CANCELLATION,
    PT_REFUND,
    PT_RECONCILIATION,
    PT_REVERSAL,
    PT_STATUS_INQUIRY,
    PT_STATUS_INQUIRY_MBWAY;

    /**
     * Throws IllegalArgumentException unless v exactly matches a constant name such as
     * "PT_REFUND".
     */
    public static pt.sibs.digitalpos.sdk.model.TransactionTypeEnum fromValue(String v) {
        return valueOf(v);
    }

    public String value() {
        return name();
    }

}
