package sibs.pedsdkandroidlib.framework.helpers.modifiers;

/**
 * Class used to help conversions with Hexadecimal values.
 */
public final class HexHelper {
	/** Constant Base 10. */
	public static final int BASE10 = 10;
	/** Constant Base 16. */
	public static final int BASE16 = 16;

	private HexHelper() {
	}

	/**
	 * Verifies if a given string is a hex value.
	 *
	 * @param str string containing an hex value.
	 * @return {@code true} if the string only contains hexadecimal characters, {@code false} otherwise.
	 */
	public static boolean isHex(final String str) {
		if (str == null || str.isEmpty()) {
			return false;
		}

		for (int i = 0; i < str.length(); i++) {
			final char c = Character.toUpperCase(str.charAt(i));

			if ((c < '0') || (c > '9' && c < 'A') || c > 'F') {
				return false;
			}
		}

		return true;
	}

	/**
	 * Converts an integer to a string containing an hex value.
	 *
	 * @param value integer to convert.
	 * @return string containing the converted hex value.
	 */
	public static String toHexString(final int value) {
		return toHexString((long) value);
	}

	/**
	 * Converts an integer to a string containing an hex value with a specific number of characters.
	 *
	 * @param value  integer to convert.
	 * @param length number of characters to return.
	 * @return string containing an hex value with a specific number of characters.
	 */
	public static String toHexString(final int value, final int length) {
		return toHexString((long) value, length);
	}

	/**
	 * Converts a long to a string containing an hex value.
	 *
	 * @param value long to convert.
	 * @return string containing the converted hex value.
	 */
	public static String toHexString(final Long value) {
		return toHexString(value.longValue());
	}

	/**
	 * Converts a long to a string containing an hex value, two characters per byte needed to hold it.
	 *
	 * @param value long to convert.
	 * @return string containing the converted hex value.
	 */
	private static String toHexString(final long value) {
		return toHexString(value, ByteHelper.getLengthInByteFormat(value) << 1);
	}

	/**
	 * Converts an integer to a string containing an hex value with {@code length} length.
	 *
	 * @param value  integer to convert.
	 * @param length number of characters to return.
	 * @return string containing an hex value with {@code length} characters.
	 */
	private static String toHexString(final long value, final int length) {
		long data = value;
		final char[] chars = new char[length];

		for (int i = length - 1; i >= 0; i -= 2) {
			final byte lowNibble = (byte) (data & ByteHelper.LOW_NIBBLE);
			final byte highNibble = (byte) ((data & ByteHelper.HIGH_NIBBLE) >> ByteHelper.BITS_PER_NIBBLE);

			chars[i] = (char) (lowNibble + (lowNibble < HexHelper.BASE10 ? '0' : 'A' - HexHelper.BASE10));
			if (i > 0) {
				chars[i - 1] = (char) (highNibble + (highNibble < HexHelper.BASE10 ? '0' : 'A' - HexHelper.BASE10));
			}

			data >>= ByteHelper.BITS_PER_BYTE;
		}

		return new String(chars);
	}

	/**
	 * Converts a byte array to a string containing an hex value.
	 *
	 * @param val array of bytes.
	 * @return string containing an hex value.
	 */
	public static String toHexString(final byte[] val) {
		try {
			return toHexString(val, 0, val.length);
		} catch (NullPointerException e) {
			e.getLocalizedMessage();
			return "";
		}
	}

	/**
	 * Converts a byte array to a string containing {@code length} hex values.
	 *
	 * @param val    array of bytes.
	 * @param offset byte array starting index.
	 * @param length number of hex values.
	 * @return string containing {@code length} hex values.
	 */
	public static String toHexString(final byte[] val, final int offset, final int length) {
		final char[] chars = new char[length << 1];

		int i = 0;
		int j = 0;
		while (i < length) {
			final byte highNibble = (byte) ((val[i + offset] >> ByteHelper.BITS_PER_NIBBLE) & ByteHelper.LOW_NIBBLE);
			final byte lowNibble = (byte) (val[i + offset] & ByteHelper.LOW_NIBBLE);

			chars[j++] = (char) (highNibble + (highNibble < HexHelper.BASE10 ? '0' : 'A' - HexHelper.BASE10));
			chars[j++] = (char) (lowNibble + (lowNibble < HexHelper.BASE10 ? '0' : 'A' - HexHelper.BASE10));

			i++;
		}

		return new String(chars);
	}
}
