// Stand-in for the Dorvovan SDK's device engine: hands out the SDK's own LedDriverImpl and the stand-in beeper, printer, PIN pad, card reader and EMV handler, one of each per process (one EMV handler per application id).
package com.dorvovan.oaf.apiv3;

import android.content.Context;

import com.dorvovan.oaf.apiv3.device.beeper.Beeper;
import com.dorvovan.oaf.apiv3.device.beeper.BeeperImpl;
import com.dorvovan.oaf.apiv3.device.led.LEDDriver;
import com.dorvovan.oaf.apiv3.device.pinpad.PinPad;
import com.dorvovan.oaf.apiv3.device.pinpad.PinPadImpl;
import com.dorvovan.oaf.apiv3.device.printer.Printer;
import com.dorvovan.oaf.apiv3.device.printer.PrinterImpl;
import com.dorvovan.oaf.apiv3.device.reader.CardReader;
import com.dorvovan.oaf.apiv3.device.reader.CardReaderImpl;
import com.dorvovan.oaf.apiv3.emv.EmvHandler;
import com.dorvovan.oaf.apiv3.emv.EmvHandlerImpl;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

class DeviceEngineImpl implements DeviceEngine {
    private final Context context;
    private final Map<String, EmvHandler> emvHandlers = new HashMap<>();
    private LEDDriver ledDriver;
    private Beeper beeper;
    private Printer printer;
    private PinPad pinPad;
    private CardReader cardReader;

    DeviceEngineImpl(Context context) {
        this.context = context;
    }

    /**
     * LedDriverImpl is package-private in its own package, so it is made by reflection.
     */
    @Override
    public synchronized LEDDriver getLEDDriver() {
        if (ledDriver == null) {
            try {
                Constructor<?> constructor = Class.forName("com.dorvovan.oaf.apiv3.device.led.LedDriverImpl")
                        .getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                ledDriver = (LEDDriver) constructor.newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return ledDriver;
    }

    @Override
    public synchronized Beeper getBeeper() {
        if (beeper == null) {
            beeper = new BeeperImpl();
        }
        return beeper;
    }

    @Override
    public synchronized Printer getPrinter() {
        if (printer == null) {
            printer = new PrinterImpl();
        }
        return printer;
    }

    @Override
    public synchronized EmvHandler getEmvHandler(String appId) {
        EmvHandler handler = emvHandlers.get(appId);
        if (handler == null) {
            handler = new EmvHandlerImpl(context, appId);
            emvHandlers.put(appId, handler);
        }
        return handler;
    }

    @Override
    public synchronized PinPad getPinPad() {
        if (pinPad == null) {
            pinPad = new PinPadImpl();
        }
        return pinPad;
    }

    @Override
    public synchronized CardReader getCardReader() {
        if (cardReader == null) {
            cardReader = new CardReaderImpl();
        }
        return cardReader;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo();
    }
}
