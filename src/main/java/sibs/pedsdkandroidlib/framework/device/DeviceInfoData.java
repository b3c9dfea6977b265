/*
 * Plain holder of device details that DeviceInfo fills. Each field carries a Gson SerializedName,
 * so Gson output uses those keys rather than the Java names. Fields are public and there are
 * getters but no setters, so writers assign the fields directly.
 */
package sibs.pedsdkandroidlib.framework.device;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoData {
    @SerializedName("systemFamily")
    public String systemFamily = "Android";
    @SerializedName("systemVersion")
    public String systemVersion;
    @SerializedName("systemArchitecture")
    public String systemArchitecture;
    @SerializedName("applicationName")
    public String applicationName;
    @SerializedName("applicationVersion")
    public String applicationVersion;
    @SerializedName("deviceManufacturer")
    public String deviceManufacturer;
    @SerializedName("deviceModel")
    public String deviceModel;
    @SerializedName("ipAddress")
    public String ipAddress;
    @SerializedName("deviceId")
    public String deviceId;
    /**
     * Defaults to the text "0,0" until a location is set, so readers see null only if null is
     * assigned.
     */
    @SerializedName("geoLocation")
    public String geoLocation = "0,0";
    /**
     * The key differs from the field in case: SIMSerialNumber is written as simSerialNumber, and
     * IMEI below is written as imei.
     */
    @SerializedName("simSerialNumber")
    public String SIMSerialNumber;
    @SerializedName("imei")
    public String IMEI;
    @SerializedName("operator")
    public String operator;
    @SerializedName("phone")
    public String phone;

    public String getApplicationName() {
        return this.applicationName;
    }

    public String getApplicationVersion() {
        return this.applicationVersion;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceManufacturer() {
        return this.deviceManufacturer;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getGeoLocation() {
        return this.geoLocation;
    }

    public String getIMEI() {
        return this.IMEI;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getSIMSerialNumber() {
        return this.SIMSerialNumber;
    }

    public String getSystemArchitecture() {
        return this.systemArchitecture;
    }

    public String getSystemFamily() {
        return this.systemFamily;
    }

    public String getSystemVersion() {
        return this.systemVersion;
    }
}
