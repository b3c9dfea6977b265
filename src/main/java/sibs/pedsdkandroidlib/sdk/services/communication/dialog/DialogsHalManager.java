/*
 * Builds and shows the terminal's dialogs: a full-screen currency-conversion (DCC) choice, a list
 * for picking a card application, a notice that closes itself after three seconds, and a
 * two-button payment confirmation. Most show methods post their work to the main looper, because
 * views may only be touched on the UI thread; the DCC path runs inline when it is already on that
 * thread. Each dialog is kept in a field so the matching close method can dismiss it later. A
 * close call that runs before a posted show has run does not affect the new dialog. Results go
 * back through DCCListener or UiCallbacks callbacks rather than return values.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dialog;

import pos.core.UiCallbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import sibs.pedsdkandroidlib.R;
import sibs.pedsdkandroidlib.BuildConfig;
import sibs.pedsdkandroidlib.framework.payment.data.ApplicationLabelList;
import sibs.pedsdkandroidlib.framework.utils.BaseUtils;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.framework.utils.MyDialogBuilder;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCObjectCore;

public class DialogsHalManager {
    /**
     * Application-selection dialog, recreated on each showAlertToSelectApplication call and closed
     * by an item click or closeSelectApplicationDialog.
     */
    private AlertDialog alertDialog;
    /**
     * Used for inflation, strings and dialog creation; showInfoSmartphone casts it to Activity, so
     * it must be one there.
     */
    private final Context mContext;
    private Dialog dialogShowPaymentConfirmationPopup;
    /**
     * Also referenced by the confirm button's lambda, which dismisses it after reporting the
     * choice.
     */
    private AlertDialog alertDialogDCC;
    /**
     * Set to null by closeAlertDialogsInfo once closed.
     */
    private AlertDialog alertDialogSmartPhoneInfo;

    public DialogsHalManager(Context context) {
        mContext = context;
    }

    /**
     * Must run on the main thread. It inflates the DCC layout, fills in both amounts, the rate and
     * the markup text, then wires the two option panels as a radio-style pair whose state lives in
     * isLocalSelectedLayout. The confirm button reports that state to the listener. Cancelling the
     * dialog, for example with the back key, calls listener.cancelByuser instead.
     */
    private void _showAlertToUserWithDCCInformation(final DCCObjectCore dccObjectCore, final DCCListener listener) {
        View layout = null;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            layout = layoutInflater.inflate(R.layout.dialog_info_dcc, null);
        }
        alertDialogDCC = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen).setView(layout).create();
        alertDialogDCC.setOnCancelListener(dialog -> listener.cancelByuser());
        // Starts true, so local currency is the default choice; AtomicBoolean lets the click
        // lambdas share and change a value that must stay effectively final.
        final AtomicBoolean isLocalSelectedLayout = new AtomicBoolean(true);

        if (layout != null) {
            ConstraintLayout paymentLayout = layout.findViewById(R.id.dcc_local);
            ConstraintLayout atmLayout = layout.findViewById(R.id.dcc_foreign);
            AppCompatImageView appCompatImageViewLocal = layout.findViewById(R.id.dcc_flag_local);
            AppCompatImageView appCompatImageViewForeign = layout.findViewById(R.id.dcc_flag_foreign);
            View localStrokeView = layout.findViewById(R.id.view_t_local);
            View foreignStrokeView = layout.findViewById(R.id.view_t_foreign);
            TextView textValueView1 = (TextView) layout.findViewById(R.id.dcc_local_value);
            TextView textValueView2 = (TextView) layout.findViewById(R.id.dcc_foreign_value);
            TextView textDescription1 = (TextView) layout.findViewById(R.id.dcc_description_first);
            TextView textDescription2 = (TextView) layout.findViewById(R.id.dcc_description_second);
            Button button = (Button) layout.findViewById(R.id.dcc_button);

            TextView disclaimer = layout.findViewById(R.id.dcc_disclaimer);

            // Only the first markup entry's rate is shown in the commission text.
            String description2 = String.format(Locale.US,
                    mContext.getString(R.string.dcc_dialog_commission),
                    dccObjectCore.getMarkupDetails().get(0).getRate());

            String amountSourceCurrency = String.format(Locale.US,
                    mContext.getString(R.string.dcc_dialog_value),
                    dccObjectCore.getDecimalOriginalAmount(),
                    dccObjectCore.getSourceCurrency().getAlphaCode());

            // The decimal count comes from the target currency exponent: exponent 2 gives "%1$.2f
            // %2$s", so 12.5 with code EUR prints "12.50 EUR", while exponent 0 prints "13 EUR".
            String formatCustomDccDouble = "%1$." + dccObjectCore.getTargetCurrency().getExponent().intValue() + "f %2$s";
            // Locale.US keeps the decimal separator a dot whatever the device locale.
            String amountTargetCurrency = String.format(Locale.US,
                    formatCustomDccDouble,
                    dccObjectCore.getResultAmountDouble(),
                    dccObjectCore.getTargetCurrency().getAlphaCode());
            textValueView1.setText(amountSourceCurrency);
            textValueView2.setText(amountTargetCurrency);

            // INVISIBLE rather than GONE keeps the line's space, so the surrounding layout does
            // not move.
            if (!BuildConfig.isPL && dccObjectCore.isMastercard()) {
                textDescription2.setVisibility(View.INVISIBLE);
            }
            // The literal 1D fills the first argument, so the rate reads as one source unit
            // against getExchangeRate target units.
            textDescription1.setText(String.format(Locale.US,
                    mContext.getString(R.string.dcc_dialog_exchange_rate),
                    1D,
                    dccObjectCore.getSourceCurrency().getAlphaCode(),
                    dccObjectCore.getExchangeRate(),
                    dccObjectCore.getTargetCurrency().getAlphaCode()));
            textDescription2.setText(description2);
            // PL builds hide the title and subtitle and fill the disclaimer from a template with
            // the target currency code; other builds use the DCC object's description text.
            if (BuildConfig.isPL) {
                TextView tittle = (TextView) layout.findViewById(R.id.dcc_title);
                TextView subtitle = (TextView) layout.findViewById(R.id.dcc_subtitle);
                tittle.setVisibility(View.GONE);
                subtitle.setVisibility(View.GONE);
                disclaimer.setText(String.format(mContext.getString(R.string.dcc_statement_transaction), dccObjectCore.getTargetCurrency().getAlphaCode()));
            } else {
                disclaimer.setText(dccObjectCore.getDescriptionDetails());
            }
            // Selecting local enables the confirm button (alpha 1 makes it fully opaque), swaps
            // the selected and unselected backgrounds, and hides the disclaimer, which the foreign
            // handler shows again.
            paymentLayout.setOnClickListener(v -> {
                button.setEnabled(true);
                button.setAlpha(1);
                paymentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dcc_button_selected));
                atmLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dcc_button_unselected));
                localStrokeView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stroke_rectangle_selected));
                foreignStrokeView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stroke_rectangle_unselect));
                isLocalSelectedLayout.set(true);
                disclaimer.setVisibility(View.INVISIBLE);
            });
            // Flags are looked up by numeric currency code; a missing flag leaves the image empty.
            appCompatImageViewLocal.setImageDrawable(
                    getFlagImage(dccObjectCore.getSourceCurrency().getNumericCode())
            );
            appCompatImageViewForeign.setImageDrawable(
                    getFlagImage(dccObjectCore.getTargetCurrency().getNumericCode())
            );
            // Mirror of the local handler: it marks foreign as selected and shows the disclaimer.
            atmLayout.setOnClickListener(v -> {
                button.setEnabled(true);
                button.setAlpha(1);
                atmLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dcc_button_selected));
                paymentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dcc_button_unselected));
                localStrokeView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stroke_rectangle_unselect));
                foreignStrokeView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stroke_rectangle_selected));
                isLocalSelectedLayout.set(false);
                disclaimer.setVisibility(View.VISIBLE);
            });

            // Dismiss does not fire the OnCancelListener, so confirming never also triggers
            // cancelByuser.
            button.setOnClickListener(v -> {
                if (isLocalSelectedLayout.get()) {
                    listener.processWithLocalCurrency();
                } else {
                    listener.processWithForeignCurrency();
                }
                alertDialogDCC.dismiss();
            });
        }
        alertDialogDCC.show();

    }

    // Flag drawables are named "ic_" followed by the numeric currency code.
    private Drawable getFlagImage(String numericCurrency) {
        // Returns null for an empty code or when no matching drawable exists.
        Drawable drawable = null;
        if (!numericCurrency.isEmpty()) {
            String imageFlag = "ic_" + numericCurrency;
            // getIdentifier returns 0 for an unknown name, and resolving 0 throws
            // NotFoundException, which is caught so the flag is left empty; for example, code
            // "978" looks up ic_978.
            int id = mContext.getResources().getIdentifier(imageFlag, "drawable", BaseUtils.getPackageName());
            try {
                drawable = ResourcesCompat.getDrawable(mContext.getResources(), id, null);
            } catch (Resources.NotFoundException e) {
                Logging.log(DialogsHalManager.class.getSimpleName(),"EXCEPTION getFlagImage: numericCode = "+numericCurrency);
            }
        }
        return drawable;
    }

    /**
     * Always posts to the main looper's queue, even from the main thread, so the action runs later
     * and never inline.
     */
    private void runOnUiThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /**
     * Acts only while the notice is showing; clearing the field makes later calls no-ops.
     */
    public void closeAlertDialogsInfo() {
        if (alertDialogSmartPhoneInfo != null && alertDialogSmartPhoneInfo.isShowing()) {
            alertDialogSmartPhoneInfo.cancel();
            alertDialogSmartPhoneInfo.dismiss();
            alertDialogSmartPhoneInfo = null;
        }
    }

    /**
     * Acts only while the popup is showing; the field keeps its reference afterwards.
     */
    public void closePaymentConfirmationPopup() {
        if (dialogShowPaymentConfirmationPopup != null && dialogShowPaymentConfirmationPopup.isShowing()) {
            dialogShowPaymentConfirmationPopup.dismiss();
            dialogShowPaymentConfirmationPopup.cancel();
        }
    }

    /**
     * Acts only while the list dialog is showing.
     */
    public void closeSelectApplicationDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog.cancel();
        }
    }

    /**
     * In PL builds, a list with one application is chosen at index 0 without any dialog. Otherwise
     * a list dialog opens and the tapped position goes to selectCallback; back key and outside
     * taps are disabled, so the user must pick an entry.
     */
    public void showAlertToSelectApplication(ApplicationLabelList applicationLabelList, UiCallbacks.SelectCallback selectCallback) {
        runOnUiThread(() -> {
            if (BuildConfig.isPL && applicationLabelList.getAppLabelList().size() == 1) {
                selectCallback.onResult(0);
            } else {
                LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = null;
                if (layoutInflater != null) {
                    layout = layoutInflater.inflate(R.layout.dialog_app_list, null);
                }
                alertDialog = new AlertDialog.Builder(mContext, R.style.dialog).setView(layout).create();

                ListView listView = null;
                if (layout != null) {
                    listView = layout.findViewById(R.id.aidlistView);
                }


                // Rows keep the label list's order, so a clicked position maps straight back to
                // getAppLabelList: the third label reports position 2.
                List<Map<String, String>> aidList = new ArrayList<>();
                for (int i = 0; i < applicationLabelList.getAppLabelList().size(); i++) {
                    Map<String, String> blockSet = new HashMap<>();
                    blockSet.put("appIdx", "" + (i + 1));
                    blockSet.put("appName", applicationLabelList.getAppLabelList().get(i));
                    aidList.add(blockSet);
                }
                SimpleAdapter aidAdapter = new SimpleAdapter(mContext, aidList,
                        R.layout.sample_item_select_aid,
                        new String[]{"appName"},
                        new int[]{R.id.tv_appName});

                if (listView != null) {
                    listView.setAdapter(aidAdapter);
                    // The callback runs before the dialog closes.
                    listView.setOnItemClickListener((parent, view, position, id) -> {
                        selectCallback.onResult(position);
                        alertDialog.dismiss();
                        alertDialog.cancel();
                    });
                }
                // Both must be false, or the user could leave the dialog without selectCallback
                // ever being called.
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle(mContext.getString(R.string.select_aid));
                alertDialog.show();
            }
        });
    }

    /**
     * Callers may use any thread: on the main thread the dialog is built at once, otherwise it is
     * posted there.
     */
    public void showAlertToUserWithDCCInformation(DCCObjectCore dccObjectCore, DCCListener listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _showAlertToUserWithDCCInformation(dccObjectCore, listener);
        } else {
            runOnUiThread(() -> _showAlertToUserWithDCCInformation(dccObjectCore, listener));
        }
    }

    /**
     * Shows a cancelable notice that closes itself three seconds after it appears.
     */
    public void showInfoSmartphone() {
        runOnUiThread(() -> {
            alertDialogSmartPhoneInfo = new AlertDialog.Builder(mContext).create();
            alertDialogSmartPhoneInfo.setCancelable(true);
            alertDialogSmartPhoneInfo.setCanceledOnTouchOutside(true);
            alertDialogSmartPhoneInfo.setTitle(mContext.getString(R.string.infoverifysmartphone_title));
            alertDialogSmartPhoneInfo.setMessage(mContext.getString(R.string.infoverifysmartphone_description));
            alertDialogSmartPhoneInfo.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialog) {
                    // Runs for 3000 ms with 100 ms ticks that do nothing; only onFinish acts.
                    new CountDownTimer(3000, 100) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // Skips the dismiss if the user already closed the notice or the
                            // activity is finishing; the cast requires mContext to be an Activity.
                            if (((AlertDialog) dialog).isShowing() && mContext != null && !((Activity) mContext).isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }.start();
                }
            });
            alertDialogSmartPhoneInfo.show();
        });
    }

    /**
     * The two runnables report true and false to booleanCallback; the dialog is stored so
     * closePaymentConfirmationPopup can dismiss it.
     */
    public void showPaymentConfirmationPopup(String message, UiCallbacks.BooleanCallback booleanCallback) {
        runOnUiThread(() ->
                (dialogShowPaymentConfirmationPopup = MyDialogBuilder.createDoubleButtonDialog(
                        mContext,
                        -1,
                        message,
                        R.string.ok,
                        () -> booleanCallback.onResult(true),
                        () -> booleanCallback.onResult(false),
                        -1
                )).show()
        );
    }
}
