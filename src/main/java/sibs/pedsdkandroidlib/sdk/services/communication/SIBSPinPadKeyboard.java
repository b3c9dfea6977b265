/*
 * Shows a bottom-anchored, half-height PIN keypad dialog and hands the on-screen rectangle of each
 * of its thirteen keys to the device PinPad. It then relabels the ten digit buttons with the bytes
 * the PinPad returns and starts online or offline PIN entry. show() inflates and configures the
 * dialog, binds the buttons, and queues a runnable on the keypad view; that runnable runs only
 * after show() returns and does the layout reporting, labeling and input call. Input outcomes go
 * to the two listeners given to the constructor, and close() cancels the dialog that the latest
 * show() created.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.dorvovan.oaf.apiv3.device.pinpad.OnPinPadInputListener;
import com.dorvovan.oaf.apiv3.device.pinpad.PinAlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.PinKeyboardViewModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.PinPad;
import com.dorvovan.oaf.apiv3.device.pinpad.PinpadLayoutEntity;

import sibs.pedsdkandroidlib.R;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.DUKPTManager;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.pinpad.IPinPad;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.pinpad.IPinPadListener;

/**
 * Callers drive it through the IPinPad methods: show() to start PIN entry, close() to take the
 * keypad down.
 */
public class SIBSPinPadKeyboard implements IPinPad {
    /**
     * Handed to the PinPad input calls, which report entry results through it; show() also calls
     * it directly when the layout step returns no key values.
     */
    private OnPinPadInputListener onPinPadInputListener;
    /**
     * Gets the int return value of inputOnlinePin or inputOfflinePin through onShowResult; it is
     * not called when the layout step yields no key values.
     */
    private IPinPadListener customPinPadListener;
    /**
     * Used for the layout inflater, for building the dialog and for reading display metrics.
     */
    private Context context;
    /**
     * Reassigned from dukptManager on every show(); the queued runnable sends the key layout
     * through it.
     */
    private PinPad pinpad;
    /**
     * Null until the first show(), replaced by each later show(), and read by close().
     */
    private AlertDialog keyboardDialogView;

    /**
     * All thirteen buttons are bound in show(); the runnable reads each one's screen position and
     * size, and the ten digit buttons get their text from the PinPad's returned bytes.
     */
    private Button mKeyboard_1;
    private Button mKeyboard_2;
    private Button mKeyboard_3;
    private Button mKeyboard_4;
    private Button mKeyboard_5;
    private Button mKeyboard_6;
    private Button mKeyboard_7;
    private Button mKeyboard_8;
    private Button mKeyboard_9;
    private Button mKeyboard_0;
    private Button mKeyboard_confirm;
    private Button mKeyboard_clear;
    private Button mKeyboard_cancel;

    /**
     * Only stores the arguments; nothing is inflated or shown until show().
     */
    public SIBSPinPadKeyboard(Context context, IPinPadListener customPinPadListener, OnPinPadInputListener onPinPadInputListener) {
        this.onPinPadInputListener = onPinPadInputListener;
        this.customPinPadListener = customPinPadListener;
        this.context = context;
    }

    /**
     * Builds and shows a new keypad on each call; online selects inputOnlinePin with the pan,
     * otherwise inputOfflinePin, which does not receive the pan.
     */
    @Override
    public void show(DUKPTManager dukptManager, boolean online, byte[] pan) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pinpad = dukptManager.getPinpad();
        View keyboardView = null;
        if (inflater != null) {
            // Inflated with no parent, so the root's layout params are not applied from a
            // container; the dialog's setView and setLayout decide its size.
            keyboardView = inflater.inflate(R.layout.custompinpadkeyboard, null);
        }
        // The fullscreen no-title theme drops the title bar, and the view is attached before
        // create() so the built dialog hosts it.
        this.keyboardDialogView = (new AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)).setView(keyboardView).create();
        // ColorDrawable(0) is a fully transparent color, so the window paints no background of its
        // own behind the keypad.
        this.keyboardDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 80 = Gravity.BOTTOM
        this.keyboardDialogView.getWindow().setGravity(80);
        // Back presses and outside touches don't dismiss the dialog; in this class only close()
        // removes it, through cancel().
        this.keyboardDialogView.setCancelable(false);
        this.keyboardDialogView.getWindow().getDecorView().setSystemUiVisibility(514);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Full display width by half the height, rounded: a 1080×2341 display gives a 1080×1171
        // window, since 2341 / 2 = 1170.5 rounds up.
        this.keyboardDialogView.getWindow().setLayout(metrics.widthPixels, Math.round((float)metrics.heightPixels / 2.0F));

        // The container whose post() schedules the measuring step; the buttons below are looked up
        // in the same inflated tree.
        final View keyboard_view = keyboardView.findViewById(R.id.keyboard_view);
        this.mKeyboard_1 = keyboardView.findViewById(R.id.keyboard_1);
        this.mKeyboard_2 = keyboardView.findViewById(R.id.keyboard_2);
        this.mKeyboard_3 = keyboardView.findViewById(R.id.keyboard_3);
        this.mKeyboard_4 = keyboardView.findViewById(R.id.keyboard_4);
        this.mKeyboard_5 = keyboardView.findViewById(R.id.keyboard_5);
        this.mKeyboard_6 = keyboardView.findViewById(R.id.keyboard_6);
        this.mKeyboard_7 = keyboardView.findViewById(R.id.keyboard_7);
        this.mKeyboard_8 = keyboardView.findViewById(R.id.keyboard_8);
        this.mKeyboard_9 = keyboardView.findViewById(R.id.keyboard_9);
        this.mKeyboard_0 = keyboardView.findViewById(R.id.keyboard_0);
        this.mKeyboard_cancel = keyboardView.findViewById(R.id.keyboard_cancel);
        this.mKeyboard_clear = keyboardView.findViewById(R.id.keyboard_clear);
        this.mKeyboard_confirm = keyboardView.findViewById(R.id.keyboard_confirm);
        // post() puts the runnable on the UI thread's queue, so it executes after the show() call
        // at the end of this method has returned, not during this call.
        keyboard_view.post(new Runnable() {
            @Override
            public void run() {
                // Report the on-screen bounds of every key to the pinpad once the layout is drawn
                PinpadLayoutEntity pinpadLayoutEntity = new PinpadLayoutEntity();
                // One array serves every key; each getLocationOnScreen call overwrites both
                // entries before they are read.
                int[] location = new int[2];
                SIBSPinPadKeyboard.this.mKeyboard_1.getLocationOnScreen(location);
                Rect keyRect_1 = new Rect();
                keyRect_1.left = location[0];
                keyRect_1.top = location[1];
                // A new Rect starts with every field at zero, so += acts as plain assignment: a
                // key at (120, 1500) that is 240 wide and 160 tall gets right 0 + 120 + 240 = 360
                // and bottom 1660.
                keyRect_1.right += keyRect_1.left + SIBSPinPadKeyboard.this.mKeyboard_1.getWidth();
                keyRect_1.bottom += keyRect_1.top + SIBSPinPadKeyboard.this.mKeyboard_1.getHeight();
                pinpadLayoutEntity.setKey1(keyRect_1);
                SIBSPinPadKeyboard.this.mKeyboard_2.getLocationOnScreen(location);
                Rect keyRect_2 = new Rect();
                keyRect_2.left = location[0];
                keyRect_2.top = location[1];
                keyRect_2.right += keyRect_2.left + SIBSPinPadKeyboard.this.mKeyboard_2.getWidth();
                keyRect_2.bottom += keyRect_2.top + SIBSPinPadKeyboard.this.mKeyboard_2.getHeight();
                pinpadLayoutEntity.setKey2(keyRect_2);
                SIBSPinPadKeyboard.this.mKeyboard_3.getLocationOnScreen(location);
                Rect keyRect_3 = new Rect();
                keyRect_3.left = location[0];
                keyRect_3.top = location[1];
                keyRect_3.right += keyRect_3.left + SIBSPinPadKeyboard.this.mKeyboard_3.getWidth();
                keyRect_3.bottom += keyRect_3.top + SIBSPinPadKeyboard.this.mKeyboard_3.getHeight();
                pinpadLayoutEntity.setKey3(keyRect_3);
                SIBSPinPadKeyboard.this.mKeyboard_4.getLocationOnScreen(location);
                Rect keyRect_4 = new Rect();
                keyRect_4.left = location[0];
                keyRect_4.top = location[1];
                keyRect_4.right += keyRect_4.left + SIBSPinPadKeyboard.this.mKeyboard_4.getWidth();
                keyRect_4.bottom += keyRect_4.top + SIBSPinPadKeyboard.this.mKeyboard_4.getHeight();
                pinpadLayoutEntity.setKey4(keyRect_4);
                SIBSPinPadKeyboard.this.mKeyboard_5.getLocationOnScreen(location);
                Rect keyRect_5 = new Rect();
                keyRect_5.left = location[0];
                keyRect_5.top = location[1];
                keyRect_5.right += keyRect_5.left + SIBSPinPadKeyboard.this.mKeyboard_5.getWidth();
                keyRect_5.bottom += keyRect_5.top + SIBSPinPadKeyboard.this.mKeyboard_5.getHeight();
                pinpadLayoutEntity.setKey5(keyRect_5);
                SIBSPinPadKeyboard.this.mKeyboard_6.getLocationOnScreen(location);
                Rect keyRect_6 = new Rect();
                keyRect_6.left = location[0];
                keyRect_6.top = location[1];
                keyRect_6.right += keyRect_6.left + SIBSPinPadKeyboard.this.mKeyboard_6.getWidth();
                keyRect_6.bottom += keyRect_6.top + SIBSPinPadKeyboard.this.mKeyboard_6.getHeight();
                pinpadLayoutEntity.setKey6(keyRect_6);
                SIBSPinPadKeyboard.this.mKeyboard_7.getLocationOnScreen(location);
                Rect keyRect_7 = new Rect();
                keyRect_7.left = location[0];
                keyRect_7.top = location[1];
                keyRect_7.right += keyRect_7.left + SIBSPinPadKeyboard.this.mKeyboard_7.getWidth();
                keyRect_7.bottom += keyRect_7.top + SIBSPinPadKeyboard.this.mKeyboard_7.getHeight();
                pinpadLayoutEntity.setKey7(keyRect_7);
                SIBSPinPadKeyboard.this.mKeyboard_8.getLocationOnScreen(location);
                Rect keyRect_8 = new Rect();
                keyRect_8.left = location[0];
                keyRect_8.top = location[1];
                keyRect_8.right += keyRect_8.left + SIBSPinPadKeyboard.this.mKeyboard_8.getWidth();
                keyRect_8.bottom += keyRect_8.top + SIBSPinPadKeyboard.this.mKeyboard_8.getHeight();
                pinpadLayoutEntity.setKey8(keyRect_8);
                SIBSPinPadKeyboard.this.mKeyboard_9.getLocationOnScreen(location);
                Rect keyRect_9 = new Rect();
                keyRect_9.left = location[0];
                keyRect_9.top = location[1];
                keyRect_9.right += keyRect_9.left + SIBSPinPadKeyboard.this.mKeyboard_9.getWidth();
                keyRect_9.bottom += keyRect_9.top + SIBSPinPadKeyboard.this.mKeyboard_9.getHeight();
                pinpadLayoutEntity.setKey9(keyRect_9);
                SIBSPinPadKeyboard.this.mKeyboard_0.getLocationOnScreen(location);
                Rect keyRect_0 = new Rect();
                keyRect_0.left = location[0];
                keyRect_0.top = location[1];
                keyRect_0.right += keyRect_0.left + SIBSPinPadKeyboard.this.mKeyboard_0.getWidth();
                keyRect_0.bottom += keyRect_0.top + SIBSPinPadKeyboard.this.mKeyboard_0.getHeight();
                // The 0 key's rectangle goes to setKey10, so the entity's tenth digit slot holds
                // the zero key.
                pinpadLayoutEntity.setKey10(keyRect_0);
                SIBSPinPadKeyboard.this.mKeyboard_cancel.getLocationOnScreen(location);
                Rect keyRect_cancel = new Rect();
                keyRect_cancel.left = location[0];
                keyRect_cancel.top = location[1];
                keyRect_cancel.right += keyRect_cancel.left + SIBSPinPadKeyboard.this.mKeyboard_cancel.getWidth();
                keyRect_cancel.bottom += keyRect_cancel.top + SIBSPinPadKeyboard.this.mKeyboard_cancel.getHeight();
                // Cancel, clear and confirm are measured the same way, so the PinPad receives all
                // thirteen key areas.
                pinpadLayoutEntity.setKeyCancel(keyRect_cancel);
                SIBSPinPadKeyboard.this.mKeyboard_clear.getLocationOnScreen(location);
                Rect keyRect_clear = new Rect();
                keyRect_clear.left = location[0];
                keyRect_clear.top = location[1];
                keyRect_clear.right += keyRect_clear.left + SIBSPinPadKeyboard.this.mKeyboard_clear.getWidth();
                keyRect_clear.bottom += keyRect_clear.top + SIBSPinPadKeyboard.this.mKeyboard_clear.getHeight();
                pinpadLayoutEntity.setKeyClear(keyRect_clear);
                SIBSPinPadKeyboard.this.mKeyboard_confirm.getLocationOnScreen(location);
                Rect keyRect_confirm = new Rect();
                keyRect_confirm.left = location[0];
                keyRect_confirm.top = location[1];
                keyRect_confirm.right += keyRect_confirm.left + SIBSPinPadKeyboard.this.mKeyboard_confirm.getWidth();
                keyRect_confirm.bottom += keyRect_confirm.top + SIBSPinPadKeyboard.this.mKeyboard_confirm.getHeight();
                pinpadLayoutEntity.setKeyConfirm(keyRect_confirm);
                // A null return skips PIN entry. The digits stay unlabeled and onPinPadInputListener
                // gets error -1, so the keypad is closed and the PIN step ends.
                byte[] keyVal = SIBSPinPadKeyboard.this.pinpad.setPinpadLayout(pinpadLayoutEntity);
                // keyVal is indexed 0 through 9 below, so a non-null array needs at least ten
                // entries.
                if (keyVal != null) {
                    // Each button shows the byte at its index as decimal text; for example
                    // keyVal[1] = 7 labels mKeyboard_1 "7", and keyVal[0] goes to mKeyboard_0.
                    SIBSPinPadKeyboard.this.mKeyboard_1.setText(String.valueOf(keyVal[1]));
                    SIBSPinPadKeyboard.this.mKeyboard_2.setText(String.valueOf(keyVal[2]));
                    SIBSPinPadKeyboard.this.mKeyboard_3.setText(String.valueOf(keyVal[3]));
                    SIBSPinPadKeyboard.this.mKeyboard_4.setText(String.valueOf(keyVal[4]));
                    SIBSPinPadKeyboard.this.mKeyboard_5.setText(String.valueOf(keyVal[5]));
                    SIBSPinPadKeyboard.this.mKeyboard_6.setText(String.valueOf(keyVal[6]));
                    SIBSPinPadKeyboard.this.mKeyboard_7.setText(String.valueOf(keyVal[7]));
                    SIBSPinPadKeyboard.this.mKeyboard_8.setText(String.valueOf(keyVal[8]));
                    SIBSPinPadKeyboard.this.mKeyboard_9.setText(String.valueOf(keyVal[9]));
                    SIBSPinPadKeyboard.this.mKeyboard_0.setText(String.valueOf(keyVal[0]));
                    // The view mode is set on every show(), before either input call starts.
                    SIBSPinPadKeyboard.this.pinpad.setPinKeyboardViewMode(PinKeyboardViewModeEnum.DEFAULT);
                    int[] res = null;
                    int result;
                    // The same timeout and value array go to both input paths.
                    int timeout = 60;
                    // The eight values 4 through 11 are passed unchanged as the first argument of
                    // both input calls.
                    res = new int[]{4,5,6,7,8,9,10,11};
                    // Online entry also takes the pan, the literal 2 and the ISO9564FMT3 algorithm
                    // mode; offline entry takes none of these.
                    if(online) {
                        result = dukptManager.getPinpad().inputOnlinePin(res, timeout, pan, 2, PinAlgorithmModeEnum.ISO9564FMT3,
                                SIBSPinPadKeyboard.this.onPinPadInputListener);
                    } else {
                        result = dukptManager.getPinpad().inputOfflinePin(res, timeout, SIBSPinPadKeyboard.this.onPinPadInputListener);
                    }
                    // Runs on the UI thread with whatever int the chosen input call returned.
                    SIBSPinPadKeyboard.this.customPinPadListener.onShowResult(result);
                } else {
                    SIBSPinPadKeyboard.this.onPinPadInputListener.onInputResult(-1, null);
                }
            }
        });
        // The dialog appears before the key areas are measured; the digit buttons keep their
        // inflated text until the runnable relabels them.
        keyboardDialogView.show();
    }

    /**
     * Does nothing before the first show(); afterwards cancels the dialog from the most recent
     * show(), which dismisses it.
     */
    @Override
    public void close() {
        if (this.keyboardDialogView != null)
            this.keyboardDialogView.cancel();
    }

    /**
     * Returns the constant false and does not consult keyboardDialogView.
     */
    @Override
    public boolean isShowed() {
        return false;
    }
}
