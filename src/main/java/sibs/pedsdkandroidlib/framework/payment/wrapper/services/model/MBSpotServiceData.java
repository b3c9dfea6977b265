/*
 * Gson-mapped holder for one MB Spot service; each public field is filled from the JSON key named
 * in its annotation, and subServices nests the sub-service entries.
 */
package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Contains information about a parsed MB Spot service.
 */
public class MBSpotServiceData {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("sector")
    public String sector;

    @SerializedName("subServices")
    public List<MBSpotSubServiceData> subServices;

}
