/*
 * Each test starts a payment from a CallerActivity that Robolectric builds. It waits on the main
 * looper for the screen the SDK opens, taps it as a user would, and then checks the PaymentResult
 * that the activity's caller awaits. Waiting goes through until and showing, which keep running
 * Caller.idle(100) until a condition holds, for at most 30 s. The tests change switches on Ddi,
 * PinPadImpl and HostServer that later tests also see. tearDown sets each back (chip card, one
 * application, issueAbroad false, PIN 1234) so that no choice carries into the next test.
 */
package pos.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovan.oaf.apiv3.device.pinpad.PinPadImpl;
import com.google.gson.JsonParser;
import com.xinguodu.ddiinterface.Ddi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import paymenthost.HostServer;
import paymenthost.Transactions;
import pt.sibs.digitalpos.sdk.model.AmountSDKData;
import sibs.pedsdkandroidlib.R;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentInfo;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentResult;
import sibs.pedsdkandroidlib.framework.status.PaymentStatus;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCObjectCore;

/**
 * The SDK's screens, each opened by its caller during a payment and answered by a tap: the caller
 * is {@link CallerActivity}.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionScreensTest {
    private HostServer host;
    private CallerActivity activity;

    @Before
    public void setUp() throws Exception {
        Transactions.register();
        host = HostServer.start();
        activity = Robolectric.buildActivity(CallerActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        host.close();
        Ddi.presentCard(Ddi.CARD_CHIP);
        Ddi.offerTwoApplications(false);
        Ddi.issueAbroad(false);
        PinPadImpl.setCardholderPin("1234");
    }

    private static PaymentInfo purchase() {
        return PaymentInfo.buildCardPurchaseInfo("order-1", new AmountSDKData(12.50), "Coffee", null);
    }

    /** Runs the main looper until the condition holds, for at most 30 s. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // The limit is read from the wall clock, not Robolectric's looper clock, so a payment that
        // never reaches the condition fails with timed out instead of looping forever.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Caller.idle(100);
        }
    }

    private static Dialog showing(int viewId) throws InterruptedException {
        // Checks the latest dialog for the given view id on every pass, so the wait ends only when
        // the wanted screen is up, not merely any dialog, and a newer dialog replacing an older
        // one is seen.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void transactionDialogStartsThePaymentShowsItsStatesAndCancelEndsIt() throws Exception {
        // With CARD_NONE no card is presented, so the payment keeps its dialog open long enough
        // for cancel to be tapped.
        Ddi.presentCard(Ddi.CARD_NONE);
        activity.pay(purchase());
        TextView message = showing(R.id.cancelButton).findViewById(R.id.messagetextview);
        // Waits for the message view to get text, so a state has been shown before cancelling.
        until(() -> message.getText().length() > 0);

        activity.transaction.cancelButton.performClick();

        assertEquals(PaymentStatus.UserCancelled, activity.caller.awaitResult().getStatus());
    }

    @Test
    public void pinPadOpensForAChipCardAndTheCardholdersPinReachesTheSdk() throws Exception {
        activity.pay(purchase());

        PaymentResult result = activity.caller.awaitResult();

        // The keypad is looked for only after the result, among all dialogs ever shown, keeping
        // the last one with key 1; if none had it, keypad stays null and the next line throws.
        Dialog keypad = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            keypad = dialog.findViewById(R.id.keyboard_1) != null ? dialog : keypad;
        }
        assertEquals("1", ((Button) keypad.findViewById(R.id.keyboard_1)).getText().toString());
        assertFalse(keypad.isShowing());
        assertEquals(PaymentStatus.Success, result.getStatus());
        // The PIN from PinPadImpl (1234 by default) was entered, so no signature was collected.
        assertNull(activity.signature);
    }

    @Test
    public void applicationListOpensWhenTheCardOffersTwoAndTheTappedOneIsPaidWith() throws Exception {
        Ddi.offerTwoApplications(true);
        activity.pay(purchase());
        ListView list = showing(R.id.aidlistView).findViewById(R.id.aidlistView);
        assertEquals(2, list.getCount());

        // Taps the second entry, position 1; its label TEST CARD 2 must then be the application
        // label on the receipt.
        list.performItemClick(list.getChildAt(1), 1, 1);

        PaymentResult result = activity.caller.awaitResult();
        assertEquals(PaymentStatus.Success, result.getStatus());
        assertEquals("TEST CARD 2", result.getFinancial().getReceiptData().getCardData().getAppLabel());
    }

    @Test
    public void signatureScreenOpensWhenThePinIsBypassedAndItsContinueSigns() throws Exception {
        // An empty cardholder PIN stands for the PIN being bypassed; tearDown restores 1234.
        PinPadImpl.setCardholderPin("");
        List<String> field55 = new ArrayList<>();
        // Replaces the authorisation route to record each request's field55 and approve it with a
        // fixed answer, so the EMV data sent to the host can be inspected afterwards.
        HostServer.route("authorisation", (contentType, body) -> {
            field55.add(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()
                    .get("field55").getAsString());
            return ("{\"approved\": true, \"responseCode\": \"00\", \"authCode\": \"000001\", "
                    + "\"hostTxId\": \"000000000001\", \"dateTime\": \"2026-12-18T10:00:00.000Z\"}").getBytes(StandardCharsets.UTF_8);
        });
        activity.pay(purchase());
        Dialog screen = showing(R.id.continueButton);
        // The amount is shown with two decimals and the currency code: 12.50 EUR.
        assertEquals("12.50 EUR", ((TextView) screen.findViewById(R.id.amount_tv)).getText().toString());

        screen.findViewById(R.id.continueButton).performClick();

        PaymentResult result = activity.caller.awaitResult();
        assertEquals(PaymentStatus.Success, result.getStatus());
        assertTrue(result.getFinancial().authentcationBySignature);
        // The kernel was told of the bypass: past the card's online PIN rule, it took the next one,
        // no CVM (CVM results 9F34).
        Matcher cvm = Pattern.compile("9F3403(..)").matcher(field55.get(0));
        assertTrue(cvm.find());
        // The low six bits of that byte are the CVM code; for example 5F & 0x3F gives 0x1F, no CVM
        // required, whatever the top two bits hold.
        assertEquals(0x1F, Integer.parseInt(cvm.group(1), 16) & 0x3F);
    }

    @Test
    public void foreignCardIsOfferedDccAndTheConfirmedAmountIsPaidInItsCurrency() throws Exception {
        // A foreign issuer brings the DCC offer: 12.50 EUR at the rate 1.0843 asserted below is
        // 13.55375, shown as 13.55 USD.
        Ddi.issueAbroad(true);
        activity.pay(purchase());
        Dialog choice = showing(R.id.dcc_button);
        assertEquals("13.55 USD", ((TextView) choice.findViewById(R.id.dcc_foreign_value)).getText().toString());

        // The foreign option is chosen first, then the button; a confirmation of the converted
        // amount follows, and yes accepts it.
        choice.findViewById(R.id.dcc_foreign).performClick();
        choice.findViewById(R.id.dcc_button).performClick();
        Dialog confirmation = showing(R.id.buttonYes);
        assertEquals("Confirm the amount of 13.55 USD?",
                ((TextView) confirmation.findViewById(R.id.tv_popup_text)).getText().toString());
        confirmation.findViewById(R.id.buttonYes).performClick();

        PaymentResult result = activity.caller.awaitResult();
        assertEquals(PaymentStatus.Success, result.getStatus());
        DCCObjectCore conversion = result.getFinancial().getReceiptData().getDccObject();
        assertEquals("840", conversion.getTargetCurrency().getNumericCode());
        // 840 is the ISO 4217 numeric code for USD, and the result amount is in minor units: 1355
        // for 13.55.
        assertEquals(1355, conversion.getResultAmount().intValue());
        assertEquals(1.0843, result.getFinancial().getReceiptData().getExchangeRate(), 0);
        // The DCC answer given back from the screen must not be flagged as cancelled by the user.
        assertFalse(activity.dccAnswer.isCancelByUser());
    }

    /**
     * Returns the bitmap in the transaction dialog's QR code image, or null while the dialog has
     * no binding or the image has no drawable.
     */
    private Bitmap shownQrCode() {
        BitmapDrawable image = activity.transaction.binding == null ? null
                : (BitmapDrawable) activity.transaction.binding.qrCodeImage.getDrawable();
        return image == null ? null : image.getBitmap();
    }

    @Test
    public void qrCodePaymentShowsItsCodeInTheTransactionDialog() throws Exception {
        activity.pay(PaymentInfo.buildQRCodePurchaseInfo("order-2", 12.50, "Coffee"));
        // Task by task, to see the code before the payment takes it away.
        ShadowLooper looper = shadowOf(getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        while (shownQrCode() == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // When nothing is queued, a 5 ms real sleep lets work on other threads post the next
            // task instead of spinning.
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }

        // Checked after the code was seen and before awaiting the result, while the container is
        // still showing.
        assertEquals(View.VISIBLE, activity.transaction.binding.qrCodeContainer.getVisibility());
        assertEquals(PaymentStatus.Success, activity.caller.awaitResult().getStatus());
    }
}
