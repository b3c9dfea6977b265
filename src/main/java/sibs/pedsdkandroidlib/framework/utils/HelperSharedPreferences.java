package sibs.pedsdkandroidlib.framework.utils;

import mpos.core.PreferencesHelper;

import android.content.Context;

/**
 * String values in the SDK's preferences file (see PreferencesHelper).
 */
public class HelperSharedPreferences {

    public static void putSharedPreferencesString(Context context, String key, String value) {
        PreferencesHelper.putValue(context, key, value);
    }

    /**
     * Returns defaultValue when the key holds no string.
     */
    public static String getSharedPreferencesString(Context context, String key, String defaultValue) {
        Object value = PreferencesHelper.getValue(context, key);
        return value instanceof String ? (String) value : defaultValue;
    }
}
