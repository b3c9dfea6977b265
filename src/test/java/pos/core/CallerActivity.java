/*
 * Pairs a Caller with on-screen answers to the SDK. onCreate creates the Caller, gives
 * ProviderManager this activity as its context, replaces the Caller's UI handler with itself and
 * subscribes to every payment message. pay shows a TransactionDialogFragment, whose onStarted
 * callback starts the payment through the Caller and whose cancel goes to the provider. Payment
 * messages become PaymentViewState values on states, the LiveData the dialog is given. Application
 * choice, confirmation and DCC go to DialogsHalManager, the signature and QR code get screens
 * built here, and instalments use the Caller's automatic answer.
 */
package pos.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.google.zxing.WriterException;

import java.lang.ref.WeakReference;
import java.util.Collections;

import app.binding.SignatureConfirmBinding;
import events.EventDispatcher;
import events.EventListener;
import messages.DisplayMessageType;
import messages.PaymentMessage;
import messages.PaymentViewState;
import sibs.pedsdkandroidlib.R;
import sibs.pedsdkandroidlib.framework.payment.data.ApplicationLabelList;
import sibs.pedsdkandroidlib.framework.payment.data.InstalmentObject;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentInfo;
import sibs.pedsdkandroidlib.framework.payment.data.QRCodeInfoEvent;
import sibs.pedsdkandroidlib.framework.payment.data.RequestSignatureData;
import sibs.pedsdkandroidlib.framework.utils.QRCodeGenerator;
import sibs.pedsdkandroidlib.sdk.services.communication.dialog.DCCListener;
import sibs.pedsdkandroidlib.sdk.services.communication.dialog.DialogsHalManager;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCObjectCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.RequestSignatureResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ShowInfoDCCResponse;
import ui.transaction.TransactionDialogFragment;
import ui.transaction.TransactionListener;

/**
 * The UI half of a {@link Caller}: an activity that answers the SDK's UI requests and payment
 * messages by opening the SDK's own screens, and passes each answer back.
 */
public class CallerActivity extends AppCompatActivity implements UiCallbacks, EventListener, TransactionListener {

    Caller caller;
    DialogsHalManager dialogs;
    final MutableLiveData<PaymentViewState> states = new MutableLiveData<>();
    TransactionDialogFragment transaction;
    Dialog signature;
    ShowInfoDCCResponse dccAnswer;
    private PaymentInfo paymentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the activity's views inflate with an AppCompat theme.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        // Created first because its constructor sets the UI handler to the Caller; the assignment
        // below then replaces it with this activity.
        caller = new Caller();
        // The SDK's terminal side takes this screen as its context and starts afresh.
        ProviderManager.setContext(this);
        // Built after setContext and bound to this activity, so its dialogs open over this screen.
        dialogs = new DialogsHalManager(this);
        CoreRequestManager.getInstance().uiHandler = new WeakReference<>(this);
        // Keyed by this activity; DisplayMessageType.ALL subscribes to every message type.
        EventDispatcher.getInstance().listeners.put(this, Collections.singletonList(DisplayMessageType.ALL));
    }

    /**
     * Opens the transaction dialog, which starts the payment once it is ready and shows its states;
     * its cancel button cancels the payment.
     */
    void pay(PaymentInfo paymentInfo) {
        // Kept until the dialog calls onStarted, which starts this payment.
        this.paymentInfo = paymentInfo;
        transaction = new TransactionDialogFragment();
        // The dialog gets the same LiveData that onEvent and showQrInfo update.
        transaction.transactionLiveData = states;
        transaction.listener = this;
        transaction.show(getSupportFragmentManager(), "transaction");
    }

    @Override
    public void onStarted() {
        caller.start(paymentInfo);
    }

    @Override
    public void cancel() {
        caller.provider.cancel();
    }

    @Override
    public void onEvent(PaymentMessage message) {
        PaymentViewState state = new PaymentViewState();
        state.type = message.type;
        // message wins over text. For example, a message with only text set shows that text.
        state.message = message.message != null ? message.message : message.text;
        state.messageVisible = true;
        // Every message state shows the cancel button and the spinner.
        state.buttonsVisible = state.showCancel = true;
        state.bottomVisible = state.showSpinner = true;
        // postValue can be called from any thread, and only the latest value posted before the
        // main looper runs is delivered.
        states.postValue(state);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void selectApplication(ApplicationLabelList applicationLabelList, SelectCallback result) {
        dialogs.showAlertToSelectApplication(applicationLabelList, result);
    }

    @Override
    public void confirmPayment(String message, BooleanCallback confirm) {
        dialogs.showPaymentConfirmationPopup(message, confirm);
    }

    @Override
    public void showInstalments(InstalmentObject instalment, InstalmentCallback cb) {
        // The SDK has no instalment screen.
        caller.showInstalments(instalment, cb);
    }

    @Override
    public void requestSignature(RequestSignatureData data, SignatureCallback cb) {
        // runOnUiThread runs the block at once when already on the UI thread; otherwise it queues
        // the block there.
        runOnUiThread(() -> {
            View view = getLayoutInflater().inflate(R.layout.signature_confirm, null);
            SignatureConfirmBinding binding = DataBindingUtil.bind(view);
            // Formats the amount with two decimals; for example, 12.5 and EUR give "12.50 EUR".
            binding.amountTv.setText(String.format("%.2f %s", data.getAmount(), data.getCurrency()));
            binding.aidTv.setText(data.getAppLabel());
            binding.tvCardNum.setText(data.getMaskedPAN());
            binding.tvClientName.setText(data.getCardholderName());
            // Continue dismisses the dialog and answers accepted. This screen offers no way to
            // refuse.
            binding.continueButton.setOnClickListener(v -> {
                signature.dismiss();
                RequestSignatureResponse response = new RequestSignatureResponse();
                response.setAccepted(true);
                cb.onResult(response);
            });
            // Assigned before show, and the click handler reads this field only when pressed.
            signature = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            signature.setContentView(view);
            signature.show();
        });
    }

    @Override
    public void showQrInfo(QRCodeInfoEvent event, QrInfoCallback cb) {
        // The code is on the transaction dialog before the core goes on.
        runOnUiThread(() -> {
            PaymentViewState state = new PaymentViewState();
            try {
                // Draws a 300 by 300 pixel code with a 1 by 1 blank bitmap as its logo.
                state.image = QRCodeGenerator.generateQRCodeWithLogo(event.getQRCodeValue(), 300, 300,
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), Color.WHITE, Color.BLACK);
            } catch (WriterException e) {
                // If encoding fails, the callback gets false and no state is shown.
                cb.onResult(false);
                return;
            }
            state.qrCodeVisible = state.buttonsVisible = state.showCancel = true;
            // setValue is allowed because this runs on the UI thread. It replaces the current
            // state with one that shows the code and a cancel button.
            states.setValue(state);
            // Answered only after the state is set, so the code is showing before the callback
            // returns.
            cb.onResult(true);
        });
    }

    @Override
    public void showDccInfo(DCCObjectCore dccObject, DccCallback cb) {
        // Kept in dccAnswer so the holder's choice can be read afterwards. Every listener method
        // below reports through this same object.
        ShowInfoDCCResponse response = dccAnswer = new ShowInfoDCCResponse();
        dialogs.showAlertToUserWithDCCInformation(dccObject, new DCCListener() {
            @Override
            public void processWithLocalCurrency() {
                // Local currency leaves both flags unset, which matches the Caller's automatic
                // answer.
                cb.onResult(response);
            }

            @Override
            public void processWithForeignCurrency() {
                response.setAcceptedByUser(true);
                cb.onResult(response);
            }

            @Override
            public void cancelByuser() {
                response.setCancelByUser(true);
                cb.onResult(response);
            }
        });
    }

    @Override
    public void onDismiss() {
        // Closes the dialog that selectApplication opened; onCancel likewise closes the
        // confirmation popup.
        dialogs.closeSelectApplicationDialog();
    }

    @Override
    public void onCancel() {
        dialogs.closePaymentConfirmationPopup();
    }
}
