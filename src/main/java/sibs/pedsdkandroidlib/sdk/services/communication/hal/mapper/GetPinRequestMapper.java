package sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper;

import pt.sibs.android.hall.GetPinRequest;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.GetPinRequestCore;

public class GetPinRequestMapper {

    /**
     * Convert the GetPinRequestCore in to HAL GetPinRequest.
     *
     * @param getPinRequestCore The object to be converted.
     * @return The converted object.
     */

    public static GetPinRequest map(final GetPinRequestCore getPinRequestCore) {
        final GetPinRequest getPinRequest = new GetPinRequest();

        // The online PIN and standalone request flags are set independently, so the HAL receives
        // whatever combination the Core holds, with no check between them.
        getPinRequest.setOnlinePin(getPinRequestCore.isOnlinePin());
        getPinRequest.setTags(getPinRequestCore.getTags());
        getPinRequest.setTextToCif(getPinRequestCore.getTextToCif());
        getPinRequest.setStandaloneRequestPin(getPinRequestCore.isStandaloneRequestPin());

        return getPinRequest;
    }
}
