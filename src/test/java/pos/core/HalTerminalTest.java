package pos.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LiveData;

import com.pos.mpos.DartSide;
import com.pos.mpos.HalTerminal;
import com.pos.mpos.MainActivity;
import com.xinguodu.ddiinterface.Ddi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

import paymenthost.HostServer;
import paymenthost.Transactions;
import pos.bridge.PosSdkBridge;
import pt.sibs.digitalpos.sdk.SmartposSDKApi;
import pt.sibs.digitalpos.sdk.model.AmountSDKData;
import pt.sibs.digitalpos.sdk.model.PrinterSDKResult;
import sibs.pedsdkandroidlib.framework.payment.AbstractPaymentProvider;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentInfo;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentResult;
import sibs.pedsdkandroidlib.framework.status.PaymentStatus;
import sibs.pedsdkandroidlib.sdk.services.communication.PedProvider;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.HalCommunication;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2CommunicationImpl;

/**
 * On a terminal with a HAL service app installed, the start picks that back end; the SIBS printer
 * prints through the app's bound SmartPOS service and a payment reads the card through it, their
 * answers coming back by the app's broadcast.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HalTerminalTest {
    private static final String RECEIPT = "{\"lines\": [{\"text\": \"HAL receipt\", \"type\": \"text\", \"alignment\": \"Center\"}]}";

    private HostServer host;

    @Before
    public void setUp() throws Exception {
        // The SDK's singletons outlive a test in Robolectric's shared sandbox, not a process.
        ProviderManager.instance = null;
        Transactions.register();
        host = HostServer.start();
    }

    @After
    public void tearDown() {
        host.close();
        Ddi.presentCard(Ddi.CARD_CHIP);
        ProviderManager.instance = null;
        HalCommunication.resetInstance();
        Hal2CommunicationImpl.resetInstance();
    }

    /**
     * Starts the app on the terminal, prints, then pays.
     *
     * @return the masked PAN of the card the payment read
     */
    private static String printAndPay(String halPackage, String subType) throws Exception {
        HalTerminal.install(halPackage);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(subType, ((PedProvider) AbstractPaymentProvider.pedCommProvider).getSubType());

        assertEquals("printed", DartSide.call(activity, "sIBSPrint", DartSide.arguments(RECEIPT), 30_000).toString());
        LiveData<PrinterSDKResult> printed = ((PosSdkBridge) SmartposSDKApi.getSmartposSDK()).printResult;
        for (long end = System.currentTimeMillis() + 30_000; printed.getValue() == null && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(PrinterSDKResult.PrinterSDKResultType.SUCCESS, printed.getValue().getPrinterSDKResultType());

        // The caller hands the SDK its screen's context before paying: after a print, HAL2's
        // answers go to the app until then.
        Caller caller = new Caller();
        caller.provider.changeContext(activity);
        PaymentResult paid = caller.pay(
                PaymentInfo.buildCardPurchaseInfo("order-1", new AmountSDKData(12.50), "Coffee", null));
        assertEquals(PaymentStatus.Success, paid.getStatus());
        // The terminal's messages of the payment go to the app, none to the listener as a print's answer.
        assertTrue(caller.printAnswers.isEmpty());
        return paid.getFinancial().getReceiptData().getCardData().getMaskedPAN();
    }

    @Test
    public void hal2TerminalPrintsAndPaysThroughTheHal2App() throws Exception {
        assertEquals("557883******3083", printAndPay("pt.sibs.android.hal2", "HAL2"));
    }

    @Test
    public void hal1TerminalPrintsAndPaysThroughTheHal1App() throws Exception {
        Ddi.presentCard(Ddi.CARD_CONTACTLESS);
        assertEquals("400000******0002", printAndPay("pt.sibs.android.hall", "HAL"));
    }
}
