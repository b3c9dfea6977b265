package device;

/**
 * Information about a PED, handed through PedFactory to DeviceFactory.
 */
public class DeviceInfo2 {
}
