/*
 * Payment methods, each paired with an integer code.
 */
package pt.sibs.digitalpos.sdk.model;

public enum SelectedPaymentMethodEnum {
    NONE(0),
    CARD(1),
    MBWAY(2),
    QRCODE(3),
    QRCODE_CARD(4),
    MBSPOT(5),
    BLIK(6);

    private final int value;

    SelectedPaymentMethodEnum(int aValue) {
        this.value = aValue;
    }


    /**
     * Returns the declaration position, not the stored code. The two agree while constants stay in
     * order 0 to 6: MBWAY gives 2 from both.
     */
    public int toValue() {
        return ordinal();
    }

    public int getValue() {
        return value;
    }

}
