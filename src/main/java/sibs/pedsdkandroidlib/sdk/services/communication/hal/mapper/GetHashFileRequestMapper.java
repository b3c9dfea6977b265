package sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper;

import pt.sibs.android.hall.GetHashFileRequest;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.GetHashFileRequestCore;

/**
 * Static and stateless. Only the filename is carried, unchanged, and a null argument throws
 * NullPointerException.
 */
public class GetHashFileRequestMapper {

    /**
     * Convert the GetHashFileRequestCore in to HAL GetHashFileRequest.
     *
     * @param getHashFileRequestCore The object to be converted.
     * @return The converted object.
     */

    public static GetHashFileRequest map(final GetHashFileRequestCore getHashFileRequestCore) {
        final GetHashFileRequest getHashFileRequest = new GetHashFileRequest();

        getHashFileRequest.setFilename(getHashFileRequestCore.getFilename());

        return getHashFileRequest;
    }
}
