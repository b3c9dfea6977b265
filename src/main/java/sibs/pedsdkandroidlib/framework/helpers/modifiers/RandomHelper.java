package sibs.pedsdkandroidlib.framework.helpers.modifiers;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is a helper class used to generate random values: Universally Unique Identifier; random generated numbers, booleans and characters.
 */
public class RandomHelper {
    // ############################################# PRIVATE CONSTANTS ################################################

    /** The Constant UUID, with all the characters allowed. */
    private static final String UUID = "0123456789ABCDEFGHJKMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz";
    /** The Constant UUID_BYTE, holding the bytes of the {@link RandomHelper#UUID} String, containing all the characters. */
    private static final byte[] UUID_BYTE = RandomHelper.UUID.getBytes();

    /** The Constant NUMBERS, holding all the number characters (0-9). */
    private static final String NUMBER_CHARACTERS = "0123456789";
    /** The Constant NUMBER_CHARACTERS_BYTE, holding the byte array, with all the number characters (0-9). */
    private static final byte[] NUMBER_CHARACTERS_BYTE = RandomHelper.NUMBER_CHARACTERS.getBytes();

    /** The Constant UPPERCASE_CHARACTERS, containing the allowed uppercase characters. */
    private static final String UPPERCASE_CHARACTERS = "ABCDEFGHJKMNPQRSTUVWXYZ";

    /** The Constant LOWERCASE_CHARACTERS, containing the allowed lowercase characters. */
    private static final String LOWERCASE_CHARACTERS = "abcdefghijkmnpqrstuvwxyz";

    /** The Constant SOME_SPECIAL_CHARACTERS, just a couple of characters that we want to generate. */
    private static final String SOME_SPECIAL_CHARACTERS = "!#$%&=?@*+-_";

    /** The Constant HEX_CHARACTERS, holding all the possible hexadecimal characters used in the method
     * {@link RandomHelper#generateHexString(int)}. */
    private static final String HEX_CHARACTERS = "0123456789ABCDEF";
    /** The Constant HEX_CHARACTERS_BYTE, holding the byte array, with the hexadecimal characters used in the method
     * {@link RandomHelper#generateHexString(int)}. */
    private static final byte[] HEX_CHARACTERS_BYTE = RandomHelper.HEX_CHARACTERS.getBytes();

    // ############################################### PUBLIC METHODS #################################################

    /**
     * Generates 6 random digits. Essentially, this is just an alias for
     * {@link RandomHelper#generate(int, byte[])} that's easier to write.
     *
     * @return the generated digits.
     */
    public static String gen6Numbers() {
        return RandomHelper.generate(6, RandomHelper.NUMBER_CHARACTERS_BYTE);
    }

    /**
     * Generate a random {@code boolean}.
     *
     * @return a random {@code true} or {@code false}.
     */
    public static boolean genBool() {
        return RandomHelper.genInt(0, 1, true) != 0;
    }

    /**
     * Generate an {@code int} in the interval: {@code min .. max-1}, with equal probability for each number, that includes {@code min},
     * but not {@code max}.
     *
     * @param min
     *            the lower bound. The generator can generate this number.
     * @param max
     *            the upper bound. The generator cannot generate this number.
     *
     * @return the generated number or 0 when error occurs.
     */
    public static Integer genInt(final int min, final int max) {
        return RandomHelper.genInt(min, max, false);
    }

    /**
     * Generates a Universally Unique Identifier.
     *
     * @return the string
     */
    public static String genUUID() {
        return java.util.UUID.randomUUID().toString();
    }

    /**
     * Utility method to generate random {@link String}s, of a specified length, from a group of characters received as an argument.
     *
     * @param length
     *            the desired length of the {@link String}.
     * @param characters
     *            an array of bytes that contains all the characters that you want to include in the {@link String}. So, if you only want to
     *            generate hexadecimal {@link String}s, pass the byte array corresponding to the
     *            {@link RandomHelper#HEX_CHARACTERS_BYTE}.
     *
     * @return the generated {@link String} or an empty String if invalid arguments received.
     */
    public static String generate(final int length, final byte[] characters) {
        if (length == 0 || characters == null || characters.length == 0) {
            return "";
        }

        final SecureRandom rand = new SecureRandom();
        final byte[] rndBytes = new byte[length];
        final byte[] buff = new byte[length];

        rand.nextBytes(rndBytes);

        final int rLen = characters.length;
        for (int i = 0; i < length; i++) {
            // need all 8 bits unsigned
            buff[i] = (byte) (characters[(rndBytes[i] & 0XFF) % rLen] & 0xff);
        }

        return new String(buff);
    }

    /**
     * Generate hex string.
     *
     * @param length
     *            the length
     *
     * @return the string
     */
    public static String generateHexString(final int length) {
        return RandomHelper.generate(length, RandomHelper.HEX_CHARACTERS_BYTE);
    }

    /**
     * Generates random passwords made of lowercase, uppercase, number and special characters.
     *
     * @param lengthOfEachType
     *            the length of each type, i.e. number of uppercase, lowercase, numbers and special characters.
     *
     * @return the shuffled {@link String} with the random characters.
     */
    public static String generateRandomPasswords(final int lengthOfEachType) {

        final StringBuilder password = new StringBuilder(RandomHelper.generate(lengthOfEachType, RandomHelper.LOWERCASE_CHARACTERS.getBytes()));
        password.append(RandomHelper.generate(lengthOfEachType, RandomHelper.UPPERCASE_CHARACTERS.getBytes()));
        password.append(RandomHelper.generate(lengthOfEachType, RandomHelper.NUMBER_CHARACTERS.getBytes()));
        password.append(RandomHelper.generate(lengthOfEachType, RandomHelper.SOME_SPECIAL_CHARACTERS.getBytes()));

        return RandomHelper.shuffle(password.toString());
    }

    // ############################################## OTHER METHODS ###################################################

    /**
     * Shuffle the characters contained in the given {@code String}, by repeatedly picking a random remaining character. Used by
     * {@link RandomHelper#generateRandomPasswords(int)} to mix the character groups of the password.
     *
     * @param str
     *            the str
     *
     * @return the shuffled {@link String}.
     */
    private static String shuffle(final String str) {
        final List<Character> charList = new ArrayList<Character>(str.length());
        for (char c : str.toCharArray()) {
            charList.add(c);
        }

        final SecureRandom random = new SecureRandom();
        final StringBuilder newStringBuilder = new StringBuilder(str.length());
        while (charList.size() != 0) {
            final int randPicker = (int) (random.nextFloat() * charList.size());
            newStringBuilder.append(charList.remove(randPicker));
        }
        return newStringBuilder.toString();
    }

    /**
     * Generate an {@code int} in the interval: {@code min .. max[-1]}, with equal probability for each number, that includes {@code min}
     * and might, or might not, include {@code max}.
     *
     * @param min
     *            the lower bound. The generator can generate this number.
     * @param max
     *            the upper bound. If the {@code includeUpper} argument is true, then the generator can generate this number. Otherwise, it
     *            cannot.
     * @param includeUpper
     *            includes {@code max} in the interval. If {@code true}, then the generator CAN generate this number. Otherwise, it cannot.
     *
     * @return the generated number or 0 if invalid arguments received - i.e. the {@code lower} parameter must not be bigger than
     *         {@code upper} and this interval should contain more than one number.
     */
    public static Integer genInt(final int min, final int max, final boolean includeUpper) {
        final SecureRandom randomNumber = new SecureRandom();
        final int offsetUpper = includeUpper ? 1 : 0;
        int result = 0;

        try {
            result = randomNumber.nextInt(max - min + offsetUpper);
        } catch (Exception e) {
            return 0;
        }

        return min + result;
    }

    /**
     * Generate random alphanumeric value.
     *
     * @param length
     *            returned value length.
     *
     * @return Random value.
     */
    public static String generate(final int length) {
        return RandomHelper.generate(length, RandomHelper.UUID_BYTE);
    }
}
