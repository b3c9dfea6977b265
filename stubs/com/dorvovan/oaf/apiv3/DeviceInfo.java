// Stand-in for the Dorvovan SDK's DeviceInfo: the terminal's maker, versions and serial number, read from the system.
package com.dorvovan.oaf.apiv3;

import android.os.Build;

public class DeviceInfo {

    public String getVendor() {
        return Build.MANUFACTURER;
    }

    public String getSdkVer() {
        return new SmartSdkInfo().getVersion();
    }

    public String getOsVer() {
        return Build.VERSION.RELEASE;
    }

    public String getKernelVer() {
        return System.getProperty("os.version");
    }

    @SuppressWarnings("deprecation")
    public String getSn() {
        return Build.SERIAL;
    }
}
