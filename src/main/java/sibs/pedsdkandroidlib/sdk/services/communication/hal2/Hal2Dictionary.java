/*
 * Integer command codes, numbered consecutively from 0x01 to 0x1A with one per command name, so
 * all 26 values are distinct and each fits in one byte.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

public class Hal2Dictionary {
    public static final int BUILD_COMMON_LIST_OF_APPLICATIONS = 0x01;
    public static final int CANCEL = 0x02;
    public static final int CHECK_ICC_PRESENCE = 0x03;
    public static final int CIPHER = 0x04;
    public static final int COMPLETE_EMV_PROCESS = 0x05;
    public static final int CONTINUE_EMV_PROCESS = 0x06;
    public static final int GET_DEVICE_INFO = 0x07;
    public static final int GET_HASH = 0x08;
    public static final int GET_PIN = 0x09;
    public static final int GET_SECRET_CODE = 0x0A;
    public static final int GET_STATUS_KEYS = 0x0B;
    public static final int GET_TRACKS = 0x0C;
    public static final int INIT_TERMINAL_CONFIG = 0x0D;
    public static final int LOAD_CONFIGURATION = 0x0E;
    public static final int PRINT_RECEIPT = 0x0F;
    public static final int PROCESS_CTLS_TRANSACTION = 0x10;
    public static final int READ_CERTIFICATE = 0x11;
    public static final int RKL = 0x12;
    public static final int SAVE_CERTIFICATE = 0x13;
    public static final int SEARCH_CARD = 0x14;
    public static final int SELECT_APPLICATION = 0x15;
    public static final int SET_CUSTOMIZED_PIN_PAD = 0x16;
    public static final int START_EMV_PROCESS = 0x17;
    public static final int WAIT_ICC_REMOVAL = 0x18;
    /**
     * SEND_APPLICATION_LIST and DISPLAY_QUESTION break the alphabetical order kept above and take
     * the next free codes, so every earlier value keeps its number; inserting a code mid-list
     * would renumber everything after it.
     */
    public static final int SEND_APPLICATION_LIST = 0x19;
    public static final int DISPLAY_QUESTION = 0x1A;


}
