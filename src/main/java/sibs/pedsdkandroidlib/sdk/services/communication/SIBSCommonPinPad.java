/*
 * Shows PIN entry either on a custom keyboard or on the device's own pin pad, chosen at
 * construction by BuildConfig.isDefaultPinPad. It also tracks whether show has been called since
 * the last close. With the keyboard, show and close are forwarded to it. Without it, show asks the
 * DUKPTManager's pin pad for online or offline PIN input and reports the call's result to the
 * listener.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import android.content.Context;

import com.dorvovan.oaf.apiv3.device.pinpad.OnPinPadInputListener;
import com.dorvovan.oaf.apiv3.device.pinpad.PinAlgorithmModeEnum;

import sibs.pedsdkandroidlib.BuildConfig;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.DUKPTManager;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.pinpad.IPinPad;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.pinpad.IPinPadListener;

public class SIBSCommonPinPad implements IPinPad {

    /**
     * Null when isDefaultPinPad is true. Each use checks for null, and show then takes the default
     * pin pad path.
     */
    private SIBSPinPadKeyboard pinPadKeyboard = null;
    private IPinPadListener pinPadListener;
    private OnPinPadInputListener pinPadInputListener;
    /**
     * Set by show and cleared by close, whatever happens to the PIN entry in between.
     */
    private boolean showed;

    public SIBSCommonPinPad(Context context, IPinPadListener pinPadListener, OnPinPadInputListener pinPadInputListener) {
        if (!BuildConfig.isDefaultPinPad)
            pinPadKeyboard = new SIBSPinPadKeyboard(context, pinPadListener, pinPadInputListener);
        showed = false;
        this.pinPadListener = pinPadListener;
        this.pinPadInputListener = pinPadInputListener;
    }

    @Override
    public void close() {
        showed = false;
        if (pinPadKeyboard != null)
            pinPadKeyboard.close();
    }

    @Override
    public void show(DUKPTManager dukptManager, boolean onlinePin, byte[] panBlock) {
        showed = true;

        if (pinPadKeyboard != null)
            pinPadKeyboard.show(dukptManager, onlinePin, panBlock);
        else
            showDefaultPinPad(dukptManager, onlinePin, panBlock);
    }

    /**
     * Online PIN passes the PAN block, the value 2 and the ISO 9564 format 3 PIN-block mode along
     * with the listener. Offline PIN passes only the length table, the value 60 and the listener.
     * The int returned by either call goes straight to onShowResult, whatever its value.
     */
    private void showDefaultPinPad(DUKPTManager dukptManager, boolean onlinePin, byte[] panBlock) {
        int result;
        int[] panLengths = new int[]{0, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        if (onlinePin)
            result = dukptManager.getPinpad().inputOnlinePin(panLengths, 60, panBlock,
                    2, PinAlgorithmModeEnum.ISO9564FMT3, pinPadInputListener);
        else
            result = dukptManager.getPinpad().inputOfflinePin(panLengths, 60, pinPadInputListener);
        pinPadListener.onShowResult(result);
    }

    @Override
    public boolean isShowed() {
        return showed;
    }
}
