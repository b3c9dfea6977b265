/*
 * Extracts the card number, expiry, service code and a chip flag from a track 2 string by locating
 * the separator, which is '=' or the letter D in either case. Each method returns null or false
 * for empty input, or when the separator is absent or at position 0.
 */
package com.dorvovan.oaf.apiv3.device.reader;

import android.text.TextUtils;

public class Track2Parser {
    /**
     * 获取磁道二的服务代码
     * @param track2Data 磁道二信息
     * @return 服务代码
     */
    public static String getServiceCode(String track2Data) {
        if (TextUtils.isEmpty(track2Data)) {
            return null;
        }

        // The search runs on a copy in which D is mapped to '=', but substrings are taken from the
        // original. Example: for 1234567890123456=25122011234 the separator is at 16, the expiry
        // is 2512 (positions 17 to 20) and the service code is 201 (positions 21 to 23).
        int index = track2Data.toUpperCase().replaceAll("D", "=").indexOf('=');
        if (index > 0) {
            // All three service code characters must be present; shorter data returns null.
            if (index + 8 <= track2Data.length()) {
                return track2Data.substring(index + 5, index + 8);
            }
        }

        return null;
    }

    /**
     * 获取磁道二的过期时间
     * @param track2Data 磁道二信息
     * @return 过期时间
     */
    public static String getExpiryDate(String track2Data) {
        if (TextUtils.isEmpty(track2Data)) {
            return null;
        }

        int index = track2Data.toUpperCase().replaceAll("D", "=").indexOf('=');
        if (index > 0) {
            if (index + 5 <= track2Data.length())
                return track2Data.substring(index + 1, index + 5);
        }

        return null;
    }

    /**
     * 判断是否为IC卡
     * @param track2Data 磁道二
     * @return true：ic卡
     */
    public static boolean isIccCard(String track2Data) {
        if (TextUtils.isEmpty(track2Data)) {
            return false;
        }

        int index = track2Data.toUpperCase().replaceAll("D", "=").indexOf('=');
        if (index > 0) {
            // Checks the first service code character; in the example above it is 2, so the card
            // counts as chip.
            if (index + 5 < track2Data.length()) {
                char cardType = track2Data.charAt(index + 5);
                return cardType == '2' || cardType == '6';
            }

            return false;
        }

        return false;
    }

    /**
     * 拿到磁道二的卡号
     * @param track2Data 磁道二信息
     * @return 卡号
     */
    public static String getCardNumber(String track2Data) {
        if (TextUtils.isEmpty(track2Data)) {
            return null;
        }

        int index = track2Data.toUpperCase().replaceAll("D", "=").indexOf('=');
        if (index > 0) {
            // Returns everything before the separator, with no length or digit check.
            return track2Data.substring(0, index);
        }

        return null;
    }
}
