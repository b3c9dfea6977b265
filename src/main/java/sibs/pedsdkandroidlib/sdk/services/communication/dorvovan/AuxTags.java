/*
 * String constants for the Visa and Mastercard RIDs and raw EMV tag bytes used to find values in
 * the Dorvovan TLV data. RIDs are the leading ten hex digits of an AID, so they can be compared
 * against an AID's prefix. Each tag is kept as a byte array so it can be matched against TLV bytes
 * directly.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan;

public class AuxTags {
    public static final String RID_VISA = "A000000003";
    public static final String RID_MASTERCARD = "A000000004";

    /**
     * Tag bytes above 0x7F need a (byte) cast because Java bytes are signed; 0x5A, 0x57 and 0x5F
     * fit without one.
     */
    public static byte[] PAN_TAG = new byte[]{0x5A};
    public static byte[] TRACK2_TAG = new byte[]{0x57};
    public static byte[] EQ_TRACK2_TAG = new byte[]{(byte) 0x9F, (byte) 0x6B};
    public static byte[] DORVOVAN_EQ_TRACK2_TAG = new byte[]{(byte) 0x5F, (byte) 0x22};
    /**
     * TRANSACTION_CURRENCYCODE_TAG and CURRENCYCODE_TERMINAL both hold 5F 2A, so either name finds
     * the same value.
     */
    public static byte[] TRANSACTION_CURRENCYCODE_TAG = new byte[]{0x5F, 0x2A};
    public static byte[] TERMINAL_COUNTRY_CODE_TAG = new byte[]{(byte) 0x9F, (byte) 0x1A};
    public static byte[] TRANSACTION_REFERENCE_CURRENCY_CODE_TAG = new byte[]{(byte) 0x9F, (byte) 0x3C};
    public static byte[] TERMINAL_TYPE_TAG = new byte[]{(byte) 0x9F, (byte) 0x35};
    public static byte[] TERMINAL_CAPABILITIES_TAG = new byte[]{(byte) 0x9F, (byte) 0x33};
    public static byte[] ADDITIONAL_TERMINAL_CAPABILITIES_TAG = new byte[]{(byte) 0x9F, (byte) 0x40};
    public static byte[] CONFIG_EMV_PROCESS_TAG = new byte[]{(byte) 0xDF, (byte) 0x03};
    public static byte[] TRANSACTION_TYPE_TAG = new byte[]{(byte) 0x9C};

    //APP Names
    public static byte[] APPLICATION_NAME_11_TAG = new byte[]{(byte) 0x9F, (byte) 0x11};
    public static byte[] APPLICATION_PREFERRED_NAME_TAG = new byte[]{(byte) 0x9F, (byte) 0x12};
    public static byte[] APPLICATION_LABEL_TAG = new byte[]{(byte) 0x50};
    public static byte[] AID_TAG = new byte[]{(byte) 0x4F};

    /**
     * From here on, the names have no _TAG suffix but the fields hold tag bytes just like those
     * above.
     */
    public static byte[] TTQKERNEL_TAG = new byte[]{(byte) 0x9F, (byte) 0x66};
    public static byte[] CURRENCYCODE_CARD = new byte[]{(byte) 0x9F, (byte) 0x51};
    public static byte[] CURRENCYCODE_CARD_2 = new byte[]{(byte) 0x9F, (byte) 0x42};
    public static byte[] CURRENCYCODE_TERMINAL = new byte[]{0x5F, 0x2A};
    public static byte[] TERMINAL_AMOUNT = new byte[]{(byte) 0x9F, (byte) 0x02};
    public static byte[] CVM_RESULT = new byte[]{(byte) 0x9F, (byte) 0x34};
}
