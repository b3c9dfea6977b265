package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;
import com.dorvovan.oaf.apiv3.emv.CapkEntity;

import java.util.HashMap;
import java.util.List;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;

/**
 * Reads the "inbas_capk" configuration file. It is shaped like the "inbas_aid" file
 * (ConfigAidsData): "capkDataArray" holds the keys loaded with setCAPKList and "capkDataMBArray"
 * those loaded with newSetCAPKList, each element a CapkEntity.
 */
public class EmvUtils {

    public enum ENUMCAPTYPE {
        OTHERS,
        MB
    }

    private static class CapkLists {
        @SerializedName("capkDataArray")
        public List<CapkEntity> capkDataArray;

        @SerializedName("capkDataMBArray")
        public List<CapkEntity> capkDataMBArray;
    }

    /**
     * An array missing from the file has no entry in the map. Content that is not such JSON
     * gives null.
     */
    public static HashMap<ENUMCAPTYPE, List<CapkEntity>> getCapkList(String json) {
        CapkLists lists = (CapkLists) JsonBuilder.fromJson(json, CapkLists.class);
        if (lists == null) {
            return null;
        }
        HashMap<ENUMCAPTYPE, List<CapkEntity>> capkLists = new HashMap<>();
        if (lists.capkDataArray != null) {
            capkLists.put(ENUMCAPTYPE.OTHERS, lists.capkDataArray);
        }
        if (lists.capkDataMBArray != null) {
            capkLists.put(ENUMCAPTYPE.MB, lists.capkDataMBArray);
        }
        return capkLists;
    }
}
