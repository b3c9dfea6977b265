// Stand-in for the Dorvovan SDK's LEDDriver: the terminal's status LEDs (implemented by LedDriverImpl).
package com.dorvovan.oaf.apiv3.device.led;

public interface LEDDriver {
    void setLed(LightModeEnum light, boolean on);
}
