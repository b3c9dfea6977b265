// Stand-in for the Dorvovan SDK's TlvUtils: BER-TLV encoding and tag lookup.
package com.dorvovan.common;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TlvUtils {

    /**
     * @return tag, BER length and value
     */
    public static byte[] getTLVData(String tag, byte[] value) {
        byte[] tagBytes = ByteUtils.hexString2ByteArray(tag);
        byte[] data = value == null ? new byte[0] : value;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tagBytes, 0, tagBytes.length);
        if (data.length < 0x80) {
            out.write(data.length);
        } else if (data.length <= 0xFF) {
            out.write(0x81);
            out.write(data.length);
        } else {
            out.write(0x82);
            out.write(data.length >> 8);
            out.write(data.length & 0xFF);
        }
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    /**
     * Walks the TLV data, constructed templates included, and returns the value of every
     * occurrence of the tag, in hex. Badly formed data ends the walk.
     */
    public static List<String> decodingTLV(String hexData, String tag) {
        List<String> values = new ArrayList<>();
        if (tag == null || tag.isEmpty()) {
            return values;
        }
        byte[] data = ByteUtils.hexString2ByteArray(hexData);
        collect(data, 0, data.length, tag.toUpperCase(), values);
        return values;
    }

    private static void collect(byte[] data, int start, int end, String tag, List<String> values) {
        int i = start;
        while (i < end) {
            if (data[i] == 0x00 || data[i] == (byte) 0xFF) {
                i++;
                continue;
            }
            int tagStart = i;
            boolean constructed = (data[i] & 0x20) != 0;
            if ((data[i++] & 0x1F) == 0x1F) {
                while (i < end && (data[i] & 0x80) != 0) {
                    i++;
                }
                i++;
            }
            if (i >= end) {
                return;
            }
            String currentTag = ByteUtils.byteArray2HexString(java.util.Arrays.copyOfRange(data, tagStart, i));
            int length = data[i++] & 0xFF;
            if (length > 0x80) {
                int count = length & 0x7F;
                length = 0;
                for (int n = 0; n < count; n++) {
                    if (i >= end) {
                        return;
                    }
                    length = (length << 8) | (data[i++] & 0xFF);
                }
            } else if (length == 0x80) {
                return;
            }
            if (i + length > end) {
                return;
            }
            if (currentTag.equals(tag)) {
                values.add(ByteUtils.byteArray2HexString(java.util.Arrays.copyOfRange(data, i, i + length)));
            } else if (constructed) {
                collect(data, i, i + length, tag, values);
            }
            i += length;
        }
    }
}
