/*
 * Names transaction types, each with a numeric code from 0 to 8.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

public enum PaymentType {
    PT_AUTHORISATION(0),
    PT_AUTHORISATION_WITH_CAPTURE(1),
    PT_CAPTURE(2),
    PT_AUTHORISATION_CANCELLATION(3),
    PT_REFUND(4),
    PT_RECONCILIATION(5),
    PT_REVERSAL(6),
    PT_STATUS_INQUIRY(7),
    PT_STATUS_INQUIRY_MBWAY(8);

    private final int value;
    private PaymentType(int value) {
        this.value = value;
    }

    /**
     * Uses the ordinal, not the stored code; the two agree for all nine constants only because
     * they are declared in code order, and would drift if one were inserted or moved.
     */
    public int toValue() {
        return this.ordinal();
    }

    public int getValue() {
        return this.value;
    }
}
