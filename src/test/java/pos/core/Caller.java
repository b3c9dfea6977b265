/*
 * Plays the app's part toward the SDK in the pos.core tests. It registers itself with
 * ProviderManager as the payment listener and with CoreRequestManager as the transaction-id and UI
 * handler, then gives the provider a terminal configuration. pay runs start and then awaitResult,
 * which idles the main looper until onPaymentResult stores a result or 30 s pass. Every listener
 * callback stores its argument in a package-private field the tests read, and every UI request is
 * answered at once without a screen.
 */
package pos.core;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import pt.sibs.digitalpos.sdk.model.EnvironmentSDK;
import sibs.pedsdkandroidlib.framework.device.DeviceInfoCoreResponse;
import sibs.pedsdkandroidlib.framework.payment.AbstractPaymentProvider;
import sibs.pedsdkandroidlib.framework.payment.data.ApplicationLabelList;
import sibs.pedsdkandroidlib.framework.payment.data.InstalmentObject;
import sibs.pedsdkandroidlib.framework.payment.data.InstalmentResponse;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentCredentials;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentInfo;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentMethod;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentResult;
import sibs.pedsdkandroidlib.framework.payment.data.QRCodeInfoEvent;
import sibs.pedsdkandroidlib.framework.payment.data.RequestSignatureData;
import sibs.pedsdkandroidlib.framework.payment.data.TerminalConfiguration;
import sibs.pedsdkandroidlib.framework.payment.data.TestCommunicationsResponse;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.PendingCaptureInfo;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.ReversalInfo;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCObjectCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.RequestSignatureResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ShowInfoDCCResponse;

/**
 * A caller of the SDK as README's "Paying through the SDK" shows: its listener, transaction ids
 * and UI answers (choose the first application, sign, decline the rest) handed in, the terminal
 * configured. It keeps the last answer of each kind.
 */
final class Caller implements PaymentResultListener, TransactionIdHandler, UiCallbacks {
    /**
     * The provider ProviderManager holds after init, kept here as a strong reference.
     */
    final AbstractPaymentProvider provider;
    PaymentResult result;
    /** The payment started straight from the next onPaymentResult, if any. */
    PaymentInfo next;
    List<PendingCaptureInfo> captures;
    List<ReversalInfo> reversals;
    Boolean deleted;
    /** What reached the listener as a printer's answer. */
    final List<String> printAnswers = new ArrayList<>();
    Integer code;
    Boolean serviceStatus;
    TestCommunicationsResponse communications;
    DeviceInfoCoreResponse deviceInfo;
    private int transactions;

    Caller() {
        ProviderManager.init(EnvironmentSDK.PRODUCTION, RuntimeEnvironment.getApplication(), this);
        // Both handlers are held weakly, so they stay set only while the test keeps this Caller
        // reachable.
        CoreRequestManager.getInstance().transactionHandler = new WeakReference<>(this);
        CoreRequestManager.getInstance().uiHandler = new WeakReference<>(this);
        // The cast assumes ProviderManager's provider is an AbstractPaymentProvider; any other
        // type would throw a ClassCastException here.
        provider = (AbstractPaymentProvider) ProviderManager.getInstance().provider.get();
        provider.setTerminalConfiguration(new TerminalConfiguration(
                PaymentCredentials.create(1234, 5678, "merchant", "key"), 0));
    }

    /** Starts a payment and runs the main looper until its result comes. */
    PaymentResult pay(PaymentInfo info) throws InterruptedException {
        start(info);
        return awaitResult();
    }

    void start(PaymentInfo info) {
        // Cleared first, so awaitResult waits for this payment's result rather than returning one
        // stored earlier.
        result = null;
        provider.processAsync(info);
    }

    PaymentResult awaitResult() throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        // Returns null if no result arrives within 30 s.
        while (result == null && System.currentTimeMillis() < end) {
            idle(100);
        }
        return result;
    }

    static void idle(long millis) throws InterruptedException {
        // Runs main-looper tasks due within millis of Robolectric time, then sleeps 10 ms of real
        // time so other threads can post to the looper.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(10);
    }

    @Override
    public void requestTransactionId(String sdkId, String sdkDateTime, PaymentMethod paymentMethod,
                                     TransactionIdCallback callback) {
        // Ids count up per Caller and are zero-padded to six digits: the first is "000001", the
        // tenth "000010".
        callback.onResult(String.format("%06d", ++transactions));
    }

    @Override
    public void onPaymentResult(PaymentResult paymentResult) {
        result = paymentResult;
        // next is cleared once started, so only one payment is chained. That payment's own result
        // later overwrites result.
        if (next != null) {
            provider.processAsync(next);
            next = null;
        }
    }

    @Override
    public void onMessage(String msg) {
        // Every message is appended in arrival order, so a test can check that none arrived.
        printAnswers.add(msg);
    }

    @Override
    public void onPendingCaptures(List<PendingCaptureInfo> pendingCaptures) {
        captures = pendingCaptures;
    }

    @Override
    public void onDeleteStatus(boolean status) {
        deleted = status;
    }

    @Override
    public void onReversals(List<ReversalInfo> reversalList) {
        reversals = reversalList;
    }

    @Override
    public void onCode(int resultCode) {
        code = resultCode;
    }

    @Override
    public void onServiceStatus(boolean status) {
        serviceStatus = status;
    }

    @Override
    public void onTestCommunications(TestCommunicationsResponse testResults) {
        communications = testResults;
    }

    @Override
    public void onDeviceInfo(DeviceInfoCoreResponse deviceInfoCoreResponse) {
        deviceInfo = deviceInfoCoreResponse;
    }

    @Override
    public Context getContext() {
        return RuntimeEnvironment.getApplication();
    }

    @Override
    public void selectApplication(ApplicationLabelList applicationLabelList, SelectCallback select) {
        // Always picks index 0, the first application in the list.
        select.onResult(0);
    }

    @Override
    public void confirmPayment(String message, BooleanCallback confirm) {
        // Every confirmation is answered yes.
        confirm.onResult(true);
    }

    @Override
    public void showInstalments(InstalmentObject instalment, InstalmentCallback callback) {
        // Answers with an empty InstalmentResponse.
        callback.onResult(new InstalmentResponse());
    }

    @Override
    public void requestSignature(RequestSignatureData data, SignatureCallback callback) {
        RequestSignatureResponse signed = new RequestSignatureResponse();
        // The signature is accepted without showing a screen.
        signed.setAccepted(true);
        callback.onResult(signed);
    }

    @Override
    public void showQrInfo(QRCodeInfoEvent event, QrInfoCallback callback) {
        // Answers false to every request to show a QR code.
        callback.onResult(false);
    }

    @Override
    public void showDccInfo(DCCObjectCore dccObject, DccCallback callback) {
        // A fresh response with no flag set. PaymentTest expects it to leave no DCC object on the
        // receipt.
        callback.onResult(new ShowInfoDCCResponse());
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCancel() {
    }
}
