/*
 * Carries two strings, two string lists and a list of TagValue objects through Gson and through an
 * Android Parcel. writeToParcel writes applicationID, cfgTlv, ridList, aidList, then
 * cnfgValuesList, and readParcel reads the same sequence; the CREATOR hands the Parcel to the
 * constructor that calls readParcel. The no-argument constructor leaves every field null.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.TagValue;

public class InitTerminalConfigRequest implements Parcelable
{
    @SerializedName("applicationID")
    public String applicationID;

    @SerializedName("cfgTlv")
    public String cfgTlv;

    @SerializedName("ridList")
    public List<String> ridList;

    @SerializedName("aidList")
    public List<String> aidList;

    @SerializedName("cnfgValuesList")
    public List<TagValue> cnfgValuesList;

    private void readParcel(Parcel in)
    {
        applicationID = in.readString();
        cfgTlv = in.readString();
        // The two string lists are read back to back, so swapping either side would exchange
        // ridList and aidList without any error.
        ridList = in.createStringArrayList();
        aidList = in.createStringArrayList();
        // Builds each TagValue with its own CREATOR, because writeTypedList stores elements
        // without their class name; a null list written there comes back null.
        cnfgValuesList = in.createTypedArrayList(TagValue.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(applicationID);
        dest.writeString(cfgTlv);
        dest.writeStringList(ridList);
        dest.writeStringList(aidList);
        // Must stay the last write, matching the last read in readParcel.
        dest.writeTypedList(cnfgValuesList);
    }

    public InitTerminalConfigRequest()
    {
    }

    public InitTerminalConfigRequest(Parcel in)
    {
        readParcel(in);
    }

    @Override
    public int describeContents()
    {
        // Returns 0 since no written value carries a file descriptor.
        return 0;
    }

    /**
     * @return the aidList
     */
    public List<String> getAidList()
    {
        return aidList;
    }

    /**
     * @return the applicationID
     */
    public String getApplicationID()
    {
        return applicationID;
    }

    /**
     * @return the cfgTlv
     */
    public String getCfgTlv()
    {
        return cfgTlv;
    }

    /**
     * @return the cnfgValuesList
     */
    public List<TagValue> getCnfgValuesList()
    {
        // Returns the live list, not a copy; the same holds for the other list getters here.
        return cnfgValuesList;
    }

    /**
     * @return the ridList
     */
    public List<String> getRidList()
    {
        return ridList;
    }

    /**
     * @param aidList
     *            the aidList to set
     */
    public void setAidList(List<String> aidList)
    {
        this.aidList = aidList;
    }

    /**
     * @param applicationID
     *            the applicationID to set
     */
    public void setApplicationID(String applicationID)
    {
        this.applicationID = applicationID;
    }

    /**
     * @param cfgTlv
     *            the cfgTlv to set
     */
    public void setCfgTlv(String cfgTlv)
    {
        this.cfgTlv = cfgTlv;
    }

    /**
     * @param cnfgValuesList
     *            the cnfgValuesList to set
     */
    public void setCnfgValuesList(List<TagValue> cnfgValuesList)
    {
        this.cnfgValuesList = cnfgValuesList;
    }

    /**
     * @param ridList
     *            the ridList to set
     */
    public void setRidList(List<String> ridList)
    {
        this.ridList = ridList;
    }

    /**
     * Android looks this field up by name to unparcel instances and arrays of them.
     */
    public static final Creator<InitTerminalConfigRequest> CREATOR = new Creator<InitTerminalConfigRequest>()
    {
        @Override
        public InitTerminalConfigRequest createFromParcel(Parcel in)
        {
            return new InitTerminalConfigRequest(in);
        }

        @Override
        public InitTerminalConfigRequest[] newArray(int size)
        {
            return new InitTerminalConfigRequest[size];
        }
    };
}
