/*
 * Carries two Gson-mapped lists of the imported AidEntity type under the keys "aidDataArray" and
 * "aidDataMBArray". Each list stays null when its key is absent, and the getters return the stored
 * lists unchanged.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;
import com.dorvovan.oaf.apiv3.emv.AidEntity;

import java.util.List;

public class ConfigAidsData {
    @SerializedName("aidDataArray")
    public List<AidEntity> aidDataArray;

    @SerializedName("aidDataMBArray")
    public List<AidEntity> aidDataMBArray;

    public List<AidEntity> getAidDataArray() {
        return aidDataArray;
    }

    public List<AidEntity> getAidDataMBArray() {
        return aidDataMBArray;
    }

    public void setAidDataArray(List<AidEntity> aidDataArray) {
        this.aidDataArray = aidDataArray;
    }

    public void setAidDataMBArray(List<AidEntity> aidDataMBArray) {
        this.aidDataMBArray = aidDataMBArray;
    }
}
