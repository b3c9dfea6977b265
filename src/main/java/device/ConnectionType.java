package device;

/**
 * How a paired PED is reached.
 */
public enum ConnectionType {
    WIFI,
    BLUETOOTH
}
