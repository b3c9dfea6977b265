/*
 * Reads and writes BER-style tag-length-value records in byte arrays. getTagLength and
 * getLengthOfLength parse each element's header, and getTotalLength adds them up to give the
 * element's full size. findTLV, findTLVs and getTLVOffsets use that size to hop from element to
 * element at one nesting level without looking inside values. writeTLV goes the other way: it
 * prefixes a value with the given tag bytes and an encoded length.
 */
package sibs.pedsdkandroidlib.framework.helpers.modifiers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class TLVHelper {

    private static final int LOW_FIVE_BITS = 31;

    private static final int HIGHEST_BIT = 128;

    private static final int NOT_HIGHEST_BIT = 127;

    private TLVHelper() {

    }

    /**
     * Counts the length bytes. If the first byte has its high bit set, its low seven bits say how
     * many bytes follow, so 0x82 means 3 bytes in all; otherwise the length fits in that single
     * byte.
     */
    private static int getLengthOfLength(byte[] data, int startPos) {

        return (data[startPos] & HIGHEST_BIT) == HIGHEST_BIT ? (data[startPos] & NOT_HIGHEST_BIT) + 1 : 1;
    }

    /**
     * Mirrors the reader: lengths below 128 take one byte, and larger ones take the byte count
     * reported by ByteHelper plus a leading count byte.
     */
    private static int getLengthOfLength(int length) {

        int lengthOfLength = 0;

        if (length >= HIGHEST_BIT) {

            lengthOfLength = ByteHelper.getLengthInByteFormat(length);
        }

        lengthOfLength = lengthOfLength + 1;

        return lengthOfLength;
    }

    private static int getDataLength(byte[] data, int startPos) {

        int tagLength = getTagLength(data, startPos);
        return readLength(data, startPos + tagLength);
    }

    /**
     * In long form the leading count byte is skipped and only the bytes after it are read as the
     * length; in short form the single byte is the length itself.
     */
    private static int readLength(byte[] data, int startPos) {

        int lengthOfLength = getLengthOfLength(data, startPos);
        int resLength = lengthOfLength;
        int resPosition = startPos;
        if (resLength > 1) {
            resLength--;
            resPosition++;
        }
        return NumericHelper.toInt(data, resPosition, resLength);
    }

    private static long readTag(byte[] data, int startPos) {

        int tagLen = getTagLength(data, startPos);
        return NumericHelper.toLong(data, startPos, tagLen);
    }

    /**
     * The first argument holds the tag bytes; dest holds the tag plus the encoded length, and
     * concat appends the value after them.
     */
    public static byte[] writeTLV(byte[] tlv, byte[] data) {

        int lengthWithoutTL = data.length;
        int lengthOfL = getLengthOfLength(lengthWithoutTL);

        byte[] dest = new byte[lengthOfL + tlv.length];

        int idx = 0;
        ByteHelper.copy(tlv, 0, dest, idx, tlv.length);
        idx += tlv.length;

        idx += writeLength(lengthWithoutTL, dest, idx);

        return ByteHelper.concat(dest, data);
    }


    private static int writeLength(int length, byte[] dest, int idx) {

        int ret = 0;

        // Above 127 the long form applies: a count byte with the high bit set comes first, then
        // the length bytes.
        if (length > NOT_HIGHEST_BIT) {

            int lengthOfLength = ByteHelper.getLengthInByteFormat(length);
            byte[] lengthByte = ByteHelper.toBytes(lengthOfLength | HIGHEST_BIT);
            System.arraycopy(lengthByte, 0, dest, idx, lengthByte.length);
            idx += lengthByte.length;
            ret += lengthByte.length;
        }

        ret += ByteHelper.toBytes(length, dest, idx);

        return ret;
    }

    /**
     * A first byte whose low five bits are all set means more tag bytes follow; each following
     * byte with its high bit set adds one more, and the first byte without it ends the tag.
     * Example: 9F 81 01 gives 3, 9F 02 gives 2 and 5A gives 1.
     */
    private static int getTagLength(byte[] data, int startPos) {

        if ((data[startPos] & LOW_FIVE_BITS) != LOW_FIVE_BITS)
            return 1;

        int len = 2;
        int offset = startPos + 1;
        while ((data[offset] & HIGHEST_BIT) == HIGHEST_BIT) {
            len++;
            offset++;
        }

        return len;
    }

    /**
     * Example: 9F 02 06 followed by six value bytes gives 2 + 1 + 6 = 9, which is the distance to
     * the next element.
     */
    private static int getTotalLength(byte[] data, int startPos) {

        int L = getDataLength(data, startPos);
        int V = L;
        int T = getTagLength(data, startPos);
        int lengthOfL = getLengthOfLength(data, startPos + T);

        return T + lengthOfL + V;
    }

    /**
     * Recurses once for each element it skips, and returns -1 once startPos reaches the end of
     * data.
     */
    private static int findTLV(long tag, byte[] data, int startPos) {

        int foundPos = -1;
        if (data.length - startPos > 0) {
            long currentTag = readTag(data, startPos);
            if (currentTag == tag) {
                return startPos;
            }
            foundPos = findTLV(tag, data, startPos + getTotalLength(data, startPos));
        }
        return foundPos;
    }

    public static List<Integer> findTLVs(long tag, byte[] data, int startPos) {

        List<Integer> posList = new ArrayList<Integer>();

        while (startPos >= 0) {

            startPos = findTLV(tag, data, startPos);

            if (startPos >= 0) {

                posList.add(startPos);
                // Resumes after the whole matched element, so elements nested inside its value are
                // not searched.
                startPos = startPos + getTotalLength(data, startPos);
            }
        }

        return posList;
    }

    public static int getTagLength(long tag) {

        return ByteHelper.getLengthInByteFormat(tag);
    }

    public static ConcurrentMap<Long, Integer> getTLVOffsets(byte[] buf, int startPos) {

        ConcurrentMap<Long, Integer> offsets = new ConcurrentHashMap<Long, Integer>();

        int currentPos = startPos;
        while (buf.length - currentPos > 0) {
            long tag = readTag(buf, currentPos);
            // If a tag appears twice, the map keeps the offset of its last occurrence.
            offsets.put(tag, Integer.valueOf(currentPos));
            currentPos += getTotalLength(buf, currentPos);
        }

        return offsets;
    }

}
