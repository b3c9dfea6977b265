package pos.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sibs.pedsdkandroidlib.framework.payment.AbstractPaymentProvider;
import sibs.pedsdkandroidlib.sdk.services.communication.PedProvider;

/** The process start (PosApplication from the manifest) creates the SDK's provider and PED back end. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartCreatesProviderOnDorvovanTerminal() {
        assertTrue(ProviderManager.getInstance().provider.get() instanceof AbstractPaymentProvider);
        PedProvider ped = (PedProvider) AbstractPaymentProvider.pedCommProvider;
        assertEquals(3, ped.getType());
        assertEquals("DORVOVAN", ped.getSubType());
    }
}
