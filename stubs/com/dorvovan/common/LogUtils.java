// Stand-in for the Dorvovan SDK's LogUtils: logging with "{}" placeholders, written to android.util.Log.
package com.dorvovan.common;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "DorvovanSdk";

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    /**
     * Puts the arguments, in order, in place of the "{}" marks. Arguments left over are appended.
     */
    private static String format(String format, Object... args) {
        StringBuilder text = new StringBuilder();
        String rest = String.valueOf(format);
        int next = 0;
        int mark;
        while (args != null && next < args.length && (mark = rest.indexOf("{}")) >= 0) {
            text.append(rest, 0, mark).append(args[next++]);
            rest = rest.substring(mark + 2);
        }
        text.append(rest);
        while (args != null && next < args.length) {
            text.append(' ').append(args[next++]);
        }
        return text.toString();
    }
}
