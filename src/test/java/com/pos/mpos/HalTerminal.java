package com.pos.mpos;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import org.robolectric.RuntimeEnvironment;

/**
 * Makes the Robolectric terminal one with a HAL service app, as a HAL terminal is before the app
 * starts: the package "pt.sibs.android.hal2" or "pt.sibs.android.hall" installed, and its
 * SmartPOS service (the stand-in in stubs/) given to whoever binds the package's
 * "&lt;package&gt;.SMART_POS" intent. Call it before the Application is created, in a class run with
 * {@code @LazyApplication(LazyLoad.ON)}: Robolectric then creates PosApplication, which starts the
 * SDK and picks its back end, only when the test first needs it.
 */
public final class HalTerminal {

    private HalTerminal() {
    }

    public static void install(String packageName) {
        // The system's context, made here as the app's creation would make it.
        Context system = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getSystemContext();
        shadowOf(system.getPackageManager()).addPackage(packageName);
        IBinder service = packageName.endsWith("hal2")
                ? new pt.sibs.android.hal2.service.SmartPosService(system)
                : new pt.sibs.android.hall.service.SmartPosService(system);
        // The bind registry is the process's instrumentation, reached through any Application's
        // shadow: the app's own does not exist yet.
        shadowOf(new Application()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(packageName + ".SMART_POS").setPackage(packageName),
                new ComponentName(packageName, service.getClass().getName()), service);
    }
}
