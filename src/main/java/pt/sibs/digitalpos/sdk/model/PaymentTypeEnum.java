/*
 * Lists payment methods as constants. fromValue and value convert to and from the exact constant
 * name, so fromValue(CHIP.value()) returns CHIP.
 */
package pt.sibs.digitalpos.sdk.model;

public enum PaymentTypeEnum {
    MBWAY,
    CHIP,
    CASH,
    CONTACTLESS,
    TRACK,
    SUP,
    UNKNOWN,
    SYS,
    QRCODE,
    PAN,
    BLIK;

    /**
     * valueOf matches names exactly and is case-sensitive: "chip" or any unknown name throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static PaymentTypeEnum fromValue(String v) {
        return valueOf(v);
    }

    public String value() {
        return name();
    }
}
