// Stand-in for the Dorvovan SDK's beeper device: the stand-in terminal has no buzzer, so each beep is logged.
package com.dorvovan.oaf.apiv3.device.beeper;

import com.dorvovan.common.LogUtils;

public class BeeperImpl implements Beeper {

    @Override
    public void beep(int milliseconds) {
        LogUtils.debug("beep {} ms", milliseconds);
    }
}
