/*
 * Static helpers over a single private SharedPreferences file named "MPOS". Reads return the raw
 * stored object or null, and writes commit synchronously and report whether the value was saved.
 */
package mpos.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    /**
     * A null context yields null, which both helpers below treat as a failure.
     */
    public static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("MPOS", Context.MODE_PRIVATE);
    }

    public static Object getValue(Context context, String key) {
        SharedPreferences prefs = getPreferences(context);
        if (prefs == null) {
            return null;
        }
        // Null when the key is absent; otherwise the object keeps the type it was stored with.
        return prefs.getAll().get(key);
    }

    public static boolean putValue(Context context, String key, Object value) {
        SharedPreferences prefs = getPreferences(context);
        if (prefs == null) {
            return false;
        }
        if (value instanceof String) {
            // commit blocks until written and returns whether it succeeded.
            return prefs.edit().putString(key, (String) value).commit();
        } else if (value instanceof Boolean) {
            return prefs.edit().putBoolean(key, (Boolean) value).commit();
        } else if (value instanceof Long) {
            return prefs.edit().putLong(key, (Long) value).commit();
        } else if (value instanceof Integer) {
            return prefs.edit().putInt(key, (Integer) value).commit();
        } else if (value instanceof Float) {
            return prefs.edit().putFloat(key, (Float) value).commit();
        }
        // A null value or any other type is not written and reports false.
        return false;

    }
}
