package sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper;

import pt.sibs.android.hall.RKLRequest;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.RKLRequestCore;

/**
 * Static and stateless. The key info passes through unchanged, and a null argument throws
 * NullPointerException.
 */
public class RKLRequestMapper {

    /**
     * Convert the RKLRequestCore in to HAL RKLRequest.
     *
     * @param rklRequestCore The object to be converted.
     * @return The converted object.
     */

    public static RKLRequest map(final RKLRequestCore rklRequestCore) {
        final RKLRequest rklRequest = new RKLRequest();

        rklRequest.setKeyInfo(rklRequestCore.getKeyInfo());

        return rklRequest;
    }
}
