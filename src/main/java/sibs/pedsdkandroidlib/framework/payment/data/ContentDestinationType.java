package sibs.pedsdkandroidlib.framework.payment.data;

/**
 * Names content destinations; value returns the constant's exact name and fromValue parses it
 * back, throwing for unknown or differently cased strings.
 */
public enum ContentDestinationType {

    CardholderDisplay,
    CardholderReceipt,
    MerchantDisplay,
    MerchantReceipt,
    OtherCardholderInterface;

    public String value() {
        return name();
    }

    public static ContentDestinationType fromValue(String value) {
        return valueOf(value);
    }

}
