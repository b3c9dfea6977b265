/*
 * Groups two Gson-mapped lists, ConfigAidContactlessData entries and DRLData entries; the getters
 * hand back the stored lists, not copies.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigAidsContactlessData {
    @SerializedName("aidContactlessDataArray")
    public List<ConfigAidContactlessData> aidContactlessDataArray;

    /**
     * The JSON key "drlDataArray" differs from the field name; the annotation fixes the wire
     * format, so renaming the field is harmless but editing the key breaks parsing.
     */
    @SerializedName("drlDataArray")
    public List<DRLData> drlDataList;

    public List<ConfigAidContactlessData> getAidContactlessDataArray() {
        return aidContactlessDataArray;
    }

    public List<DRLData> getDrlDataList() {
        return drlDataList;
    }

    public void setAidContactlessDataArray(List<ConfigAidContactlessData> aidContactlessDataArray) {
        this.aidContactlessDataArray = aidContactlessDataArray;
    }

    public void setDrlDataList(List<DRLData> drlDataList) {
        this.drlDataList = drlDataList;
    }
}
