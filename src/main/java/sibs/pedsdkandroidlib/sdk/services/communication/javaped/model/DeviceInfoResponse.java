/*
 * Reports device information as a Gson-mapped reply: an integer code and six strings for the
 * device, so, serial number and three version values. Strings stay null when their keys are
 * absent, and the class does no parsing or comparison of version text.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoResponse {
    /**
     * Primitive, so a reply without "code" reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("device")
    public String device;

    /**
     * The JSON key is "so", matched exactly; the getter and setter keep that short name.
     */
    @SerializedName("so")
    public String so;

    @SerializedName("serialNumber")
    public String serialNumber;

    @SerializedName("versionApp")
    public String versionApp;

    @SerializedName("versionDevice")
    public String versionDevice;

    @SerializedName("versionSO")
    public String versionSO;

    public int getCode() {
        return code;
    }

    public String getDevice() {
        return device;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSo() {
        return so;
    }

    public String getVersionApp() {
        return versionApp;
    }

    public String getVersionDevice() {
        return versionDevice;
    }

    public String getVersionSO() {
        return versionSO;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSo(String so) {
        this.so = so;
    }

    public void setVersionApp(String versionApp) {
        this.versionApp = versionApp;
    }

    public void setVersionDevice(String versionDevice) {
        this.versionDevice = versionDevice;
    }

    public void setVersionSO(String versionSO) {
        this.versionSO = versionSO;
    }

}
