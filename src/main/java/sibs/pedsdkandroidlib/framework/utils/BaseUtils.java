/*
 * Static shortcuts to the library-wide Context held by ApplicationLib; getPackageName fetches it
 * again on each call.
 */
package sibs.pedsdkandroidlib.framework.utils;

import android.content.Context;

import sibs.pedsdkandroidlib.ApplicationLib;

public class BaseUtils
{
    public static Context getApp() {
        return ApplicationLib.getContext();
    }

    public static String getPackageName() {
        return getApp().getPackageName();
    }
}
