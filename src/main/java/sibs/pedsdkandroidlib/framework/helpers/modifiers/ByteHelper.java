/*
 * Utilities for building and searching binary data: concatenation, big-endian encoding of integers
 * into a minimal or fixed byte count, hex-string decoding, 8-byte block padding and pattern
 * search. indexOf runs a Knuth-Morris-Pratt scan over a prefix table from computeFailure, and
 * lastIndexOf repeats that scan from just past each match. The public static constants are mutable
 * and supply the masks and shifts used by hex decoding and integer encoding.
 */
package sibs.pedsdkandroidlib.framework.helpers.modifiers;

import java.util.Arrays;

/**
 * Byte array(s) utils
 *
 */
public final class ByteHelper {

    private static final String INVALID_NUMBER_MESSAGE = "invalid characters for an number: ";
    private static final String INVALID_HEX_MESSAGE = "invalid characters for an hexadecimal number: ";
    private static final String HEX_STRING_IS_NOT_EVEN_LENGTH = "string is not even: length = ";

    public static int LOW_NIBBLE = 15;
    /**
     * Evaluates to 240 (0xF0), the upper four bits of a byte; ALL_BITS evaluates to 255.
     */
    public static int HIGH_NIBBLE = (int) (LOW_NIBBLE * Math.pow(2, 4));
    public static int ALL_BITS = (int) (Math.pow(2, 8) - 1);
    public static int BITS_PER_NIBBLE = 4;
    public static int BITS_PER_BYTE = 8;

    /**
     * failure[i] is the length of the longest proper prefix of pattern that is also a suffix of
     * pattern[0..i]; for {1,2,1,2,3} the table is {0,0,1,2,0}.
     */
    private static int[] computeFailure(byte[] pattern) {
        int j = 0;
        int i;
        int[] failure = new int[pattern.length];

        for (i = 1; i < pattern.length; i++) {
            while (j > 0 && pattern[j] != pattern[i]) {
                j = failure[j - 1];
            }
            if (pattern[j] == pattern[i]) {
                j++;
            }
            failure[i] = j;
        }

        return failure;
    }

    public static byte[] concat(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new IllegalArgumentException();
        } else {
            byte[] c = new byte[a.length + b.length];
            System.arraycopy(a, 0, c, 0, a.length);
            System.arraycopy(b, 0, c, a.length, b.length);
            return c;
        }
    }

    public static void copy(byte[] src, int srcPos, byte[] dest, int destPos, int length) {
        System.arraycopy(src, srcPos, dest, destPos, length);
    }

    public static int getLengthInByteFormat(int number) {
        return getLengthInByteFormat((long) number);
    }

    /**
     * Finds the smallest n with 2^n > number, then rounds up to whole bytes: 255 needs 8 bits, one
     * byte; 256 needs 9 bits, two bytes. The 63-bit cap stops the shift from wrapping negative;
     * zero and negative numbers give 0.
     */
    private static int getNumberOfBytes(long number) {
        int maxBits = 0;
        while (maxBits < Long.SIZE - 1 && (1L << maxBits) <= number) {
            maxBits++;
        }

        int fullBytes = maxBits / BITS_PER_BYTE;
        int hasOverBits = (maxBits % BITS_PER_BYTE) > 0 ? 1 : 0;
        return fullBytes + hasOverBits;
    }

    /**
     * The output length is half the input length, so an odd-length string throws
     * NumberFormatException and an empty string returns an empty array.
     */
    public static byte[] hexStringToByteArray(String input) {
        byte[] result = new byte[input.length() / 2];
        hexStringToByteArray(input, result, 0, (input.length() / 2));
        return result;
    }

    public static byte[] increment(byte[] bytes, byte[] value) {
        byte[] result = new byte[bytes.length + 1];
        int index = 0;
        byte sum = 1;

        for (byte b : value) {
            result[index] = (byte) (b ^ sum);
            sum = (byte) (sum & b);
            index++;
        }

        if (sum == 0) {
            return Arrays.copyOf(result, bytes.length);
        } else {
            result[index] = 1;
            return result;
        }
    }

    public static int indexOf(byte[] input, byte[] pattern) {
        return indexOf(input, 0, pattern);
    }

    public static int lastIndexOf(byte[] input, byte[] pattern) {
        return lastIndexOf(input, 0, pattern);
    }

    public static void mask(byte[] input, int pos, int length, byte rep) {
        Arrays.fill(input, pos, pos + length, rep);
    }

    /**
     * Appends 0x80 and then zeros up to the next multiple of 8, so 5 bytes grow to 8; input
     * already a multiple of 8, empty included, gains a full extra block, so 8 bytes grow to 16.
     */
    public static byte[] padding8(byte[] input) {
        int extraBytesAfter8BytesMultiple = input.length % 8;
        byte[] pad = new byte[8 - extraBytesAfter8BytesMultiple];
        pad[0] = (byte) 0x80;
        return concat(input, pad);
    }

    /**
     * Keeps only the low eight bits of each char, so characters above 0xFF lose their high bits.
     */
    public static byte[] toBytes(String string) {
        int length = string.length();
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) string.charAt(i);
        }
        return result;
    }

    private static byte[] toNumericBytes(String number) {
        if (number.length() == 0) {
            return new byte[0];
        } else if (!NumericHelper.isNumeric(number)) {
            throw new NumberFormatException(INVALID_NUMBER_MESSAGE + number);
        } else {
            return toBytes(number);
        }
    }

    /**
     * Zero still takes one byte, but negative numbers report 0, so toBytes(long) returns an empty
     * array for them.
     */
    public static int getLengthInByteFormat(long number) {
        if (number == 0) {
            return 1;
        } else {
            return getNumberOfBytes(number);
        }
    }

    /**
     * Returns the start of the first match at or after offset; pattern {1,2,3} in {1,2,1,2,3} is
     * found at 2. An empty pattern, or an offset at or past the end, gives -1.
     */
    public static int indexOf(byte[] input, final int offset, byte[] pattern) {
        int i, j;

        if (input.length <= offset || pattern.length <= 0) {
            return -1;
        }

        int[] failure = computeFailure(pattern);
        j = 0;
        for (i = offset; i < input.length; i++) {
            while (j > 0 && pattern[j] != input[i]) {
                j = failure[j - 1];
            }
            if (pattern[j] == input[i]) {
                j++;
            }
            if (j == pattern.length) {
                return i - pattern.length + 1;
            }
        }

        return -1;
    }

    /**
     * Each search restarts after the end of the previous match, so matches never overlap: in
     * {1,1,1}, the pattern {1,1} is last found at 0, not 1.
     */
    private static int lastIndexOf(byte[] input, int offset, byte[] pattern) {
        int last = -1;
        int index = 0;
        while (index >= 0) {
            index = indexOf(input, offset, pattern);
            if (index >= 0) {
                offset = index + pattern.length;
                last = index;
            }
        }
        return last;
    }

    private static void hexStringToByteArray(String input, byte[] result, int resultOffset, int maxNumberOfBytes) {
        if (maxNumberOfBytes == 0)
            return;
        int inputLength = input.length();
        int numberOfBytes = 2 * maxNumberOfBytes;


        if (inputLength < numberOfBytes) {
            input = StringHelper.leftPad(input, numberOfBytes, '0');
        }
        int length = input.length();
        if (length % 2 != 0) {
            throw new NumberFormatException(HEX_STRING_IS_NOT_EVEN_LENGTH + length);
        } else if (!HexHelper.isHex(input)) {
            throw new NumberFormatException(INVALID_HEX_MESSAGE + input);
        } else {
            for (int i = 0; i < length; i += 2) {
                char leadingDigit = input.charAt(i);
                char trailingDigit = input.charAt(i + 1);
                // Each pair of hex digits forms one byte with the leading digit in the high
                // nibble: "A5" gives 10 << 4 = 160, ORed with 5, giving 0xA5.
                int digit = Character.digit(leadingDigit, 16) << BITS_PER_NIBBLE;
                int digit2 = Character.digit(trailingDigit, 16);
                result[i / 2 + resultOffset] = (byte) ((digit & HIGH_NIBBLE) | (digit2 & LOW_NIBBLE));
            }
        }
    }

    public static int toBytes(String value, byte[] result, int resultOffset) {
        byte[] array = toBytes(value);
        System.arraycopy(array, 0, result, resultOffset, array.length);
        return array.length;
    }

    public static byte[] toBytes(int number) {
        return toBytes((long) number);
    }

    public static byte[] toBytes(int number, int length) {
        return toBytes((long) number, length);
    }

    public static int toBytes(int number, byte[] result, int resultOffset, int length) {
        toBytes((long) number, result, resultOffset, length);
        return length;
    }

    public static int toNumericBytes(String number, byte[] result, int resultOffset) {
        byte[] array = toNumericBytes(number);
        System.arraycopy(array, 0, result, resultOffset, array.length);
        return array.length;
    }

    public static byte[] toBytes(long number) {
        return toBytes(number, getLengthInByteFormat(number));
    }

    public static byte[] toBytes(long number, int length) {
        byte[] result = new byte[length];
        toBytes(number, result, 0, length);
        return result;
    }

    public static int toBytes(long number, byte[] result, int resultOffset) {
        int length = getLengthInByteFormat(number);
        return toBytes(number, result, resultOffset, length);
    }

    /**
     * Writes the low length bytes of number big-endian and drops higher ones: 0x1234 with length 3
     * gives {0x00,0x12,0x34}, and with length 1 gives {0x34}. Because the shift is signed, -1 with
     * length 2 gives {0xFF,0xFF}. Throws if fewer than length bytes remain after resultOffset.
     */
    public static int toBytes(long number, byte[] result, int resultOffset, int length) {
        if (result.length - resultOffset < length) {
            throw new ArrayIndexOutOfBoundsException(result.length + length);
        }

        long mask = ByteHelper.ALL_BITS;
        for (int i = length - 1; i >= 0; i--) {
            result[i + resultOffset] = (byte) (number & mask);
            number >>= ByteHelper.BITS_PER_BYTE;
        }
        return length;
    }
}
