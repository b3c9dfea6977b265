/*
 * Reads two Android system properties once, by reflection on android.os.SystemProperties, while
 * the class loads. It answers device-capability questions from those values and from Build.MODEL.
 * hasBeeper trusts the explicit beeper property first and falls back to the model and baseband
 * checks.
 */
package com.dorvovan.oaf.apiv3;

import android.os.Build;

import com.dorvovan.common.LogUtils;

public class DeviceProps {
    /**
     * Initialised before beeperValue because static fields run in declaration order. It holds ""
     * when the reflective read fails.
     */
    private static String basebandVersion = readBasebandVersion();

    public static boolean isNotG870() {
        return !Build.MODEL.equals("G870");
    }

    private static String beeperValue = readBeeperProperty();

    /**
     * 蜂鸣器
     */
    public static boolean hasBeeper() {
        // A non-empty property decides alone and is compared case-insensitively: "TRUE" gives
        // true, while "false" or "1" gives false.
        if (beeperValue != null && !beeperValue.isEmpty()) {
            LogUtils.info("mIsExistBeeper is {}", beeperValue);
            return "true".equals(beeperValue.toLowerCase());
        }

        // Reached only when the beeper property is absent or empty.
        return Build.MODEL.equals("N3")
                || basebandVersion.toUpperCase().contains("EC25");
    }

    public static String readBeeperProperty()
    {
        String flag = null;

        try
        {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");

            // The default is null, so an unset property, like any reflection failure, leaves flag
            // null and sends hasBeeper to its fallback.
            flag = (String)SystemProperties.getMethod("get", new Class[]{String.class, String.class}).invoke(SystemProperties.newInstance(), new Object[]{"ro.xgd.beep.exist", null});

            LogUtils.debug("蜂鸣器是否存在 {}", flag);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return flag;
    }


    /**
     * 读取基带版本号
     */
    private static String readBasebandVersion() {
        String gsm = "";
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");


            // Yields "no message" when the property is unset, which never contains "EC25".
            gsm = (String) SystemProperties.getMethod("get", new Class[] { String.class, String.class }).invoke(SystemProperties.newInstance(), new Object[] { "gsm.version.baseband", "no message" });
        }
        catch (Exception e) {
        }

        LogUtils.debug("基带版本 {}", gsm);

        return gsm;
    }
}
