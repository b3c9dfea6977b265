/*
 * Callback that receives the integer result of showing the PIN pad.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan;

public interface CustomPinPadListener {
    void onResultShowPinpad(int result);
}
