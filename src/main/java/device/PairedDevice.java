/*
 * Plain record of a device's identity, address and connection kind, built by create and read
 * through its getters.
 */
package device;

/**
 * A PED the app can connect to. Saved as JSON for the default device, so the fields are its keys.
 */
public class PairedDevice {

    private String id;
    private String name;
    private String alias;
    private String address;
    private int port;
    private boolean paired;
    private ConnectionType connectionType;

    /**
     * create sets only five fields. port stays 0 and connectionType stays null until
     * setConnectionType is called, so getConnectionType can return null.
     */
    public static PairedDevice create(String id, String name, String alias, String address, boolean paired) {
        PairedDevice pairedDevice = new PairedDevice();
        pairedDevice.id = id;
        pairedDevice.name = name;
        pairedDevice.alias = alias;
        pairedDevice.address = address;
        pairedDevice.paired = paired;
        return pairedDevice;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    /**
     * The only setter, so connectionType is the one field a caller can change after creation.
     */
    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }
}
