/*
 * Checks, through the application context's PackageManager, whether the first or the second HAL
 * service package is installed and enabled.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.HalUtil;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2Util;

public class HardwareUtil {
    public static boolean isHalAvailable() {
        boolean installed;
        try {
            ApplicationInfo info = ApplicationLib.getContext().getPackageManager().getApplicationInfo(HalUtil.HAL_PACKAGE, 0);
            // An installed but disabled package counts as unavailable. A package that is not
            // installed throws NameNotFoundException, which also yields false.
            installed = info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Runs the same check against the second HAL package. PedProvider uses the result to choose
     * its service stack.
     */
    public static boolean isHal2Available() {
        boolean installed;
        try {
            ApplicationInfo info = ApplicationLib.getContext().getPackageManager().getApplicationInfo(Hal2Util.HAL_PACKAGE, 0);
            installed = info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
