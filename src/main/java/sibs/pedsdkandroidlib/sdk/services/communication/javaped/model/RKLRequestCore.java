/*
 * Carries a list of KeyInfo entries under the JSON key keyInfoList; getKeyInfo and setKeyInfo read
 * and replace that same list reference.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RKLRequestCore {

    @SerializedName("keyInfoList")
    public List<KeyInfo> keyInfoList;

    public List<KeyInfo> getKeyInfo() {
        return keyInfoList;
    }

    public void setKeyInfo(List<KeyInfo> keyInfo) {
        this.keyInfoList = keyInfo;
    }
}
