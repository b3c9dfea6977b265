/*
 * Describes one sector by id and name together with its list of services, built up by adding items
 * to the list returned from the getter.
 */
package pt.sibs.digitalpos.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class MBSpotSectorSDKData {
    public List<MBSpotServiceSDKData> mbSpotServiceSDKDataList;
    public String sectorId;
    public String sectorName;

    /**
     * Creates the list on first access and stores it in the field, so this getter never returns
     * null and later calls hand back the same list. With no setter, callers fill the sector by
     * adding to this returned list.
     */
    public List<MBSpotServiceSDKData> getMbSpotServiceSDKDataList() {
        if(mbSpotServiceSDKDataList == null){
            mbSpotServiceSDKDataList = new ArrayList<>();
        }
        return mbSpotServiceSDKDataList;
    }

    public String getSectorId() {
        return sectorId;
    }

    public String getSectorName() {
        return sectorName;
    }

    public void setSectorId(String sectorId) {
        this.sectorId = sectorId;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }
}
