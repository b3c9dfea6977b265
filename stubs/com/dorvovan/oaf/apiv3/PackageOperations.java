// Stand-in for the Dorvovan SDK's PackageOperations: package install, removal and data clearing by the POS system service, which the stand-in terminal lacks, so the request is only logged.
package com.dorvovan.oaf.apiv3;

import android.content.Context;

import com.dorvovan.common.LogUtils;

class PackageOperations {

    static void runInstallOperation(Context context, String packageName) {
        LogUtils.warn("no system installer: install of {} not run", packageName);
    }

    static void runRemovalOperation(Context context, String packageName) {
        LogUtils.warn("no system installer: removal of {} not run", packageName);
    }

    static void runClearDataOperation(Context context, String packageName) {
        LogUtils.warn("no system installer: clearing the data of {} not run", packageName);
    }
}
