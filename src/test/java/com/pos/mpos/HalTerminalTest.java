package com.pos.mpos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

import pos.bridge.PosSdkBridge;
import pos.core.ProviderManager;
import pt.sibs.digitalpos.sdk.SmartposSDKApi;
import pt.sibs.digitalpos.sdk.model.PrinterSDKResult;
import sibs.pedsdkandroidlib.framework.payment.AbstractPaymentProvider;
import sibs.pedsdkandroidlib.sdk.services.communication.PedProvider;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.HalCommunication;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2CommunicationImpl;

/**
 * The start on a terminal with a HAL service app installed picks that back end, and the SIBS
 * printer prints through the app's bound SmartPOS service, whose broadcast answer reaches the
 * print call's LiveData.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HalTerminalTest {

    private static final String RECEIPT = "{\"lines\": [{\"text\": \"HAL receipt\", \"type\": \"text\", \"alignment\": \"Center\"}]}";

    @Before
    @After
    public void newProcess() {
        // The SDK's singletons outlive a test in Robolectric's shared sandbox, not a process.
        ProviderManager.instance = null;
        HalCommunication.resetInstance();
        Hal2CommunicationImpl.resetInstance();
    }

    private static String printThroughTheStart(String halPackage) throws Exception {
        HalTerminal.install(halPackage);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("printed", DartSide.call(activity, "sIBSPrint", DartSide.arguments(RECEIPT), 30_000).toString());

        LiveData<PrinterSDKResult> result = ((PosSdkBridge) SmartposSDKApi.getSmartposSDK()).printResult;
        for (long end = System.currentTimeMillis() + 30_000; result.getValue() == null && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(PrinterSDKResult.PrinterSDKResultType.SUCCESS, result.getValue().getPrinterSDKResultType());
        return ((PedProvider) AbstractPaymentProvider.pedCommProvider).getSubType();
    }

    @Test
    public void hal2TerminalPrintsThroughTheHal2App() throws Exception {
        assertEquals("HAL2", printThroughTheStart("pt.sibs.android.hal2"));
    }

    @Test
    public void hal1TerminalPrintsThroughTheHal1App() throws Exception {
        assertEquals("HAL", printThroughTheStart("pt.sibs.android.hall"));
    }
}
