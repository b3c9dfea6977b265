/*
 * Binds and unbinds the library's application context to the SmartPOS service in HAL_PACKAGE,
 * using a Hal2ServiceConnection as the callback target.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.content.Context;
import android.content.Intent;

import sibs.pedsdkandroidlib.ApplicationLib;

public class Hal2Util {
    public static final String TAG = "Hal2Util";

    public static final String HAL_PACKAGE = "pt.sibs.android.hal2";

    public static void bindSmartPosService(Hal2ServiceConnection hal2ServiceConnection) {
        final Intent intent = new Intent("pt.sibs.android.hal2.SMART_POS");
        // Setting the package makes the intent explicit, which Android requires for bindService
        // since API 21.
        intent.setPackage(HAL_PACKAGE);
        Context context = ApplicationLib.getContext();
        // BIND_AUTO_CREATE starts the service if it is not running; the bound flag is set later,
        // asynchronously, in onServiceConnected.
        context.bindService(intent, hal2ServiceConnection.getServiceConnection(), Context.BIND_AUTO_CREATE);
    }

    public static void unbindSmartPosService(Hal2ServiceConnection hal2ServiceConnection) {
        Context context = ApplicationLib.getContext();
        try {
            context.unbindService(hal2ServiceConnection.getServiceConnection());
        } catch (IllegalArgumentException e) {
            // connection was never registered with the context
        }
        // Cleared even if unbindService threw, because Android does not call onServiceDisconnected
        // after an explicit unbind.
        hal2ServiceConnection.unbound();
    }
}
