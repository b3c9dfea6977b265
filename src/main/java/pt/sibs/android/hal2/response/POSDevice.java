package pt.sibs.android.hal2.response;

/**
 * Class with the POS device.
 *
 */
public class POSDevice {

    /**
     * All three fields are free-form strings with no format check, and any of them may be null.
     */
    private String deviceCode;
    private String deviceVersion;
    private String additionalInfo;

    /**
     * Instantiates a new POS device.
     */
    public POSDevice() {
        // Leaves all three fields null until the setters are called.
        super();
    }

    /**
     * Instantiates a new POS device.
     *
     * @param deviceCode
     *            the device code
     * @param deviceVersion
     *            the device version
     * @param additionalInfo
     *            the additional info
     */
    public POSDevice(String deviceCode, String deviceVersion, String additionalInfo) {
        // The order is code, version, then additional info. Since all three are String, swapping
        // two arguments still compiles and silently stores the wrong values.
        super();
        this.deviceCode = deviceCode;
        this.deviceVersion = deviceVersion;
        this.additionalInfo = additionalInfo;
    }

    /**
     * Gets the additional info.
     *
     * @return the additional info
     */
    public String getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * Gets the device code.
     *
     * @return the device code
     */
    public String getDeviceCode() {
        return deviceCode;
    }

    /**
     * Gets the device version.
     *
     * @return the device version
     */
    public String getDeviceVersion() {
        return deviceVersion;
    }

    /**
     * Sets the additional info.
     *
     * @param additionalInfo
     *            the new additional info
     */
    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * Sets the device code.
     *
     * @param deviceCode
     *            the new device code
     */
    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    /**
     * Sets the device version.
     *
     * @param deviceVersion
     *            the new device version
     */
    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

}
