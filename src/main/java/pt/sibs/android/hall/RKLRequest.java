/*
 * Carries a list of KeyInfo entries through Gson under the key keyInfoList and across Android
 * Parcel boundaries. writeToParcel writes the list as a typed list, and the Parcel constructor
 * rebuilds it through readParcel, so the two methods must change together.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.KeyInfo;

/**
 * Request made by HALL connection to launch key ceremony request
 */
public class RKLRequest implements Parcelable
{
    @SerializedName("keyInfoList")
    public List<KeyInfo> keyInfoList;

    public RKLRequest()
    {
    }

    /**
     * readTypedList fills a list the caller supplies, so a new ArrayList is created first; the
     * field always ends up as a fresh list object rather than a reused one.
     */
    private void readParcel(Parcel parcel)
    {
        keyInfoList = new ArrayList<>();
        parcel.readTypedList(keyInfoList, KeyInfo.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public List<KeyInfo> getKeyInfo()
    {
        return keyInfoList;
    }

    public void setKeyInfo(List<KeyInfo> keyInfo)
    {
        this.keyInfoList = keyInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // writeTypedList delegates each element's layout to KeyInfo's own writeToParcel, which
        // KeyInfo.CREATOR must mirror on the read side.
        parcel.writeTypedList(keyInfoList);
    }

    public RKLRequest(Parcel parcel)
    {
        this.readParcel(parcel);
    }

    public static final Creator<RKLRequest> CREATOR = new Creator<RKLRequest>()
    {
        @Override
        public RKLRequest createFromParcel(Parcel in)
        {
            return new RKLRequest(in);
        }

        @Override
        public RKLRequest[] newArray(int size)
        {
            return new RKLRequest[size];
        }
    };
}
