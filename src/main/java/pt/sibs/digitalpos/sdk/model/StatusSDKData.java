/*
 * Snapshot of SDK and terminal state: identifiers and version, device maker and serial number,
 * credential and printer flags, merchant and terminal numbers, an SDK status, and lists of UI,
 * authorisation and private-network parameters, several typed from the sibs.pedsdkandroidlib
 * library. It is a passive holder: every getter returns the stored value or reference and every
 * setter overwrites it, with no lazy creation, copying or checks. Wrapper types are used
 * throughout, so any field, lists included, reads null when nothing set it, unlike the list
 * getters in ReconciliationSDKData.
 */
package pt.sibs.digitalpos.sdk.model;

import java.util.List;

import sibs.pedsdkandroidlib.framework.device.AppProgramIdUIParameters;
import sibs.pedsdkandroidlib.framework.device.ContactUIParameters;
import sibs.pedsdkandroidlib.framework.device.ContactlessUIParameters;
import sibs.pedsdkandroidlib.framework.device.TerminalUIParameters;
import sibs.pedsdkandroidlib.framework.payment.data.privatenetwork.PrivateNetworkRangeSDKData;

public class StatusSDKData {

    /**
     * The parameter lists are held by reference, so a caller that changes a returned list also
     * changes this object's state.
     */
    private List<AppProgramIdUIParameters> appProgramUIParametersList;
    private List<pt.sibs.digitalpos.sdk.model.AuthorisationConfigurationSDKData> authorisationConfigurationDataList;
    private List<ContactUIParameters> contactUIParameterList;
    private List<ContactlessUIParameters> contactlessUIParametersList;
    private String deviceManufacturer;
    private String deviceSerialNumber;
    /**
     * Boolean rather than boolean, so an unset value reads null instead of false.
     */
    private Boolean hasCredentials;
    /**
     * Public, unlike the other fields, so it can also be written directly without calling
     * setIsPrinterAvailable.
     */
    public Boolean isPrinterAvailable;
    /**
     * Integer, so unboxing a null merchantID or terminalID into an int throws
     * NullPointerException.
     */
    private Integer merchantID;
    private List<PrivateNetworkRangeSDKData> privateNetworkList;
    private String sdkId;
    /**
     * Holds STARTED, AUTHENTICATED or NONE, or null before setSdkStatus runs.
     */
    private pt.sibs.digitalpos.sdk.model.SDKStatusEnum sdkStatus;
    private String sdkVersion;
    private Integer terminalID;
    private TerminalUIParameters terminalUIParameter;

    public List<AppProgramIdUIParameters> getAppProgramUIParametersList() {
        return appProgramUIParametersList;
    }

    public List<AuthorisationConfigurationSDKData> getAuthorisationConfigurationDataList() {
        return authorisationConfigurationDataList;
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

    /**
     * Returns the wrapper as stored. Using it directly as an if condition throws
     * NullPointerException when it is unset.
     */
    public Boolean getHasCredentials() {
        return hasCredentials;
    }

    public Boolean getIsPrinterAvailable() {
        return isPrinterAvailable;
    }

    public Integer getMerchantID() {
        return merchantID;
    }

    public List<PrivateNetworkRangeSDKData> getPrivateNetworkList() {
        return privateNetworkList;
    }

    public String getSdkId() {
        return sdkId;
    }

    public pt.sibs.digitalpos.sdk.model.SDKStatusEnum getSdkStatus() {
        return sdkStatus;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public Integer getTerminalID() {
        return terminalID;
    }

    public TerminalUIParameters getTerminalUIParameter() {
        return terminalUIParameter;
    }

    public void setAppProgramUIParametersList(List<AppProgramIdUIParameters> appProgramUIParametersList) {
        this.appProgramUIParametersList = appProgramUIParametersList;
    }

    public void setAuthorisationConfigurationDataList(List<pt.sibs.digitalpos.sdk.model.AuthorisationConfigurationSDKData> authorisationConfigurationDataList) {
        this.authorisationConfigurationDataList = authorisationConfigurationDataList;
    }

    public void setContactUIParameterList(List<ContactUIParameters> value) {
        this.contactUIParameterList = value;
    }

    public void setContactlessUIParametersList(List<ContactlessUIParameters> contactlessUIParametersList) {
        this.contactlessUIParametersList = contactlessUIParametersList;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceSerialNumber(String value) {
        this.deviceSerialNumber = value;
    }

    public void setHasCredentials(Boolean hasCredentials) {
        this.hasCredentials = hasCredentials;
    }

    public void setIsPrinterAvailable(Boolean isPrinterAvailable) {
        this.isPrinterAvailable = isPrinterAvailable;
    }

    public void setMerchantID(Integer value) {
        this.merchantID = value;
    }

    public void setPrivateNetworkList(List<PrivateNetworkRangeSDKData> privateNetworkList) {
        this.privateNetworkList = privateNetworkList;
    }

    public void setSdkId(String value) {
        this.sdkId = value;
    }

    public void setSdkStatus(pt.sibs.digitalpos.sdk.model.SDKStatusEnum sdkStatus) {
        this.sdkStatus = sdkStatus;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTerminalID(Integer value) {
        this.terminalID = value;
    }

    public void setTerminalUIParameter(TerminalUIParameters value) {
        this.terminalUIParameter = value;
    }
}
