/*
 * Builds payment providers through a service locator, initialising the application library and
 * registering the provider module on first use, and remembers whether the last provider was
 * requested in mock mode.
 */
package sibs.pedsdkandroidlib.sdk;

import locator.ServiceLocator;

import provider.PaymentProviderModule;

import android.app.Application;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.payment.PaymentProvider;
import sibs.pedsdkandroidlib.framework.payment.options.ProviderMode;

public final class MPos {

    /**
     * Shared by every call; once true, setup skips initialisation and registration.
     */
    private static boolean registered = false;

    private static boolean MOCK = false;

    private MPos() {
        MOCK = false;
    }

    public static PaymentProvider createProvider(ProviderMode mode, Application application) {
        if (application == null) {
            return null;
        }

        setup(application);
        // Reflects only the latest createProvider call; a null application returns early and
        // leaves it unchanged.
        MOCK = (mode == ProviderMode.MOCK);
        return ServiceLocator.create(PaymentProvider.class, mode);
    }

    private static void setup(Application application) {
        if (!registered) {
            //register application
            ApplicationLib.initApplication(application);
            ServiceLocator.register(PaymentProvider.class, new PaymentProviderModule());
        }

        registered = true;
    }

    public static boolean isMOCK() {
        return MOCK;
    }
}
