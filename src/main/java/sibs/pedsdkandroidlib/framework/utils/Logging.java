package sibs.pedsdkandroidlib.framework.utils;

import android.util.Log;

/**
 * SDK log lines, written to the Android log. A null message is written as "null".
 */
public class Logging {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logw(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
