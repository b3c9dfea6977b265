// Stand-in for the Dorvovan SDK's OnNumberInputListener: keys and outcome of number entry on an external keypad.
package com.dorvovan.oaf.apiv3.device.numberkeyborad;

public interface OnNumberInputListener {
    void onInputResult(int retCode);

    void onSendKey(byte key);
}
