package sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper;

import pt.sibs.android.hall.DeviceInfoRequest;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DeviceInfoRequestCore;

/**
 * Only the code is carried and nothing else is set on the HAL request. A null argument throws
 * NullPointerException.
 */
public class DeviceInfoRequestMapper {

    /**
     * Convert the DeviceInfoRequestCore in to HAL DeviceInfoRequest.
     *
     * @param deviceInfoRequestCore The object to be converted.
     * @return The converted object.
     */

    public static DeviceInfoRequest map(final DeviceInfoRequestCore deviceInfoRequestCore) {
        final DeviceInfoRequest deviceInfoRequest = new DeviceInfoRequest();

        deviceInfoRequest.setCode(deviceInfoRequestCore.getCode());

        return deviceInfoRequest;
    }
}
