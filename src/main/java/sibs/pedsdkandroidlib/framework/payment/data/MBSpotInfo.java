/*
 * Holds the data of an MB spot payment as Gson maps it, with each field bound to the JSON key of
 * the same name and also reachable through plain getters and setters.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class MBSpotInfo
{
    @SerializedName("entity")
    public String entity;

    /**
     * As a primitive int, groupId reads as 0 when its JSON key is absent, so a real 0 cannot be
     * told apart from a missing value; subServiceId below behaves the same way.
     */
    @SerializedName("groupId")
    public int groupId;

    @SerializedName("name")
    public String name;

    /**
     * nif and reference are strings rather than numbers, so any leading zeros survive the round
     * trip through JSON.
     */
    @SerializedName("nif")
    public String nif;

    @SerializedName("reference")
    public String reference;

    @SerializedName("sector")
    public String sector;

    @SerializedName("subServiceId")
    public int subServiceId;

    public String getEntity()
    {
        return entity;
    }

    public int getGroupId()
    {
        return groupId;
    }

    public String getName()
    {
        return name;
    }

    public String getNif()
    {
        return nif;
    }

    public String getReference()
    {
        return reference;
    }

    public String getSector()
    {
        return sector;
    }

    public int getSubServiceId()
    {
        return subServiceId;
    }

    public void setEntity(String entity)
    {
        this.entity = entity;
    }

    public void setGroupId(int groupId)
    {
        this.groupId = groupId;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNif(String nif)
    {
        this.nif = nif;
    }

    public void setReference(String reference)
    {
        this.reference = reference;
    }

    public void setSector(String sector)
    {
        this.sector = sector;
    }

    public void setSubServiceId(int subServiceId)
    {
        this.subServiceId = subServiceId;
    }
}
