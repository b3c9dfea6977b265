/*
 * Binds and unbinds the SmartPOS service in the pt.sibs.android.hall package, using the
 * application context from ApplicationLib.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.content.Context;
import android.content.Intent;

import sibs.pedsdkandroidlib.ApplicationLib;

public class HalUtil {
    public static final String HAL_PACKAGE = "pt.sibs.android.hall";

    public static void bindSmartPosService(HalServiceConnection service) {
        Intent bindIntent = new Intent("pt.sibs.android.hall.SMART_POS");
        bindIntent.setPackage(HAL_PACKAGE);
        // BIND_AUTO_CREATE creates the service if it is not running; the bound flag is set later,
        // in onServiceConnected.
        ApplicationLib.getContext().bindService(bindIntent, service.getServiceConnection(), Context.BIND_AUTO_CREATE);
    }

    public static void unbindSmartPosService(HalServiceConnection service) {
        try {
            ApplicationLib.getContext().unbindService(service.getServiceConnection());
        } catch (IllegalArgumentException e) {
            // connection was never registered with the context
        }

        // The flag is cleared here because Android does not call onServiceDisconnected on an
        // explicit unbindService.
        if (!service.isBound()) return;
        service.unbound();
    }
}
