/*
 * Collects device, system and telephony details into a single shared DeviceInfoData and hands them
 * out through static methods. Each static entry point goes through getInstance, which builds the
 * object on first use, so the constructor's queries run at that moment rather than on each call.
 * Only geolocation and application version change afterwards, through their setters.
 * getDeviceInfoJson serializes whatever state that same object holds when it is called.
 */
package sibs.pedsdkandroidlib.framework.device;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import java.util.Arrays;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.framework.utils.utils;

public class DeviceInfo {

    private static DeviceInfo instance;
    /**
     * This is the one data object every reader shares. getDeviceInfoData returns this very
     * instance, so a caller's writes to its public fields show up in later JSON and toString
     * output.
     */
    private final DeviceInfoData deviceInfoData = new DeviceInfoData();
    private final Context context;

    private DeviceInfo() {
        // Every query below goes through this context. If getContext returns null, the next line
        // throws NullPointerException out of getInstance.
        context = ApplicationLib.getContext();

        deviceInfoData.deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        int apiVersion = Build.VERSION.SDK_INT;
        // Arrays.toString gives the bracketed, comma-separated form; for example, two ABIs a and b
        // become "[a, b]".
        deviceInfoData.systemArchitecture = Arrays.toString(Build.SUPPORTED_ABIS);
        deviceInfoData.applicationName = getAppName();
        deviceInfoData.deviceManufacturer = Build.MANUFACTURER;
        deviceInfoData.deviceModel = Build.MODEL;
        deviceInfoData.ipAddress = utils.getIPAddress(true);
        deviceInfoData.systemFamily = "Android";
        deviceInfoData.systemVersion = Build.VERSION.RELEASE + " API LEVEL:" + apiVersion;

        TelephonyManager telephonyManager;

        try {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Telephony fields are read only when READ_PHONE_STATE is granted; otherwise IMEI,
                // operator, SIM serial and phone stay null.
                if ((ActivityCompat.checkSelfPermission(context, permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                    deviceInfoData.IMEI = telephonyManager.getDeviceId();
                    // The network and SIM operator names are joined with one space, so a null name
                    // appears as the text "null" in that spot.
                    deviceInfoData.operator = telephonyManager.getNetworkOperatorName() + " " + telephonyManager.getSimOperatorName();

                    deviceInfoData.SIMSerialNumber = telephonyManager.getSimSerialNumber();

                    deviceInfoData.phone = telephonyManager.getLine1Number();
                }
            }
        } catch (Exception e) {
            // Any exception here is swallowed and logged only if it has a message. Fields assigned
            // before the throw keep their values, and the instance is still created.
            if (e.getMessage() != null) Logging.logw("Ex getDeviceInfo", e.getMessage());
        }
    }

    public static DeviceInfoData getDeviceInfoData() {
        return getInstance()._getDeviceInfoData();
    }

    public static String getDeviceInfoJson() {
        return getInstance()._getDeviceInfoJson();
    }

    public static String getGeoLocation() {
        return getInstance()._getGeoLocation();
    }

    public static String getSystemVersion() {
        return getInstance()._getSystemVersion();
    }

    public static void setApplicationVersion(String version) {
        getInstance()._setApplicationVersion(version);
    }

    public static void setGeoLocation(String geoLocation) {
        getInstance()._setGeoLocation(geoLocation);
    }

    private String _getDeviceInfoJson() {
        // Serialization locks on the class, the same monitor getInstance uses while constructing.
        synchronized (DeviceInfo.class) {
            return JsonBuilder.toJson(deviceInfoData);
        }
    }

    private String _getGeoLocation() {
        return deviceInfoData.geoLocation;
    }

    private String _getSystemVersion() {
        return deviceInfoData.systemVersion;
    }

    public void _setApplicationVersion(String pkgVersion) {
        deviceInfoData.applicationVersion = pkgVersion;
    }

    private void _setGeoLocation(String geoLocation) {
        this.deviceInfoData.geoLocation = geoLocation;
    }

    private static String getAppName() {
        ApplicationInfo applicationInfo = ApplicationLib.getContext().getApplicationInfo();
        int stringId;
        stringId = applicationInfo.labelRes;

        // A labelRes of 0 means there is no string resource, so the literal label is used instead.
        // If that label is also null, toString throws NullPointerException out of the constructor.
        String result = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : ApplicationLib.getContext().getString(stringId);

        // Quote characters are stripped, so a label My "Best" App becomes My Best App.
        return result.replace("'", "").replace("'", "").replace("\"", "");
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "systemFamily='" + deviceInfoData.systemFamily + '\'' +
                ", systemVersion='" + deviceInfoData.systemVersion + '\'' +
                ", systemArchitecture='" + deviceInfoData.systemArchitecture + '\'' +
                ", applicationName='" + deviceInfoData.applicationName + '\'' +
                ", applicationVersion='" + deviceInfoData.applicationVersion + '\'' +
                ", deviceManufacturer='" + deviceInfoData.deviceManufacturer + '\'' +
                ", deviceModel='" + deviceInfoData.deviceModel + '\'' +
                ", ipAddress='" + deviceInfoData.ipAddress + '\'' +
                ", deviceId='" + deviceInfoData.deviceId + '\'' +
                ", geoLocation='" + deviceInfoData.geoLocation + '\'' +
                ", SIMSerialNumber='" + deviceInfoData.SIMSerialNumber + '\'' +
                ", IMEI='" + deviceInfoData.IMEI + '\'' +
                ", operator='" + deviceInfoData.operator + '\'' +
                ", phone='" + deviceInfoData.phone + '\'' +
                '}';
    }

    private static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                instance = new DeviceInfo();
            }
        }
        return instance;
    }

    private DeviceInfoData _getDeviceInfoData() {
        return this.deviceInfoData;
    }
}
