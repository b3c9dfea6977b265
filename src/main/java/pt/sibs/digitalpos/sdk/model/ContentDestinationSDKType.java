package pt.sibs.digitalpos.sdk.model;

public enum ContentDestinationSDKType {

    /**
     * Content Destination Cardholder Display
     */
    CardholderDisplay,

    /**
     * Content Destination Cardholder Receipt
     */
    CardholderReceipt,

    /**
     * Content Destination Merchant Display
     */
    MerchantDisplay,

    /**
     *Content Destination Merchant Receipt
     */
    MerchantReceipt,

    /**
     *Content Destination Other Cardholder Interface
     */
    OtherCardholderInterface;

    /**
     * Accepts only exact constant names such as "MerchantReceipt"; other text throws
     * IllegalArgumentException, null throws NullPointerException.
     */
    public static ContentDestinationSDKType fromValue(String value) {
        return ContentDestinationSDKType.valueOf(value);
    }

    public String value() {
        return name();
    }
}
