// Stand-in for the Dorvovan SDK's OnPinPadInputListener: key presses and the outcome of a PIN entry.
package com.dorvovan.oaf.apiv3.device.pinpad;

public interface OnPinPadInputListener {
    /**
     * @param ret 0 PIN entered, -7003 confirmed without a PIN, -7004 cancelled
     * @param pinBlock the PIN block when ret is 0
     */
    void onInputResult(int ret, byte[] pinBlock);

    /**
     * @param key -2 when the entry was cleared, otherwise a digit was typed (its value is hidden)
     */
    void onSendKey(byte key);
}
