/*
 * Holds terminal configuration for Gson: an application ID, lists of AID and RID strings, and a
 * raw byte array. Accessors store and return references unchanged, so a caller mutating a returned
 * list or array changes this object.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigTerminal {
    @SerializedName("applicationID")
    public String applicationID;

    @SerializedName("aidList")
    public List<String> aidList;

    /**
     * Gson's default handling writes a byte[] as a JSON array of numbers, not as a Base64 string,
     * unless a custom adapter is registered.
     */
    @SerializedName("cfgTlv")
    public byte[] cfgTlv;

    @SerializedName("ridList")
    public List<String> ridList;

    public List<String> getAidList() {
        return aidList;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public byte[] getCfgTlv() {
        return cfgTlv;
    }

    public List<String> getRidList() {
        return ridList;
    }

    public void setAidList(List<String> aidList) {
        this.aidList = aidList;
    }

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    public void setCfgTlv(byte[] cfgTlv) {
        this.cfgTlv = cfgTlv;
    }

    public void setRidList(List<String> ridList) {
        this.ridList = ridList;
    }
}
