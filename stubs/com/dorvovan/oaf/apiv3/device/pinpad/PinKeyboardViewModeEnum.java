// Stand-in for the Dorvovan SDK's PinKeyboardViewModeEnum: how the PIN entry screen is drawn.
package com.dorvovan.oaf.apiv3.device.pinpad;

public enum PinKeyboardViewModeEnum {
    DEFAULT,
    VIEW_1
}
