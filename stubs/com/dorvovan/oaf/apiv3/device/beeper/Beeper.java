// Stand-in for the Dorvovan SDK's Beeper: the terminal's buzzer.
package com.dorvovan.oaf.apiv3.device.beeper;

public interface Beeper {
    void beep(int milliseconds);
}
