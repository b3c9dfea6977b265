// Stand-in for the Dorvovan SDK's DeviceEngine: hands out the terminal's devices.
package com.dorvovan.oaf.apiv3;

import com.dorvovan.oaf.apiv3.device.beeper.Beeper;
import com.dorvovan.oaf.apiv3.device.led.LEDDriver;
import com.dorvovan.oaf.apiv3.device.pinpad.PinPad;
import com.dorvovan.oaf.apiv3.device.printer.Printer;
import com.dorvovan.oaf.apiv3.device.reader.CardReader;
import com.dorvovan.oaf.apiv3.emv.EmvHandler;

public interface DeviceEngine {
    LEDDriver getLEDDriver();

    Beeper getBeeper();

    Printer getPrinter();

    EmvHandler getEmvHandler(String appId);

    PinPad getPinPad();

    CardReader getCardReader();

    DeviceInfo getDeviceInfo();
}
