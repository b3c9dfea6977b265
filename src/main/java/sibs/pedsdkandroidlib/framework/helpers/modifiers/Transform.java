/*
 * Converts between raw bytes and a text form in which printable ASCII stays as characters and
 * every other byte becomes a bracketed two-digit hex group. The hex-string entry points wrap both
 * directions using ByteHelper and HexHelper.
 */
package sibs.pedsdkandroidlib.framework.helpers.modifiers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Transform {

    private static final int VAX_MASK_SIZE = 4;

    private static final int NON_PRINTABLE_MAX_LOW_RANGE = 32;

    private static final int NON_PRINTABLE_MIN_HIGH_RANGE = 127;

    private Transform() {
    }

    public static String hexStringToVaxFormat(String hexString) {

        return toVaxFormat(ByteHelper.hexStringToByteArray(hexString));
    }

    public static String toVaxFormat(byte[] bytes) {

        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {

            int c = (b & ByteHelper.ALL_BITS);
            // Only bytes from 32 to 127 inclusive are copied as characters; for example, 0x41 0x0A
            // gives A followed by the bracketed hex group for 0x0A.
            if (c < NON_PRINTABLE_MAX_LOW_RANGE || c > NON_PRINTABLE_MIN_HIGH_RANGE) {
                text.append('<');
                text.append(HexHelper.toHexString(b, 2));
                text.append('>');
            } else {

                text.append((char) b);
            }
        }
        return text.toString();
    }

    /**
     * Walks each '<' in turn. When the character three places after it is '>', the text before the
     * '<' is emitted and the two characters between the brackets are decoded as hex. Otherwise the
     * '<' is kept as a literal and the scan resumes after it. Example: A<0A>B yields A, the byte
     * 0x0A, then B.
     */
    private static byte[] vaxFormatToBytes(String buffer) throws IOException {

        int start = 0;
        int end = 0;

        ByteArrayOutputStream raw = new ByteArrayOutputStream();

        while (end != -1) {
            end = buffer.indexOf('<', start);
            if (end == -1) {
                // No '<' is left, so end is -1, the loop condition stops the scan, and the
                // remaining text is written below.
                continue;
            }
            // an incomplete "<XX>" group at the end is kept as plain text
            if (buffer.length() < end + VAX_MASK_SIZE) {
                break;
            }
            if (buffer.charAt(end + VAX_MASK_SIZE - 1) == '>') {
                raw.write(ByteHelper.toBytes(buffer.substring(start, end)));
                String newStr = buffer.substring(end + 1, end + VAX_MASK_SIZE - 1);
                raw.write(ByteHelper.hexStringToByteArray(newStr));
                start = end + VAX_MASK_SIZE;
            } else {
                raw.write(ByteHelper.toBytes(buffer.substring(start, end + 1)));
                start = end + 1;
            }
        }

        String newStr = buffer.substring(start);
        raw.write(ByteHelper.toBytes(newStr));

        return raw.toByteArray();
    }

    public static String vaxFormatToHexString(String buffer) throws IOException {

        return HexHelper.toHexString(vaxFormatToBytes(buffer));
    }
}
