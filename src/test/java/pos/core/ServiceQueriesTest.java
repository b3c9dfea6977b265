/*
 * Checks the provider's service queries end to end. Payments go through Caller.pay to the
 * HostServer that setUp starts, and each query's answer is read back from a field of the Caller,
 * which the listener fills. The first test works through captures, reversals, private network,
 * device info and communications in one sequence, and each step uses state left by the one before.
 * The other tests cover reconciliation and status inquiry, and then answers that are not JSON, fed
 * straight to ProviderManager.routeResponse.
 */
package pos.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xinguodu.ddiinterface.Ddi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import paymenthost.HostServer;
import paymenthost.Transactions;
import pt.sibs.digitalpos.sdk.model.AmountSDKData;
import pt.sibs.digitalpos.sdk.model.AuthorisationTypeEnum;
import pt.sibs.digitalpos.sdk.model.OriginalTransactionSDKData;
import pt.sibs.digitalpos.sdk.model.PaymentTypeEnum;
import pt.sibs.digitalpos.sdk.model.TransactionTypeEnum;
import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentInfo;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentMethod;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentResult;
import sibs.pedsdkandroidlib.framework.payment.data.privatenetwork.PrivateNetworkRangeSDKData;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.CallbackType;
import sibs.pedsdkandroidlib.framework.status.PaymentStatus;

/** The provider's service queries, answered by the native core through the caller's listener. */
@RunWith(RobolectricTestRunner.class)
public class ServiceQueriesTest {
    private HostServer host;
    private Caller caller;

    /**
     * Runs before each test, so every test gets its own host server and Caller; tearDown closes
     * the server and puts CARD_CHIP back, undoing the contactless card chosen here.
     */
    @Before
    public void setUp() throws Exception {
        Transactions.register();
        host = HostServer.start();
        caller = new Caller();
        Ddi.presentCard(Ddi.CARD_CONTACTLESS);
    }

    @After
    public void tearDown() {
        host.close();
        Ddi.presentCard(Ddi.CARD_CHIP);
    }

    @Test
    public void serviceQueriesAnswerThroughTheListener() throws Exception {
        // A GENERAL authorisation of 20.0; its result is kept because the reversal below is built
        // from its host transaction id and date.
        PaymentResult authorisation = caller.pay(PaymentInfo.buildCardPurchaseInfo("order-4",
                new AmountSDKData(20.0), "Fuel", AuthorisationTypeEnum.GENERAL));
        caller.provider.getCaptures();
        assertEquals(20.0, caller.captures.get(0).captureAmount, 0);
        caller.provider.deleteCapture(caller.captures.get(0).captureSdkId);
        assertTrue(caller.deleted);
        // The capture list is not fetched again, so the same id is deleted a second time; the
        // first call removed it, and the answer must now be false.
        caller.provider.deleteCapture(caller.captures.get(0).captureSdkId);
        assertFalse(caller.deleted);

        // The original transaction is matched by the host's id and date from the authorisation,
        // the same order reference, PT_AUTHORISATION and CONTACTLESS, as it was paid.
        OriginalTransactionSDKData original = new OriginalTransactionSDKData(
                authorisation.getFinancial().recipientTx.id, "order-4", authorisation.getFinancial().recipientTx.dateTime,
                null, TransactionTypeEnum.PT_AUTHORISATION, PaymentTypeEnum.CONTACTLESS);
        PaymentResult reversal = caller.pay(PaymentInfo.buildReversal("order-5", 20.0, original));
        assertEquals(PaymentStatus.Success, reversal.getStatus());
        caller.provider.getReversals();
        caller.provider.deleteReversal(caller.reversals.get(0).internalTxId);
        // Code 0 is the successful delete answer; the unparsable-answer test below expects -1
        // instead.
        assertEquals(0, (int) caller.code);

        // One range, 400000 to 400099 with 16-digit PANs, parsed from JSON into
        // PrivateNetworkRangeSDKData.
        caller.provider.setPrivateNetwork(Collections.singletonList(JsonBuilder.fromJsonConverted(
                "{\"rangeMin\":400000,\"rangeMax\":400099,\"panSize\":16}", PrivateNetworkRangeSDKData.class)));
        assertTrue(caller.serviceStatus);
        caller.provider.getCoreDeviceInfo();
        assertEquals("robolectric", caller.deviceInfo.getDeviceManufacturer());
        assertEquals(5678, (int) caller.deviceInfo.getTerminalID());

        caller.provider.testCommunications();
        assertTrue(caller.communications.genericCommunicationResult);
        // Closing the host mid-test makes the next communications test fail; tearDown then calls
        // close a second time.
        host.close();
        caller.provider.testCommunications();
        assertFalse(caller.communications.genericCommunicationResult);
    }

    @Test
    public void reconciliationClosesThePeriodOfWhatWasApproved() throws Exception {
        // The 18.0 sale is approved first, so that the first reconciliation has items to close.
        caller.pay(PaymentInfo.buildCardPurchaseInfo("order-6", new AmountSDKData(18.0), "Fuel", null));

        PaymentResult reconciliation = caller.pay(PaymentInfo.buildReconciliationInfo("rec-1", null));
        assertEquals(PaymentStatus.Success, reconciliation.getStatus());
        assertEquals("rec-1", reconciliation.getReconciliation().getId());
        assertFalse(reconciliation.getReconciliation().getItems().isEmpty());
        // rec-2 follows straight after rec-1 with no payment between, so an empty item list shows
        // that rec-1 closed the period.
        assertTrue(caller.pay(PaymentInfo.buildReconciliationInfo("rec-2", null)).getReconciliation().getItems().isEmpty());
    }

    @Test
    public void statusInquiryAnswersWithTheOriginalTransaction() throws Exception {
        PaymentResult sale = caller.pay(PaymentInfo.buildCardPurchaseInfo("order-7", new AmountSDKData(18.0), "Fuel", null));

        // The inquiry looks the sale up by the host's transaction id; an id the host never issued,
        // unknown, must come back Declined.
        PaymentResult status = caller.pay(PaymentInfo.buildTransactionStatusInquiry(
                sale.getFinancial().recipientTx.id, "k-1", PaymentMethod.CARD));
        assertEquals(PaymentStatus.Success, status.getStatus());
        assertEquals(18.0, status.getFinancial().recipientTx.details.amount, 0);
        assertEquals(PaymentStatus.Declined, caller.pay(PaymentInfo.buildTransactionStatusInquiry(
                "unknown", "k-2", PaymentMethod.CARD)).getStatus());
    }

    @Test
    public void unparsableAnswersReachTheListenerAsNoAnswer() {
        ProviderManager manager = ProviderManager.getInstance();
        // Both start true so that reading false afterwards proves the listener was called with a
        // failed answer rather than left untouched.
        caller.serviceStatus = true;
        caller.deleted = true;

        manager.routeResponse(CallbackType.ResponseReversals, "not json");
        manager.routeResponse(CallbackType.ResponseDeleteReversal, "not json");
        manager.routeResponse(CallbackType.ResponseMBSpotServiceAvailable, "not json");
        manager.routeResponse(CallbackType.ResponseCancellationScheduleTime, "not json");
        manager.routeResponse(CallbackType.ResponseSetPrivateNetwork, "not json");
        manager.routeResponse(CallbackType.ResponseGetPendingCaptures, "not json");
        manager.routeResponse(CallbackType.ResponseDeletePendingCapture, "not json");

        assertNull(caller.reversals);
        // -1 is what an unparsable delete-reversal answer gives; failed boolean answers arrive as
        // false and lists as null.
        assertEquals(-1, (int) caller.code);
        assertFalse(caller.serviceStatus);
        assertNull(caller.captures);
        assertFalse(caller.deleted);
    }
}
