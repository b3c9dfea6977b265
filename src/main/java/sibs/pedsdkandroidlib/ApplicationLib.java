package sibs.pedsdkandroidlib;

import android.app.Application;
import android.content.Context;

import com.dorvovan.oaf.apiv3.APIProxy;
import com.dorvovan.oaf.apiv3.DeviceEngine;
import com.dorvovan.oaf.apiv3.device.reader.CardReader;
import com.dorvovan.sibs.pinpad.SibsPinpad;
import com.dorvovan.sibs.pinpad.SibsPinpadImpl;

/**
 * Holds the host application and the terminal's device engine for the whole SDK.
 * initApplication must run before anything asks for the context.
 */
public class ApplicationLib {

    /**
     * Test environment of the payment host used when the provider is not in production: QLY, CER
     * or DEV.
     */
    private static final String ENV = "QLY";

    private static Application application;

    public static DeviceEngine deviceEngine;

    public static void initApplication(Application app) {
        application = app;
        deviceEngine = APIProxy.getDeviceEngine(app);
    }

    public static Context getContext() {
        return application;
    }

    public static String getEnv() {
        return ENV;
    }

    public static SibsPinpad getSibsPinpad() {
        return SibsPinpadImpl.getInstance();
    }

    public static CardReader getCardReader() {
        return deviceEngine.getCardReader();
    }
}
