// Stand-in for the Dorvovan SDK's PinKeyboardModeEnum: the layout of the PIN keys.
package com.dorvovan.oaf.apiv3.device.pinpad;

public enum PinKeyboardModeEnum {
    FIXED
}
