package pt.sibs.android.hal2.response;

import java.util.List;

/**
 * Class with the device info response.
 *
 */
public class DeviceInfoResponse {

    /**
     * All object fields start null and nfcAntennaAtDisplay starts false until the setters are
     * called.
     */
    private String device;
    private String OS;
    private String versionApp;
    private String versionOS;
    private String versionDevice;
    private String serialNumber;
    /**
     * The merchant and customer displays are two separate references. Either may be null, and
     * nothing stops the same instance being set for both.
     */
    private DisplayCharacteristics merchantDisplay;
    private DisplayCharacteristics customerDisplay;
    private boolean nfcAntennaAtDisplay;
    /**
     * Stored by reference: the getter returns the same list the setter received, so edits through
     * either side are shared.
     */
    private List<POSDevice> posDevices;
    /**
     * Null unless setPrinterCharacteristics is called.
     */
    private PrinterCharacteristics printerCharacteristics;

    /**
     * Gets the customer display.
     *
     * @return the customer display
     */
    public DisplayCharacteristics getCustomerDisplay() {
        return customerDisplay;
    }

    /**
     * Gets the device.
     *
     * @return the device
     */
    public String getDevice() {
        return device;
    }

    /**
     * Gets the merchant display.
     *
     * @return the merchant display
     */
    public DisplayCharacteristics getMerchantDisplay() {
        return merchantDisplay;
    }

    /**
     * Gets the oS.
     *
     * @return the oS
     */
    public String getOS() {
        return OS;
    }

    /**
     * Gets the POS devices.
     *
     * @return the POS devices
     */
    public List<POSDevice> getPosDevices() {
        return posDevices;
    }

    /**
     * Gets the printer characteristics.
     *
     * @return the printer characteristics
     */
    public PrinterCharacteristics getPrinterCharacteristics() {
        return printerCharacteristics;
    }

    /**
     * Gets the serial number.
     *
     * @return the serial number
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Gets the version app.
     *
     * @return the version app
     */
    public String getVersionApp() {
        return versionApp;
    }

    /**
     * Gets the version device.
     *
     * @return the version device
     */
    public String getVersionDevice() {
        return versionDevice;
    }

    /**
     * Gets the version oS.
     *
     * @return the version oS
     */
    public String getVersionOS() {
        return versionOS;
    }

    /**
     * Checks if is nFC antenna at display.
     *
     * @return true, if is nFC antenna at display
     */
    public boolean isNfcAntennaAtDisplay() {
        return nfcAntennaAtDisplay;
    }

    /**
     * Sets the customer display.
     *
     * @param customerDisplay
     *            the new customer display
     */
    public void setCustomerDisplay(DisplayCharacteristics customerDisplay) {
        this.customerDisplay = customerDisplay;
    }

    /**
     * Sets the device.
     *
     * @param device
     *            the new device
     */
    public void setDevice(String device) {
        this.device = device;
    }

    /**
     * Sets the merchant display.
     *
     * @param merchantDisplay
     *            the new merchant display
     */
    public void setMerchantDisplay(DisplayCharacteristics merchantDisplay) {
        this.merchantDisplay = merchantDisplay;
    }

    /**
     * Sets the nfc antenna at display.
     *
     * @param nfcAntennaAtDisplay
     *            the new nfc antenna at display
     */
    public void setNfcAntennaAtDisplay(boolean nfcAntennaAtDisplay) {
        this.nfcAntennaAtDisplay = nfcAntennaAtDisplay;
    }

    /**
     * Sets the oS.
     *
     * @param oS
     *            the new oS
     */
    public void setOS(String oS) {
        // Assigns the upper-case field OS. The parameter is spelled oS, so no this. qualifier is
        // needed.
        OS = oS;
    }

    /**
     * Sets the POS devices.
     *
     * @param posDevices
     *            the new POS devices
     */
    public void setPosDevices(List<POSDevice> posDevices) {
        this.posDevices = posDevices;
    }

    /**
     * Sets the printer characteristics.
     *
     * @param printerCharacteristics
     *            the new printer characteristics
     */
    public void setPrinterCharacteristics(PrinterCharacteristics printerCharacteristics) {
        this.printerCharacteristics = printerCharacteristics;
    }

    /**
     * Sets the serial number.
     *
     * @param serialNumber
     *            the new serial number
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Sets the version app.
     *
     * @param versionApp
     *            the new version app
     */
    public void setVersionApp(String versionApp) {
        this.versionApp = versionApp;
    }

    /**
     * Sets the version device.
     *
     * @param versionDevice
     *            the new version device
     */
    public void setVersionDevice(String versionDevice) {
        this.versionDevice = versionDevice;
    }

    /**
     * Sets the version oS.
     *
     * @param versionOS
     *            the new version oS
     */
    public void setVersionOS(String versionOS) {
        this.versionOS = versionOS;
    }
}
