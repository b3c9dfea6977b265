/*
 * Gson form of the core's device information request. It carries only the integer "code", which
 * stays 0 when the JSON lacks it.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

/**
 * The core's device information request.
 */
public class DeviceInfoRequestCore {

    @SerializedName("code")
    public int code;

    public int getCode() {
        return code;
    }

}
