package mpos.core;

import sibs.pedsdkandroidlib.ApplicationLib;

/**
 * SDK configuration values, kept in the SDK's preferences file (see PreferencesHelper).
 */
public class SdkConfigStore {

    public static SdkConfigStore instance = new SdkConfigStore();

    /**
     * Returns null when the key holds no string.
     */
    public String getValue(String key) {
        Object value = PreferencesHelper.getValue(ApplicationLib.getContext(), key);
        return value instanceof String ? (String) value : null;
    }
}
