/*
 * Switches the terminal's LEDs through the native Ddi LED calls. setLed maps a colour to a native
 * mode number and turns it on or off. The first call in the process closes the LED device once,
 * and every call opens it before setting the state.
 */
package com.dorvovan.oaf.apiv3.device.led;

import android.content.Context;

import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.device.led.LEDDriver;
import com.dorvovan.oaf.apiv3.device.led.LightModeEnum;
import com.xinguodu.ddiinterface.Ddi;

class LedDriverImpl implements LEDDriver {
    private final String tag = "LEDService";
    private Context context;

    /**
     * Static, so the initial close runs once per process, not once per driver instance.
     */
    private static boolean needsInit = true;

    /**
     * 构造函数
     */
    public LedDriverImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setLed(LightModeEnum light, boolean flag) {
        int mode;

        if (light == null) {
            return;
        }

        try {

            if (needsInit) {
                Ddi.ddi_led_close();
                needsInit = false;
            }

            Ddi.ddi_led_open();

            switch (light) {
                case RED:
                    mode = 4;
                    break;
                case YELLOW:
                    mode = 2;
                    break;
                case GREEN:
                    mode = 3;
                    break;
                default:
                    mode = 1;
                    break;
            }

            // Mode numbers: RED 4, YELLOW 2, GREEN 3, any other colour 1; flag true sends 1 and
            // false sends 0. Errors, including a missing native library or method, are printed and
            // not rethrown.
            int ret = Ddi.ddi_led_sta_set(mode, flag ? 1 : 0);
            LogUtils.debug("灯灭返回值为：" + ret);

        } catch (Exception | UnsatisfiedLinkError | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }
}
