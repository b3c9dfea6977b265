/*
 * Receives the pad's outcome as an integer return code.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.pinpad;

@SuppressWarnings("unused")
public interface IPinPadListener {
  void onShowResult(int retCode);
}
