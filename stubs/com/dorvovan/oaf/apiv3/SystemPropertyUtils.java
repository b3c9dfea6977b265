// Stand-in for the Dorvovan SDK's SystemPropertyUtils: reads android.os.SystemProperties.
package com.dorvovan.oaf.apiv3;

public class SystemPropertyUtils {

    /**
     * @return the property as an int, 0 when unset or not a number
     */
    public static int getInt(String key) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return true when the property is "true" or "1"
     */
    public static boolean getBoolean(String key) {
        String value = get(key).trim();
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    private static String get(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Object value = systemProperties.getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : (String) value;
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
