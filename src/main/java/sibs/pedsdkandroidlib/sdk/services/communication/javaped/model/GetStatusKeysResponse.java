/*
 * Reports, through three Gson-mapped booleans, whether the PIN, MAC and encryption keys are ready.
 * A key missing from the JSON leaves its flag false, so to callers of the is-accessors an absent
 * key reads the same as not ready.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class GetStatusKeysResponse {

    @SerializedName("keyPinReady")
    public boolean keyPinReady;
    @SerializedName("keyMacReady")
    public boolean keyMacReady;
    @SerializedName("keyEncReady")
    public boolean keyEncReady;

    public boolean isKeyEncReady() {
        return keyEncReady;
    }

    public boolean isKeyMacReady() {
        return keyMacReady;
    }

    public boolean isKeyPinReady() {
        return keyPinReady;
    }

    public void setKeyEncReady(boolean keyEncReady) {
        this.keyEncReady = keyEncReady;
    }

    public void setKeyMacReady(boolean keyMacReady) {
        this.keyMacReady = keyMacReady;
    }

    public void setKeyPinReady(boolean keyPinReady) {
        this.keyPinReady = keyPinReady;
    }

}
