/*
 * Describes a card search for both Gson and Android Parcel transport. It holds contactless and
 * chip-error flags, a timeout and a list of SchemeData. Gson keys cover all five fields, but
 * readParcel and writeToParcel handle two ints, the flag and then the timeout. After a Parcel
 * round trip, isErrorReadChip and isErrorContactless are false and schemeDataList is null,
 * whatever the sender held.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sibs.pedsdkandroidlib.framework.payment.data.SchemeData;

/**
 * Request made by HALL connection to launch search card
 */
public class SearchCardRequest implements Parcelable
{
    @SerializedName("isContactless")
    public boolean isContactless;
    @SerializedName("isErrorReadChip")
    public boolean isErrorReadChip;
    @SerializedName("isErrorContactless")
    public boolean isErrorContactless;
    /**
     * No range check anywhere; zero or negative values are stored and parcelled as given.
     */
    @SerializedName("timeout")
    public int timeout;
    /**
     * Reached only through Gson, the field itself and its accessors; a Parcel round trip leaves it
     * null.
     */
    @SerializedName("schemeDataList")
    public List<SchemeData> schemeDataList;

    public SearchCardRequest()
    {
    }

    // Only the contactless flag and the timeout travel through the parcel
    private void readParcel(Parcel parcel)
    {
        // The flag travels as an int; only 1 reads back as true, and 0 or any other value reads as
        // false.
        isContactless = parcel.readInt() == 1;
        timeout = parcel.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public List<SchemeData> getSchemeDataList()
    {
        return schemeDataList;
    }

    public int getTimeout()
    {
        return timeout;
    }

    public boolean isContactless()
    {
        return isContactless;
    }

    public boolean isErrorContactless()
    {
        return isErrorContactless;
    }

    public boolean isErrorReadChip()
    {
        return isErrorReadChip;
    }

    public void setContactless(boolean contactless)
    {
        isContactless = contactless;
    }

    public void setErrorContactless(boolean errorContactless)
    {
        isErrorContactless = errorContactless;
    }

    public void setErrorReadChip(boolean errorReadChip)
    {
        isErrorReadChip = errorReadChip;
    }

    public void setSchemeDataList(List<SchemeData> schemeDataList)
    {
        this.schemeDataList = schemeDataList;
    }

    public void setTimeout(int timeout)
    {
        this.timeout = timeout;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Write order must match readParcel, flag first and then timeout; for example, contactless
        // with timeout 30 writes 1 and then 30.
        parcel.writeInt(isContactless ? 1 : 0);
        parcel.writeInt(timeout);
    }

    public SearchCardRequest(Parcel parcel)
    {
        readParcel(parcel);
    }

    public static final Creator<SearchCardRequest> CREATOR = new Creator<SearchCardRequest>()
    {
        @Override
        public SearchCardRequest createFromParcel(Parcel in)
        {
            return new SearchCardRequest(in);
        }

        @Override
        public SearchCardRequest[] newArray(int size)
        {
            return new SearchCardRequest[size];
        }
    };
}
