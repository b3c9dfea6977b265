package sibs.pedsdkandroidlib.framework.helpers.modifiers;

/**
 * Class used for conversions from String, hex, int, etc (Big Endian).
 */
public final class NumericHelper {
	/** Integer is bigger than possible. */
	private static final String EXCEEDED_INT_MESSAGE = "Number is bigger than possible for an integer";
	/** Long is bigger than possible. */
	private static final String EXCEEDED_LONG_MESSAGE = "Number is bigger than possible for a long";
	/** Invalid BCD. */
	private static final String INVALID_BCD_MESSAGE = "invalid bcd format: ";
	/** String is not even. */
	private static final String HEX_STRING_IS_NOT_EVEN_LENGTH = "string is not even: length = ";

	private NumericHelper() {
	}

	/**
	 * Returns a numeric value, determined by {@code length} BCD bytes starting at position {@code offset} on array {@code val}.<br>
	 * Each BCD digit is a numeric digit represented with 4 bits.
	 *
	 * @param val    array of bytes.
	 * @param offset byte array starting index.
	 * @param length number of BCD bytes.
	 * @return the integer value of the given byte array.
	 */
	public static int bcdToInt(final byte[] val, final int offset, final int length) {
		int num = 0;
		for (int i = 0; i < length; i++) {
			// get byte
			final byte valor = (byte) (val[offset + i] & ByteHelper.ALL_BITS);
			// get higher nibble
			final int highNibble = (valor & ByteHelper.HIGH_NIBBLE) >> ByteHelper.BITS_PER_NIBBLE;
			// get lower nibble
			final int lowNibble = valor & ByteHelper.LOW_NIBBLE;

			// verify if it is a valid bcd
			if (highNibble >= 10 || lowNibble >= 10) {
				throw new NumberFormatException(NumericHelper.INVALID_BCD_MESSAGE + valor);
			}

			int tmp = num;
			num = num * 10 + highNibble;
			if (num != (long) tmp * 10 + highNibble) {
				throw new NumberFormatException(NumericHelper.EXCEEDED_INT_MESSAGE);
			}

			tmp = num;
			num = num * 10 + lowNibble;
			if (num != (long) tmp * 10 + lowNibble) {
				throw new NumberFormatException(NumericHelper.EXCEEDED_INT_MESSAGE);
			}
		}
		return num;
	}

	/**
	 * Returns a numeric long value, determined by {@code numNibble} BCD bytes starting at position {@code offset} on array {@code val}.<br>
	 * Each BCD digit is a numeric digit represented with 4 bits.
	 *
	 * @param val       array of bytes.
	 * @param offset    byte array starting index.
	 * @param numNibble number of BCD bytes.
	 * @return the long value of the given byte array.
	 */
	public static long bcdToLong(final byte[] val, final int offset, final int numNibble) {
		long num = 0;
		for (int i = 0; i < numNibble; i++) {
			// get byte
			final byte valor = (byte) (val[offset + i] & ByteHelper.ALL_BITS);
			// get higher nibble
			final int highNibble = (valor & ByteHelper.HIGH_NIBBLE) >> ByteHelper.BITS_PER_NIBBLE;
			// get lower nibble
			final int lowNibble = valor & ByteHelper.LOW_NIBBLE;

			// verify if it is a valid bcd
			if (highNibble >= 10 || lowNibble >= 10) {
				throw new NumberFormatException(NumericHelper.INVALID_BCD_MESSAGE + valor);
			}

			long tmp = num;
			num = num * 10 + highNibble;
			if (num / 10 != tmp) {
				throw new NumberFormatException(NumericHelper.EXCEEDED_LONG_MESSAGE);
			}

			tmp = num;
			num = num * 10 + lowNibble;
			if (num / 10 != tmp) {
				throw new NumberFormatException(NumericHelper.EXCEEDED_LONG_MESSAGE);
			}
		}
		return num;
	}

	/**
	 * Returns a string value, determined by {@code length} BCD bytes starting at position {@code offset} on array {@code val}.
	 *
	 * @param val    Bcd bytes.
	 * @param offset Offset to start reading from.
	 * @param length Number of bytes to read.
	 * @return The corresponding string.
	 */
	public static String bcdToString(final byte[] val, final int offset, final int length) {
		final String bcd = HexHelper.toHexString(val, offset, length);
		if (!NumericHelper.isNumeric(bcd)) {
			throw new NumberFormatException(NumericHelper.INVALID_BCD_MESSAGE + bcd);
		}
		return bcd;
	}

	/**
	 * Get the next base 2 value.
	 *
	 * @param value input value.
	 * @return The power of 2 just after number.
	 */
	public static int getNextBase2Value(final int value) {
		final int i = Integer.numberOfLeadingZeros(0) - Integer.numberOfLeadingZeros(value);
		return value == 1 << (i - 1) ? value : 1 << i;
	}

	/**
	 * Get the number of digits of an integer.
	 *
	 * @param value input value.
	 * @return number of digits.
	 */
	public static int getNumberOfDigits(final int value) {
		return NumericHelper.getNumberOfDigits((long) value);
	}

	/**
	 * Verifies if a given String contains only an integer.
	 *
	 * @param s string.
	 * @return {@code true} if String only contains an integer, {@code false} on another case.
	 */
	public static boolean isInteger(final String s) {
		return s.matches("-?\\d+");
	}

	/**
	 * Verifies if a string containing only digits.
	 *
	 * @param s string.
	 * @return {@code true} in case s only has digits it is a valid numeric string, {@code false} otherwise.
	 */
	public static boolean isNumeric(final String s) {
		for (int i = 0; i < s.length(); i++) {
			final char c = s.charAt(i);
			if (c < '0' || c > '9') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Converts a integer value into a byte array.
	 *
	 * @param value    integer value.
	 * @param numBytes number of bytes needed for conversion.
	 * @return result.
	 */
	public static byte[] toBcd(final int value, final int numBytes) {
		return NumericHelper.toBcd((long) value, numBytes);
	}

	/**
	 * Converts a integer value into a byte array.
	 *
	 * @param value    integer value.
	 * @param val      array of bytes.
	 * @param offset   byte array starting index to write the result into the array.
	 * @param numBytes number of bytes to write.
	 */
	public static void toBcd(final int value, final byte[] val, final int offset, final int numBytes) {
		NumericHelper.toBcd((long) value, val, offset, numBytes);
	}

	/**
	 * Converts a non-negative integer numeric value into the corresponding byte array (BCD).
	 *
	 * @param value integer value.
	 * @return BCD format of the received value.
	 */
	public static byte[] toBcd(final int value) {
		return NumericHelper.toBcd((long) value);
	}

	/**
	 * Converts a {@code String} with digits to a right padded byte array with a maximum length of {@code length} digits.
	 *
	 * @param val    receives a {@code String} with digits.
	 * @param length maximum length of field.
	 * @return BCD value right padded with 'F' up to the number of bytes required.
	 */
	public static byte[] toBcdPaddingRight(final String val, final int length) {
		final int requiredLength = Math.min(length, val.length());
		final byte[] data = new byte[requiredLength / 2 + requiredLength % 2];
		NumericHelper.toBcdPaddingRight(val.substring(0, requiredLength), data, 0, data.length);
		return data;
	}

	/**
	 * Converts a byte array to an integer.<br>
	 * The conversion is made with {@code length} numbers of bytes starting at position {@code offset} in the array.
	 *
	 * @param val    array of bytes.
	 * @param offset byte array starting index.
	 * @param length number of desired bytes.
	 * @return the integer value of the selected byte array.
	 */
	public static int toInt(final byte[] val, final int offset, final int length) {
		return (int) NumericHelper.toLong(val, offset, length);
	}

	/**
	 * Converts a byte array to a long.<br>
	 * The conversion is made with {@code length} numbers of bytes starting at position {@code offset} in the array.
	 *
	 * @param val    array of bytes.
	 * @param offset byte array starting index.
	 * @param length number of desired bytes.
	 * @return the long value of the selected byte array.
	 */
	public static long toLong(final byte[] val, final int offset, final int length) {
		long bits = 0;

		for (int i = 0; i < length; i++) {
			bits = (bits << ByteHelper.BITS_PER_BYTE) | (val[offset + i] & ByteHelper.ALL_BITS);
		}

		return bits;
	}

	/**
	 * Get the number of digits of an integer.
	 *
	 * @param value input value.
	 * @return number of digits.
	 */
	private static int getNumberOfDigits(final long value) {
		return value == 0 ? 1 : (int) Math.log10(value) + 1;
	}

	/**
	 * Converts an integer value into a byte array.
	 *
	 * @param value    integer value.
	 * @param val      array of bytes.
	 * @param offset   byte array starting index to write the result into the array.
	 * @param numBytes number of bytes needed for conversion.
	 * @return result.
	 */
	private static int toBcd(final long value, final byte[] val, final int offset, final int numBytes) {
		long val2 = value;
		for (int i = numBytes - 1; i >= 0; i--) {
			final int temp = (int) (val2 % 100);
			val[offset + i] = (byte) (((temp % 10) & ByteHelper.ALL_BITS) | (temp / 10 << ByteHelper.BITS_PER_NIBBLE));

			val2 /= 100;
		}
		return numBytes;
	}

	/**
	 * Converts a {@code String} with digits to a right padded byte array.
	 *
	 * @param val     receives a {@code String} with digits.
	 * @param data    output byte array.
	 * @param offset  byte array starting index to write the result into the array.
	 * @param maxSize number of bytes to write.
	 */
	private static void toBcdPaddingRight(final String val, final byte[] data, final int offset, final int maxSize) {
		if (maxSize == 0) {
			return;
		}

		final String rightPadded = StringHelper.rightPad(val, maxSize * 2, 'F');

		final int count = rightPadded.length();
		final boolean isNumeric = NumericHelper.isNumeric(val);

		if (count % 2 != 0) {
			throw new NumberFormatException(NumericHelper.HEX_STRING_IS_NOT_EVEN_LENGTH + count);
		} else if (!isNumeric) {
			throw new NumberFormatException(NumericHelper.INVALID_BCD_MESSAGE + val);
		} else {
			for (int i = 0; i < count; i = i + 2) {
				final char highNibble = rightPadded.charAt(i);
				final char lowNibble = rightPadded.charAt(i + 1);

				data[i / 2 + offset] = (byte) ((Character.digit(highNibble, 10) << ByteHelper.BITS_PER_NIBBLE) & ByteHelper.HIGH_NIBBLE | (Character.digit(lowNibble, 10) & ByteHelper.LOW_NIBBLE));
			}
		}
	}

	/**
	 * Converts a non-negative integer numeric value into the corresponding byte array (BCD).
	 *
	 * @param value    integer value.
	 * @param numBytes number of bytes needed for conversion.
	 * @return result.
	 */
	private static byte[] toBcd(final long value, final int numBytes) {
		final byte[] data = new byte[numBytes];
		NumericHelper.toBcd(value, data, 0, numBytes);
		return data;
	}

	/**
	 * Converts a non-negative integer numeric value into the corresponding byte array (BCD).
	 *
	 * @param value integer value.
	 * @return BCD format of the received value.
	 */
	private static byte[] toBcd(final long value) {
		final int nrDigits = NumericHelper.getNumberOfDigits(value);
		return NumericHelper.toBcd(value, (nrDigits / 2) + (nrDigits % 2));
	}

	/**
	 * Converts a {@code String} with digits into a byte array.
	 *
	 * @param val receives a {@code String} with digits.
	 * @return BCD value.
	 */
	public static byte[] toBcd(final String val) {
		return NumericHelper.toBcd(val, val.length());
	}

	/**
	 * Converts a {@code String} with digits to a left padded byte array with a maximum length of {@code length} digits.
	 *
	 * @param val    receives a {@code String} with digits.
	 * @param length maximum length of field.
	 * @return BCD value left padded with '0' up to the number of bytes required.
	 */
	private static byte[] toBcd(final String val, final int length) {
		final int requiredLength = Math.min(length, val.length());
		final byte[] data = new byte[requiredLength / 2 + requiredLength % 2];
		NumericHelper.toBcd(val, data, 0, data.length);
		return data;
	}

	/**
	 * Converts a {@code String} with digits to a byte array left padded with '0'.
	 *
	 * @param val     receives a {@code String} with digits.
	 * @param data    output byte array.
	 * @param offset  byte array starting index to write the result into the array.
	 * @param maxSize number of bytes to write.
	 */
	private static void toBcd(final String val, final byte[] data, final int offset, final int maxSize) {
		if (maxSize == 0) {
			return;
		}

		final String leftPadded = StringHelper.leftPad(val, maxSize * 2, '0');

		final int count = leftPadded.length();
		final boolean isNumeric = NumericHelper.isNumeric(val);

		if (count % 2 != 0) {
			throw new NumberFormatException(NumericHelper.HEX_STRING_IS_NOT_EVEN_LENGTH + count);
		} else if (!isNumeric) {
			throw new NumberFormatException(NumericHelper.INVALID_BCD_MESSAGE + val);
		} else {
			for (int i = 0; i < count; i = i + 2) {
				final char highNibble = leftPadded.charAt(i);
				final char lowNibble = leftPadded.charAt(i + 1);

				data[i / 2 + offset] = (byte) ((Character.digit(highNibble, 10) << ByteHelper.BITS_PER_NIBBLE) & ByteHelper.HIGH_NIBBLE | (Character.digit(lowNibble, 10) & ByteHelper.LOW_NIBBLE));
			}
		}
	}

	/**
	 * Get the maximum value for a given number of digits.
	 *
	 * @param noDecimalPlaces number of digits of the number.
	 * @return the highest value it a number can assume.
	 */
	public static long getMaxDecimalValue(final int noDecimalPlaces) {
		long result = 1;
		for (int i = 0; i < noDecimalPlaces; i++) {
			result *= 10;
		}
		// if it overflows
		if (result < 0) {
			return Long.MAX_VALUE;
		}
		result--;
		return result;
	}
}
