// Stand-in for the Dorvovan SDK's LightModeEnum: the colours of the terminal's LEDs.
package com.dorvovan.oaf.apiv3.device.led;

public enum LightModeEnum {
    RED,
    YELLOW,
    GREEN,
    BLUE
}
