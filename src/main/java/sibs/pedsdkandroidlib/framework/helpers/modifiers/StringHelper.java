package sibs.pedsdkandroidlib.framework.helpers.modifiers;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Class used to help using Strings.
 */
public final class StringHelper {

	/** String invalid number. */
	private static final String INVALID_NUMBER_MESSAGE = "invalid characters for an number: ";

	/** Constant 0's ASCII character value: {@value StringHelper#CHAR_0}. */
	public static final int CHAR_0 = 0x30;

	/** Constant 9's ASCII character value: {@value StringHelper#CHAR_9}. */
	public static final int CHAR_9 = 0x39;

	/** Constant A's ASCII character value: {@value StringHelper#CHAR_A}. */
	public static final int CHAR_A = 0x41;

	/** Constant F's ASCII character value: {@value StringHelper#CHAR_F}. */
	public static final int CHAR_F = 0x46;

	public static final Charset ISO_8859_1_CHARSET = StandardCharsets.ISO_8859_1;

	private StringHelper(){
        super();
    }

	/**
	 * Return a formatted string by joining left to right of the two strings, the left hand string should be left flushed and the right side
	 * should be right flushed. The two string will be separated in order to accommodate the input maximum length parameter
	 *
	 * @param left
	 *            The left string be left flushed
	 * @param right
	 *            The right string to be right flushed
	 * @param maxStrLen
	 *            A Maximum length for the resultant string
	 *
	 * @return The formatted string
	 */
	public static String addWhiteSpaceBetweenString(final String left, final String right, final int maxStrLen) {

		final String separator = new String(new char[maxStrLen]).replace('\0', ' ');
		final StringBuilder result = new StringBuilder(left);
		int separatorLen = 0;

		if ((left.length() + right.length()) >= maxStrLen) {
			separatorLen = maxStrLen - right.length();
			result.append("\n");
		} else {
			separatorLen = maxStrLen - (left.length() + right.length());
		}

		result.append(separator.substring(0, separatorLen));
		result.append(right);
		return result.toString();
	}

	/**
	 * Returns the received string with the first letter capitalized.
	 * 
	 * @param str
	 *            the string to capitalize.
	 * @return the capitalized string.
	 */
	public static String capitalize(final String str) {
		return str.substring(0, 1).toUpperCase() + str.substring(1);
	}

	private static int indexOfAnyBut(final String str, final String searchChars) {
		if (StringHelper.isEmpty(str) || StringHelper.isEmpty(searchChars)) {
			return -1;
		}
		for (int i = 0; i < str.length(); ++i) {
			if (searchChars.indexOf(str.charAt(i)) < 0) {
				return i;
			}
		}
		return -1;
	}

	public static boolean isEmpty(final String str) {
		return str == null || str.length() == 0;
	}

	private static int lastIndexOfAnyBut(final String str, final String searchChars) {
		if (StringHelper.isEmpty(str) || StringHelper.isEmpty(searchChars)) {
			return -1;
		}
		for (int i = str.length() - 1; i >= 0; --i) {
			if (searchChars.indexOf(str.charAt(i)) < 0) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Left pad.
	 *
	 * @param str
	 *            string to be padded.
	 * @param size
	 *            full size of the string.
	 * @return padded string with {@code size} length and padded with spaces.
	 */
	public static String leftPad(final String str, final int size) {
		return StringHelper.leftPad(str, size, ' ');
	}

	/**
	 * Removes the excess spaces.
	 *
	 * @param str
	 *            the str
	 *
	 * @return the string
	 */
	public static String removeExcessSpaces(String str) {
		do {
			final String pattern = "  ";
			if (!str.contains(pattern)) {
				return str;
			}
			str = str.replace(pattern, "");
		} while (true);
	}

	/**
	 * Removes padded chars left side.
	 *
	 * @param str
	 *            string to be evaluated.
	 * @param padChar
	 *            char used to pad the string.
	 * @return String with out pad (left side only).
	 */
	public static String removeLeftPad(final String str, final char padChar) {
		final int pos = StringHelper.indexOfAnyBut(str, String.valueOf(padChar));
		if (pos < 0) {
			return str;
		}
		return str.substring(pos);
	}

	/**
	 * Removes padded chars right side.
	 *
	 * @param str
	 *            string to be evaluated.
	 * @param padChar
	 *            char used to pad the string.
	 * @return String with out pad (right side only).
	 */
	public static String removeRightPad(final String str, final char padChar) {
		final int pos = StringHelper.lastIndexOfAnyBut(str, String.valueOf(padChar));
		if (pos < 0) {
			return str;
		}
		return str.substring(0, pos + 1);
	}

	/**
	 * Right pad.
	 *
	 * @param str
	 *            string to be padded.
	 * @param size
	 *            full size of the string.
	 * @return padded string with {@code size} length and padded with spaces.
	 */
	public static String rightPad(final String str, final int size) {
		return StringHelper.rightPad(str, size, ' ');
	}

	/**
	 * Converts a byte array to a corresponding decimal string.
	 *
	 * @param value
	 *            byte array.
	 *
	 * @return the string of the whole byte array.
	 */
	public static String toNumericString(final byte[] value) {
		return StringHelper.toNumericString(value, 0, value.length);
	}

	/**
	 * Create a string of a {@code separator} separated list of {@code strings}.
	 *
	 * @param strings
	 *            list of strings to be converted.
	 * @param separator
	 *            separator string.
	 * @return The separated string.
	 */
	public static String toSeparatedList(final String[] strings, final String separator) {
		if (strings == null || strings.length == 0) {
			return "";
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < strings.length - 1; i++) {
			sb.append(strings[i]).append(separator);
		}
		sb.append(strings[strings.length - 1]);
		return sb.toString();
	}

	/**
	 * Converts a long to a string.
	 *
	 * @param value
	 *            long value.
	 *
	 * @return string corresponding to the long value.
	 */
	public static String toString(final Long value) {
		return Long.toString(value);
	}

	/**
	 * Left pad.
	 *
	 * @param str
	 *            string to be padded.
	 * @param size
	 *            full size of the string.
	 * @param padChar
	 *            char used to pad the string.
	 * @return padded string with {@code size} length and padded with {@code padChar}.
	 */
	public static String leftPad(final String str, final int size, final char padChar) {
		if (size <= str.length()) {
			return str;
		}
		final char[] data = new char[size];
		final int pads = size - str.length();
		Arrays.fill(data, 0, pads, padChar);
		str.getChars(0, str.length(), data, pads);
		return new String(data);
	}

	/**
	 * Right pad.
	 *
	 * @param str
	 *            string to be padded.
	 * @param size
	 *            full size of the string.
	 * @param padChar
	 *            char used to pad the string.
	 * @return padded string with {@code size} length and padded with {@code padChar}.
	 */
	public static String rightPad(final String str, final int size, final char padChar) {
		if (size <= str.length()) {
			return str;
		}
		final char[] data = new char[size];
		str.getChars(0, str.length(), data, 0);
		Arrays.fill(data, str.length(), size, padChar);
		return new String(data);
	}

	/**
	 * Converts a long to a string with a given left-padding - padded with '0'.
	 *
	 * @param value
	 *            long value.
	 * @param size
	 *            the size
	 *
	 * @return string corresponding to the long value with a specific size.
	 */
	public static String toString(final Long value, final int size) {
		return StringHelper.toString(value.longValue(), size);
	}

	/**
	 * Converts a long to a string.
	 *
	 * @param value
	 *            long value.
	 *
	 * @return string corresponding to the long value.
	 */
	public static String toString(final long value) {
		return Long.toString(value);
	}

	/**
	 * Converts a byte array to a corresponding decimal string.
	 *
	 * @param value
	 *            byte array.
	 * @param begin
	 *            byte array starting index.
	 * @param end
	 *            number of bytes to convert.
	 * @return the string of {@code end} bytes starting at index {@code begin}.
	 */
	private static String toNumericString(final byte[] value, final int begin, final int end) {
		if (end == 0) {
			return "";
		}

		final String str = StringHelper.toString(value, begin, end);

		if (NumericHelper.isNumeric(str)) {
			return str;
		}

		throw new NumberFormatException(StringHelper.INVALID_NUMBER_MESSAGE + str);
	}

	/**
	 * Converts a long to a string with a given left-padding - padded with '0'.
	 *
	 * @param value
	 *            long value.
	 * @param size
	 *            the size
	 * @return string corresponding to the long value with a specific size.
	 */
	public static String toString(final long value, final int size) {
		return StringHelper.leftPad(Long.toString(value), size, '0');
	}

	/**
	 * Converts a byte array to its string representation.
	 *
	 * @param str
	 *            the str
	 *
	 * @return String with bytes.
	 */
	public static String toString(final byte[] str) {
		return StringHelper.toString(str, 0, str.length);
	}

	/**
	 * Converts an integer to a string.
	 *
	 * @param value
	 *            Integer object.
	 * @return string corresponding to the integer.
	 */
	public static String toString(final Integer value) {
		return Integer.toString(value.intValue());
	}

	/**
	 * Gets the string of {@code end} bytes starting at index {@code begin}.
	 *
	 * @param str
	 *            array with possible valid bytes.
	 * @param begin
	 *            start index in the array.
	 * @param end
	 *            number of bytes to read.
	 * @return extracted string, or an empty string on error.
	 */
	public static String toString(final byte[] str, final int begin, final int end) {
		try {
			final char[] text = new char[end];
			for (int i = 0; i < end; i++) {
				text[i] = (char) (str[i + begin] & ByteHelper.ALL_BITS);
			}
			return new String(text);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Gets the string value of an integer.
	 *
	 * @param value
	 *            Integer value.
	 * @return string corresponding to the integer.
	 */
	public static String toString(final int value) {
		return Integer.toString(value);
	}

	/**
	 * Converts an integer to a string with a given left-padding - padded with '0'.
	 *
	 * @param value
	 *            Integer object.
	 * @param size
	 *            the size
	 * @return string corresponding to the integer with a specific size.
	 */
	public static String toString(final Integer value, final int size) {
		return StringHelper.toString(value.intValue(), size);
	}

	/**
	 * Converts a integer to a string with a given left-padding - padded with '0'.
	 *
	 * @param value
	 *            Integer value.
	 * @param size
	 *            the size
	 * @return string corresponding to the integer value with a specific size.
	 */
	public static String toString(final int value, final int size) {
		final String str = Integer.toString(value);
		return StringHelper.leftPad(str, size, '0');
	}
}
