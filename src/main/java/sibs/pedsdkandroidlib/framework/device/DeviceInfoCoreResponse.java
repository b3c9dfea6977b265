/*
 * Bundles identifiers for merchant, terminal and SDK, device manufacturer and serial, credential
 * and printer flags, and lists of app program, contact, contactless, authorisation and private
 * network parameters, plus one terminal parameter object. Fields are private and reachable only
 * through getters and setters that assign or return them directly.
 */
package sibs.pedsdkandroidlib.framework.device;

import java.util.List;

import sibs.pedsdkandroidlib.framework.payment.data.AuthorisationConfigurationParameters;
import sibs.pedsdkandroidlib.framework.payment.data.privatenetwork.PrivateNetworkRangeSDKData;

public class DeviceInfoCoreResponse {
    /**
     * Lists are stored by reference: setters keep the caller's list and getters return that same
     * list. Adding to or clearing the list on either side changes what this object holds.
     */
    private List<AppProgramIdUIParameters> appProgramUIParametersList;
    private List<AuthorisationConfigurationParameters> authorisationConfigurationParametersList;
    private String deviceManufacturer;
    private String deviceSerialNumber;
    private List<ContactUIParameters> contactUIParameterList;
    private List<ContactlessUIParameters> contactlessUIParametersList;
    /**
     * Both flags are Boolean objects, so an unset flag is null. Using getHasCredentials() or
     * getIsPrinterAvailable() directly in an if statement unboxes the value and throws
     * NullPointerException when it is null.
     */
    private Boolean hasCredentials;
    private Boolean isPrinterAvailable;
    /**
     * Merchant and terminal IDs are boxed Integers that stay null until set, and no range or sign
     * check is made.
     */
    private Integer merchantID;
    private List<PrivateNetworkRangeSDKData> privateNetworkList;
    private String sdkId;
    private String sdkVersion;
    private Integer terminalID;
    /**
     * This is a single terminal-wide object, unlike the per-application lists above, and it is
     * null until setTerminalUIParameter is called.
     */
    private TerminalUIParameters terminalUIParameter;

    public List<AppProgramIdUIParameters> getAppProgramUIParametersList() {
        return appProgramUIParametersList;
    }

    public List<AuthorisationConfigurationParameters> getAuthorisationConfigurationParametersList() {
        return authorisationConfigurationParametersList;
    }

    public List<ContactUIParameters> getContactUIParameterList() {
        return contactUIParameterList;
    }

    public List<ContactlessUIParameters> getContactlessUIParametersList() {
        return contactlessUIParametersList;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public Boolean getHasCredentials() {
        return hasCredentials;
    }

    public Boolean getIsPrinterAvailable() {
        return isPrinterAvailable;
    }

    public Integer getMerchantID() {
        return merchantID;
    }

    /**
     * A null list and an empty list are distinct here and nothing converts one to the other, so
     * callers iterating any list getter must check for null.
     */
    public List<PrivateNetworkRangeSDKData> getPrivateNetworkList() {
        return privateNetworkList;
    }

    public String getSdkId() {
        return sdkId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public Integer getTerminalID() {
        return terminalID;
    }

    /**
     * Returns the stored object itself, so changes made through it alter this response.
     */
    public TerminalUIParameters getTerminalUIParameter() {
        return terminalUIParameter;
    }

    public void setAppProgramUIParametersList(List<AppProgramIdUIParameters> appProgramUIParametersList) {
        this.appProgramUIParametersList = appProgramUIParametersList;
    }

    public void setAuthorisationConfigurationParametersList(List<AuthorisationConfigurationParameters> authorisationConfigurationParametersList) {
        this.authorisationConfigurationParametersList = authorisationConfigurationParametersList;
    }

    public void setContactUIParameterList(List<ContactUIParameters> contactUIParameterList) {
        this.contactUIParameterList = contactUIParameterList;
    }

    public void setContactlessUIParametersList(List<ContactlessUIParameters> contactlessUIParametersList) {
        this.contactlessUIParametersList = contactlessUIParametersList;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public void setHasCredentials(Boolean hasCredentials) {
        this.hasCredentials = hasCredentials;
    }

    public void setIsPrinterAvailable(Boolean isPrinterAvailable) {
        this.isPrinterAvailable = isPrinterAvailable;
    }

    public void setMerchantID(Integer merchantID) {
        this.merchantID = merchantID;
    }

    public void setPrivateNetworkList(List<PrivateNetworkRangeSDKData> privateNetworkList) {
        this.privateNetworkList = privateNetworkList;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTerminalID(Integer terminalID) {
        this.terminalID = terminalID;
    }

    public void setTerminalUIParameter(TerminalUIParameters terminalUIParameter) {
        this.terminalUIParameter = terminalUIParameter;
    }
}
