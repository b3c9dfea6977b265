/*
 * Creates the device object for a PED from positional arguments: create(Object...) reads the name
 * from index 0, the channel from index 1 and the device info from index 3. Index 2 must be present
 * for the length check but is not read.
 */
package sibs.pedsdkandroidlib.sdk.ped;

import factory.ServiceFactory;

import channel.Communication;

import factory.DeviceFactory;

import device.Device;

import device.DeviceInfo2;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sibs.pedsdkandroidlib.sdk.services.communication.TcpProvider;

public class PedFactory implements ServiceFactory<Device> {

    /**
     * Each name's position is the type index handed to DeviceFactory.create, so order matters: a
     * name containing "spire" in any case yields index 2.
     */
    public static final List<String> knownDevices = new ArrayList<>(Arrays.asList("MIURA", "VERIFONE", "SPIRE"));

    private static Device getDevice(String deviceName, Communication communication, DeviceInfo2 deviceInfo) {
        // TCP channels always get type index 0, whatever the name.
        if (communication instanceof TcpProvider) {
            return DeviceFactory.create(0, deviceName, communication, deviceInfo);
        }

        for (int i = 0; i < PedFactory.knownDevices.size(); i++) {
            // The test is a substring match on the upper-cased name, and the first match wins;
            // with no match the method returns null.
            if (deviceName.toUpperCase().contains(PedFactory.knownDevices.get(i))) {
                return DeviceFactory.create(i, deviceName, communication, deviceInfo);
            }
        }

        return null;
    }

    @Override
    public Device create() {
        return null;
    }

    @Override
    public Device create(Object... args) {
        if (args == null || args.length < 4) throw new InvalidParameterException("wrong parameters");

        return getDevice((String) args[0], (Communication) args[1], (DeviceInfo2) args[3]);
    }
}
