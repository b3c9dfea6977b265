// Stand-in for the Dorvovan SDK's APIProxy: the entry point that gives the application the device engine.
package com.dorvovan.oaf.apiv3;

import android.content.Context;

public class APIProxy {
    private static DeviceEngine deviceEngine;

    /**
     * @return the one device engine of the process, made on the first call
     */
    public static synchronized DeviceEngine getDeviceEngine(Context context) {
        if (deviceEngine == null) {
            deviceEngine = new DeviceEngineImpl(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return deviceEngine;
    }
}
