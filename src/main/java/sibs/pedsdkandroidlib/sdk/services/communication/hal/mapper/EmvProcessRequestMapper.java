package sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper;

import pt.sibs.android.hall.EmvProcessRequest;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.EmvProcessRequestCore;

/**
 * Static and stateless. Tags and transaction data pass through unchanged, and a null argument
 * throws NullPointerException on the first getter.
 */
public class EmvProcessRequestMapper {

    /**
     * Convert the EmvProcessRequestCore in to HAL EmvProcessRequest.
     *
     * @param emvProcessCore The object to be converted.
     * @return The converted object.
     */

    public static EmvProcessRequest map(final EmvProcessRequestCore emvProcessCore) {
        final EmvProcessRequest emvProcessRequest = new EmvProcessRequest();

        emvProcessRequest.setTags(emvProcessCore.getTags());
        emvProcessRequest.setTransactionData(emvProcessCore.getTransactionData());

        return emvProcessRequest;
    }
}
