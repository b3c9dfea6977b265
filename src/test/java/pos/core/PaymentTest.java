/*
 * Runs payments through the provider a fresh Caller sets up. The payment host is started per test,
 * and Ddi chooses the card the terminal reads. setUp registers transactions and starts the host
 * before building the Caller. tearDown closes the host and restores a chip card issued at home, so
 * each test sets only what differs. Results are checked by status, amount and masked PAN.
 */
package pos.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xinguodu.ddiinterface.Ddi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import paymenthost.HostServer;
import paymenthost.Transactions;
import pt.sibs.digitalpos.sdk.model.AmountSDKData;
import sibs.pedsdkandroidlib.framework.payment.AbstractPaymentProvider;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentInfo;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentResult;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentType;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.CallbackType;
import sibs.pedsdkandroidlib.framework.status.PaymentStatus;

/** A caller pays through the provider the application start created (README, "Paying through the SDK"). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private HostServer host;
    private Caller caller;

    @Before
    public void setUp() throws Exception {
        Transactions.register();
        host = HostServer.start();
        caller = new Caller();
    }

    @After
    public void tearDown() {
        host.close();
        // Ddi's card settings are static, so they are restored for the next test.
        Ddi.presentCard(Ddi.CARD_CHIP);
        Ddi.issueAbroad(false);
    }

    @Test
    public void contactlessPaymentIsApprovedWithItsAmountAndMaskedPan() throws Exception {
        Ddi.presentCard(Ddi.CARD_CONTACTLESS);
        // Set before pay, so the second purchase starts from inside the first one's
        // onPaymentResult.
        caller.next = PaymentInfo.buildCardPurchaseInfo("order-6", new AmountSDKData(3.00), "Water", null);

        PaymentResult result = caller.pay(
                PaymentInfo.buildCardPurchaseInfo("order-1", new AmountSDKData(12.50), "Coffee", null));

        assertEquals(PaymentStatus.Success, result.getStatus());
        // Compared with a delta of 0, so the amount must be exactly 12.50.
        assertEquals(12.50, result.getFinancial().tx.details.amount, 0);
        assertEquals("400000******0002", result.getFinancial().getReceiptData().getCardData().getMaskedPAN());
        // The second payment, started from the first one's result, runs once the first has ended.
        caller.result = null;
        assertEquals(PaymentStatus.Success, caller.awaitResult().getStatus());
    }

    @Test
    public void foreignCardWhoseHolderDeclinesDccPaysInEuro() throws Exception {
        Ddi.presentCard(Ddi.CARD_CONTACTLESS);
        // A card issued abroad brings the DCC request. The Caller's empty answer leaves the
        // receipt without a DCC object.
        Ddi.issueAbroad(true);

        PaymentResult result = caller.pay(
                PaymentInfo.buildCardPurchaseInfo("order-4", new AmountSDKData(12.50), "Coffee", null));

        assertEquals(PaymentStatus.Success, result.getStatus());
        assertNull(result.getFinancial().getReceiptData().getDccObject());
    }

    @Test
    public void blikRefundIsSentWithItsAmountAndApproved() throws Exception {
        // A refund of 7.25 that references order-5; the amount is checked back exactly.
        PaymentResult result = caller.pay(PaymentInfo.buildBlikRefundPurchase(
                "refund-1", 7.25, "Coffee", "order-5", new Date(), "000000000001"));

        assertEquals(PaymentStatus.Success, result.getStatus());
        assertEquals(7.25, result.getFinancial().tx.details.amount, 0);
    }

    @Test
    public void cancelEndsARunningPayment() throws Exception {
        // With no card presented, the payment stays waiting, so there is a running payment to
        // cancel.
        Ddi.presentCard(Ddi.CARD_NONE);
        caller.start(PaymentInfo.buildCardPurchaseInfo("order-2", new AmountSDKData(12.50), "Coffee", null));
        // Waits, with no time limit, until the provider flags its native process as running, so
        // cancel reaches a payment already under way.
        while (!AbstractPaymentProvider.runProcessNative) {
            Thread.sleep(10);
        }

        caller.provider.cancel();

        assertEquals(PaymentStatus.UserCancelled, caller.awaitResult().getStatus());
    }

    @Test
    public void resultFallsBackToCastingErrorAndDropsThePanPadding() throws Exception {
        // A request the core turns down at once (no card data) is still the payment in progress.
        PaymentInfo info = PaymentInfo.buildCardPurchaseInfo("order-3", new AmountSDKData(9.99), "Tea", null);
        info.card = null;
        caller.pay(info);

        // Text that is not a result becomes CastingError. The result keeps the type of the payment
        // in progress and has no financial part.
        ProviderManager.getInstance().routeResponse(CallbackType.ResponseProcess, "not a result");
        assertEquals(PaymentStatus.CastingError, caller.result.getStatus());
        assertEquals(PaymentType.PT_AUTHORISATION_WITH_CAPTURE, caller.result.getType());
        assertNull(caller.result.getFinancial());

        // The masked PAN arrives with a trailing F, 476173******0010F, and the result drops it to
        // 476173******0010.
        ProviderManager.getInstance().routeResponse(CallbackType.ResponseProcess, "{\"status\":\"Success\",\"financial\":{\"receiptData\":"
                + "{\"cardData\":{\"maskedPAN\":\"476173******0010F\"}}}}");
        assertEquals("476173******0010", caller.result.getFinancial().getReceiptData().getCardData().getMaskedPAN());
    }
}
