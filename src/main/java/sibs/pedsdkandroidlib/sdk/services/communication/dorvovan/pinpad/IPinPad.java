/*
 * Contract for a PIN entry pad that is shown with a DUKPT key manager, a forced-input flag and a
 * pinLen array, then closed.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.pinpad;

import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.DUKPTManager;

@SuppressWarnings("unused")
public interface IPinPad {

  void show(DUKPTManager dukptManager, boolean forcedInput, byte[] pinLen);

  void close();

  boolean isShowed();
}
