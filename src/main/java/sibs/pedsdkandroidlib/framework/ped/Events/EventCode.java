/*
 * Groups integer event codes as static final int constants in a final class that holds no state,
 * so they are compared as plain ints.
 */
package sibs.pedsdkandroidlib.framework.ped.Events;

public final class EventCode
{
  /**
   * Constants are listed by name, not by value; every value is distinct, so a switch over them has
   * no duplicate case labels.
   */
  public static final int AMOUNT_INFO = 32768;
  public static final int AUTHORISATION_PROCESSING = 64;
  public static final int BATTERY_STATUS = 4;
  public static final int CARD_STATUS = 2;
  public static final int COMPLETION = 4096;
  public static final int DEVICE_STATUS = 1;
  public static final int INFO_STATUS = 16;
  public static final int INFO_TO_APP = 8193;
  public static final int INSTALMENT_PROCESSING = 512;
  public static final int KEY_STATUS = 8;
  public static final int QRCODE_INFO = 32;
  public static final int QRCODE_READ_BY_USER = 128;
  public static final int QRCODE_START_SUCCESS = 352;
  public static final int REMOVE_QRCODE = 256;
  public static final int REQUEST_PIN_SCA = 1024;
  public static final int REQUEST_SIGNATURE = 1280;
  public static final int REQUEST_SIGNATURE_NOTIFY = 1281;
  public static final int SHOW_INFO_DCC = 2048;
}
