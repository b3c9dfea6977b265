/*
 * Carries terminal configuration for Gson serialization. It holds an application ID, a TLV config
 * string, a list of TagValue entries, lists of RID and AID strings, and a hex string of config
 * values. cnfgValuesList and cnfgValuesHexString are independent fields, and nothing here keeps
 * them consistent, so what gets serialized is whatever the caller sets. Fields left null are
 * omitted from the JSON under Gson's default settings.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitTerminalConfigRequestCore {

    @SerializedName("applicationID")
    public String applicationID;
    @SerializedName("cfgTlv")
    public String cfgTlv;
    /**
     * Gson writes each TagValue element as a nested JSON object.
     */
    @SerializedName("cnfgValuesList")
    public List<TagValue> cnfgValuesList;
    @SerializedName("ridList")
    public List<String> ridList;
    @SerializedName("aidList")
    public List<String> aidList;
    @SerializedName("cnfgValuesHexString")
    public String cnfgValuesHexString;

    public List<String> getAidList() {
        return aidList;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public List<String> getRidList() {
        return ridList;
    }

    public String getCfgTlv() {
        return cfgTlv;
    }

    public List<TagValue> getCnfgValuesList() {
        return cnfgValuesList;
    }

    public String getCnfgValuesHexString() {
        return cnfgValuesHexString;
    }

    public void setAidList(List<String> aidList) {
        this.aidList = aidList;
    }

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    public void setRidList(List<String> ridList) {
        this.ridList = ridList;
    }

    public void setCfgTlv(String cfgTlv) {
        this.cfgTlv = cfgTlv;
    }

    public void setCnfgValuesList(List<TagValue> cnfgValuesList) {
        this.cnfgValuesList = cnfgValuesList;
    }

    public void setCnfgValuesHexString(String cnfgValuesHexString) {
        this.cnfgValuesHexString = cnfgValuesHexString;
    }
}
