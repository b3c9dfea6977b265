package sibs.pedsdkandroidlib;

/**
 * Build constants of the SDK library.
 */
public final class BuildConfig {
  public static final Boolean isPL = false;
  // true: the device's own PIN entry instead of the SDK's PIN pad keyboard.
  public static final boolean isDefaultPinPad = false;
  // true: the transaction dialog shows the style configuration's icon.
  public static final boolean shouldShowAppIcon = true;
}
