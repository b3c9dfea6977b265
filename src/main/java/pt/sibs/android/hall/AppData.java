/*
 * Carries two strings and an int between Android components through Parcel, and between JSON and
 * objects through Gson's field names. writeToParcel and readParcel must keep the same order,
 * appLabel, aid, then oldPosition; the CREATOR rebuilds an instance by passing the Parcel to the
 * constructor that calls readParcel.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppData implements Parcelable
{

    @SerializedName("aid")
    public String aid;
    @SerializedName("appLabel")
    public String appLabel;

    @SerializedName("oldPosition")
    public int oldPosition;

    public AppData()
    {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping the two readString
     * calls would silently exchange aid and appLabel, since both are strings.
     */
    private void readParcel(Parcel in)
    {
        appLabel = in.readString();
        aid = in.readString();
        oldPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(appLabel);
        dest.writeString(aid);
        dest.writeInt(oldPosition);
    }

    public AppData(Parcel in)
    {
        readParcel(in);
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because nothing written holds a file descriptor.
        return 0;
    }

    /**
     * @return the aid
     */
    public String getAid()
    {
        return aid;
    }

    /**
     * @return the appLabel
     */
    public String getAppLabel()
    {
        return appLabel;
    }

    /**
     * @return the oldPosition
     */
    public int getOldPosition()
    {
        return oldPosition;
    }

    /**
     * @param aid
     *            the aid to set
     */
    public void setAid(String aid)
    {
        this.aid = aid;
    }

    /**
     * @param appLabel
     *            the appLabel to set
     */
    public void setAppLabel(String appLabel)
    {
        this.appLabel = appLabel;
    }

    /**
     * @param oldPosition
     *            the oldPosition to set
     */
    public void setOldPosition(int oldPosition)
    {
        this.oldPosition = oldPosition;
    }

    /**
     * Android finds this static field by name when unparcelling AppData.
     */
    public static final Parcelable.Creator<AppData> CREATOR = new Parcelable.Creator<AppData>()
    {
        @Override
        public AppData createFromParcel(Parcel in)
        {
            return new AppData(in);
        }

        @Override
        public AppData[] newArray(int size)
        {
            return new AppData[size];
        }
    };
}
