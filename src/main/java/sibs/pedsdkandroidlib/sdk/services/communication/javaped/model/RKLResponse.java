/*
 * Carries the KeyInfoResponse list read from the keyInfoResponse JSON key; the getter returns the
 * stored list itself, which is null when the key is absent.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RKLResponse {

    @SerializedName("keyInfoResponse")
    public List<KeyInfoResponse> keyInfoResponse;

    public List<KeyInfoResponse> getKeyInfoResponse() {
        return keyInfoResponse;
    }

    public void setKeyInfoResponse(List<KeyInfoResponse> keyInfoResponse) {
        this.keyInfoResponse = keyInfoResponse;
    }
}
