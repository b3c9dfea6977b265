/*
 * Builds and unpacks the byte frames exchanged with the core. An outgoing frame is one BCD
 * callback-id byte, one BCD message-type byte, a two-byte payload length and then the UTF-8
 * payload. Incoming content is decoded by dropping its first two bytes.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped;

import java.io.UnsupportedEncodingException;

import sibs.pedsdkandroidlib.framework.helpers.modifiers.ByteHelper;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.NumericHelper;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.StringHelper;

public class ManagerResponseRequest {

    /**
     * Offsets into the outgoing frame; the payload starts after the four header bytes.
     */
    private static final int CALLBACK_ID_INDEX = 0;
    private static final int MSG_SIZE_INDEX = 2;
    private static final int MSG_TYPE_INDEX = 1;
    private static final int MSG_INDEX = 4;
    private static final int N_BYTE_MSG_SIZE = 2;
    private static final int N_BYTE_CALLBACK_ID = 1;
    private static final int N_BYTE_MSG_TYPE = 1;

    public static byte[] convertContentToBytes(String message,  int messageType) {
        // Uses callback id 0, as PedServices does for every event and response.
        return convertContentToBytes(message , 0 , messageType);
    }

    public static String convertContentToString(byte[] content) {
        // Takes everything after the first two bytes, so content shorter than two bytes throws
        // NegativeArraySizeException.
        byte[] message = new byte[content.length - N_BYTE_MSG_SIZE];
        ByteHelper.copy(content,MSG_SIZE_INDEX,message,0,content.length - N_BYTE_MSG_SIZE);
        return StringHelper.toString(message);
    }

    public static byte[] convertContentToBytes(String message, int id, int messageType) {

        byte[] contentExtended = new byte[0];

        try {
            byte[] idCallBckBytes = NumericHelper.toBcd(id);
            byte[] nxEventBytes = NumericHelper.toBcd(messageType);
            byte[] contentBytes = message.getBytes("UTF-8");
            // The length counts UTF-8 bytes, not characters: "é" gives 2.
            int messageSize = contentBytes.length;
            byte[] messageSizeBytes = ByteHelper.toBytes(messageSize,N_BYTE_MSG_SIZE);
            // Example: message "AB" gives 1+1+2+2 = 6 bytes; an empty message gives only the 4
            // header bytes.
            contentExtended = new byte[N_BYTE_MSG_TYPE + N_BYTE_CALLBACK_ID + N_BYTE_MSG_SIZE + messageSize];
            ByteHelper.copy(idCallBckBytes, 0, contentExtended, CALLBACK_ID_INDEX, idCallBckBytes.length);
            ByteHelper.copy(nxEventBytes, 0, contentExtended, MSG_TYPE_INDEX, nxEventBytes.length);
            ByteHelper.copy(messageSizeBytes, 0, contentExtended, MSG_SIZE_INDEX, messageSizeBytes.length);
            ByteHelper.copy(contentBytes, 0, contentExtended, MSG_INDEX, contentBytes.length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Java always supports UTF-8, so the empty array from the catch path is not expected.
        return contentExtended;
    }
}
