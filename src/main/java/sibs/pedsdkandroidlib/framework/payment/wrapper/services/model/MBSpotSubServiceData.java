/*
 * Gson-mapped holder for one entry of an MB Spot service's subServices list; each public field is
 * read from the JSON key in its annotation, with values parsed as a list of Double.
 */
package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Contains information about a parsed MB Spot sub service.
 */
public class MBSpotSubServiceData {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("entity")
    public String entity;

    @SerializedName("values")
    public List<Double> values;

    @SerializedName("maxReferenceSize")
    public int maxReferenceSize;

    @SerializedName("availableRequestNif")
    public boolean availableRequestNif;

}
