package factory;

import channel.Communication;

import device.Device;
import device.DeviceInfo2;

/**
 * Builds the Device for a PED type code.
 */
public final class DeviceFactory {

    private DeviceFactory() {
    }

    public static Device create(int type, String name, Communication communication, DeviceInfo2 deviceInfo) {
        return new Device(type, name, communication, deviceInfo);
    }
}
