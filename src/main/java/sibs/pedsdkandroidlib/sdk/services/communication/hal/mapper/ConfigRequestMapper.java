package sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper;

import pt.sibs.android.hall.ConfigRequest;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ConfigRequestCore;

/**
 * Static and stateless. Content and filename pass through unchanged, and a null argument throws
 * NullPointerException on the first getter.
 */
public class ConfigRequestMapper {

    /**
     * Convert the ConfigRequestCore in to HAL ConfigRequest.
     *
     * @param configRequestCore The object to be converted.
     * @return The converted object.
     */

    public static ConfigRequest map(final ConfigRequestCore configRequestCore) {
        final ConfigRequest configRequest = new ConfigRequest();

        configRequest.setContent(configRequestCore.getContent());
        configRequest.setFilename(configRequestCore.getFilename());

        return configRequest;
    }
}
