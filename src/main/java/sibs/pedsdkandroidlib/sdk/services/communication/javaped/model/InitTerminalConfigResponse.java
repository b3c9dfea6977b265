package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result code returned to the core; 0 is success.
 */
public class InitTerminalConfigResponse {
    @SerializedName("code")
    public int code;

    public void setCode(int code) {
        this.code = code;
    }
}
