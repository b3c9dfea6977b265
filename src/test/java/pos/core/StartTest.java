/*
 * Checks what the application's start has already built, without calling anything to build it: the
 * provider held by ProviderManager and the static PED provider of AbstractPaymentProvider. That
 * PED provider must be of TYPE_DORVOVAN. ManagerHardware must hold the LED driver and beeper of
 * the same DeviceEngine that APIProxy returns.
 */
package pos.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorvovan.oaf.apiv3.APIProxy;
import com.dorvovan.oaf.apiv3.DeviceEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.payment.AbstractPaymentProvider;
import sibs.pedsdkandroidlib.sdk.services.communication.PedProvider;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.ManagerHardware;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.PedServices;

/** The process start (PosApplication from the manifest) creates the SDK's provider and PED back end. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartCreatesProviderOnDorvovanTerminal() {
        assertTrue(ProviderManager.getInstance().provider.get() instanceof AbstractPaymentProvider);
        PedProvider ped = (PedProvider) AbstractPaymentProvider.pedCommProvider;
        assertEquals(PedServices.TYPE_DORVOVAN, ped.getType());
        assertEquals("DORVOVAN", ped.getSubType());

        // DorvoVanServices drives the terminal's own LED driver (the project's LedDriverImpl) and beeper.
        DeviceEngine engine = ApplicationLib.deviceEngine;
        // assertSame rather than assertEquals: the hardware must come from this one engine
        // instance, not from a second engine made later.
        assertSame(APIProxy.getDeviceEngine(ApplicationLib.getContext()), engine);
        assertEquals("LedDriverImpl", ManagerHardware.instance.ledDriver.getClass().getSimpleName());
        assertSame(engine.getLEDDriver(), ManagerHardware.instance.ledDriver);
        assertSame(engine.getBeeper(), ManagerHardware.instance.beeper);
    }
}
