package device;

import channel.Communication;

/**
 * A known PED model reached over a channel. type is its index in PedFactory.knownDevices, or 0
 * for any TCP channel.
 */
public class Device {

    public final int type;
    public final String name;
    public final Communication communication;
    public final DeviceInfo2 deviceInfo;

    public Device(int type, String name, Communication communication, DeviceInfo2 deviceInfo) {
        this.type = type;
        this.name = name;
        this.communication = communication;
        this.deviceInfo = deviceInfo;
    }
}
