/*
 * Carries two booleans, a list of strings and one string through Gson and through an Android
 * Parcel. The Parcel order is isOnlinePin, tags, textToCif, then isStandaloneRequestPin, and
 * readParcel must follow it exactly because values are read by position. The CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPinRequest implements Parcelable
{
    @SerializedName("isOnlinePin")
    public boolean isOnlinePin;

    @SerializedName("tags")
    public List<String> tags;

    @SerializedName("textToCif")
    public String textToCif;

    @SerializedName("isStandaloneRequestPin")
    public boolean isStandaloneRequestPin;

    private void readParcel(Parcel in)
    {
        // Booleans go through the Parcel as 1 for true and 0 for false; only 1 reads back as true.
        isOnlinePin = in.readInt() == 1;
        // Creates a new list, or returns null if writeStringList was given null.
        tags = in.createStringArrayList();
        textToCif = in.readString();
        // Read last because writeToParcel writes it last; moving either side alone would pair this
        // flag with the wrong int.
        isStandaloneRequestPin = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(isOnlinePin ? 1 : 0);
        dest.writeStringList(tags);
        dest.writeString(textToCif);
        dest.writeInt(isStandaloneRequestPin ? 1 : 0);
    }

    public GetPinRequest()
    {
    }

    public GetPinRequest(Parcel in)
    {
        readParcel(in);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * @return the tags
     */
    public List<String> getTags()
    {
        return tags;
    }

    /**
     * @return the textToCif
     */
    public String getTextToCif()
    {
        return textToCif;
    }

    /**
     * @return the isOnlinePin
     */
    public boolean isOnlinePin()
    {
        // Gson reads and writes the public fields by their serialized names, not these accessors.
        return isOnlinePin;
    }

    /**
     * @return the isStandaloneRequestPin
     */
    public boolean isStandaloneRequestPin()
    {
        return isStandaloneRequestPin;
    }

    /**
     * @param isOnlinePin the isOnlinePin to set
     */
    public void setOnlinePin(boolean isOnlinePin)
    {
        this.isOnlinePin = isOnlinePin;
    }

    /**
     * @param isStandaloneRequestPin the isStandaloneRequestPin to set
     */
    public void setStandaloneRequestPin(boolean isStandaloneRequestPin)
    {
        this.isStandaloneRequestPin = isStandaloneRequestPin;
    }

    /**
     * @param tags
     *            the tags to set
     */
    public void setTags(List<String> tags)
    {
        this.tags = tags;
    }

    /**
     * @param textToCif
     *            the textToCif to set
     */
    public void setTextToCif(String textToCif)
    {
        this.textToCif = textToCif;
    }

    /**
     * Android finds this field by name when it rebuilds GetPinRequest from a Parcel.
     */
    public static final Creator<GetPinRequest> CREATOR = new Creator<GetPinRequest>()
    {
        @Override
        public GetPinRequest createFromParcel(Parcel in)
        {
            return new GetPinRequest(in);
        }

        @Override
        public GetPinRequest[] newArray(int size)
        {
            return new GetPinRequest[size];
        }
    };
}
