/*
 * Keeps the context, the custom PIN pad listener and the input listener passed to its constructor
 * in public fields. The constructor does not set pinpad or isOnline, so they keep their defaults
 * of null and false.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import android.content.Context;

import com.dorvovan.oaf.apiv3.device.pinpad.OnPinPadInputListener;
import com.dorvovan.oaf.apiv3.device.pinpad.PinPad;

import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.CustomPinPadListener;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.DUKPTManager;

public class CustomPinPadKeyboard {

    public PinPad pinpad;
    public OnPinPadInputListener onPinPadInputListener;
    public CustomPinPadListener customPinPadListener;

    public boolean isOnline;

    public Context context;

    public CustomPinPadKeyboard(Context context, CustomPinPadListener customPinPadListener, OnPinPadInputListener onPinPadInputListener) {
        this.onPinPadInputListener = onPinPadInputListener;
        this.customPinPadListener = customPinPadListener;
        this.context = context;
    }

    /**
     * The isOnline parameter here is separate from the isOnline field.
     */
    public void showPinpadCustomKeyboard(DUKPTManager dukptManager, boolean isOnline, byte[] dukptKSN) {

    }

    public void closeCustomKeyboard() {

    }
}
