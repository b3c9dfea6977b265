/*
 * Lists tag identifiers as raw byte arrays, one fixed array per constant, which getTag hands back
 * for building or reading tag-length-value data.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan;

public enum TLVTags {
  TRANSACTION_CURRENCYCODE_TAG(new byte[] {}),
  PAN_TAG(new byte[] {0x5A}),
  TRACK2_TAG(new byte[] {0x57}),
  EQ_TRACK2_TAG(new byte[] {(byte) 0x9F, 0x6B}),
  DORVOVAN_EQ_TRACK2_TAG(new byte[] {}),
  TERMINAL_COUNTRY_CODE_TAG(new byte[] {(byte) 0x9F, 0x1A}),
  TRANSACTION_REFERENCE_CURRENCY_CODE_TAG(new byte[] {(byte) 0x9F, (byte) 0x3C}),
  TERMINAL_TYPE_TAG(new byte[] {(byte) 0x9F, 0x35}),
  TERMINAL_CAPABILITIES_TAG(new byte[] {(byte) 0x9F, 0x33}),
  ADDITIONAL_TERMINAL_CAPABILITIES_TAG(new byte[] {(byte) 0x9F, 0x40}),
  CONFIG_EMV_PROCESS_TAG(new byte[] {(byte) 0xDF, 0x03}),
  TRANSACTION_TYPE_TAG(new byte[] {(byte) 0x9C}),
  APPLICATION_NAME_11_TAG(new byte[] {(byte) 0x9F, 0x11}),
  APPLICATION_PREFERRED_NAME_TAG(new byte[] {(byte) 0x9F, 0x12}),
  APPLICATION_LABEL_TAG(new byte[] {0x50}),
  AID_TAG(new byte[] {0x4F}),
  TTQKERNEL_TAG(new byte[] {(byte) 0x9F, 0x66});

  private final byte[] tag;

  TLVTags(final byte[] newValue) {
    tag = newValue;
  }

  /**
   * Returns the constant's own array rather than a copy, so a caller that writes into it changes
   * the tag for every later user.
   */
  public byte[] getTag() {
    return tag;
  }
}
