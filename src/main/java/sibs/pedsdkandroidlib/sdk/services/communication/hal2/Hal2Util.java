package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.content.Context;
import android.content.Intent;

import sibs.pedsdkandroidlib.ApplicationLib;

public class Hal2Util {
    public static final String TAG = "Hal2Util";

    public static final String HAL_PACKAGE = "pt.sibs.android.hal2";

    public static void bindSmartPosService(Hal2ServiceConnection hal2ServiceConnection) {
        final Intent intent = new Intent("pt.sibs.android.hal2.SMART_POS");
        intent.setPackage(HAL_PACKAGE);
        Context context = ApplicationLib.getContext();
        context.bindService(intent, hal2ServiceConnection.getServiceConnection(), Context.BIND_AUTO_CREATE);
    }

    public static void unbindSmartPosService(Hal2ServiceConnection hal2ServiceConnection) {
        if (!hal2ServiceConnection.isBound()) {
            return;
        }
        Context context = ApplicationLib.getContext();
        context.unbindService(hal2ServiceConnection.getServiceConnection());
        hal2ServiceConnection.unbound();
    }
}
