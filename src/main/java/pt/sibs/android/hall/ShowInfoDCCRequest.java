/*
 * Carries a DCCObject and a hasResponse flag for Gson and Android Parcel transport. The object is
 * nested as a Parcelable and the flag follows it as an int, in the same order on write and read.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Show Info DCC Request
 */
public class ShowInfoDCCRequest implements Parcelable
{
    @SerializedName("dccObject")
    public DCCObject dccObject;
    @SerializedName("hasResponse")
    public boolean hasResponse;

    public ShowInfoDCCRequest()
    {
    }

    private void readParcel(Parcel parcel)
    {
        // readParcelable needs a class loader that can find DCCObject, so DCCObject's own loader
        // is passed; a null object written on the other side reads back as null.
        dccObject = parcel.readParcelable(DCCObject.class.getClassLoader());
        // Only an int of 1 reads as true, which matches the 1 or 0 written by writeToParcel.
        hasResponse = parcel.readInt() == 1;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public DCCObject getDccObject()
    {
        return dccObject;
    }

    public boolean isHasResponse()
    {
        return hasResponse;
    }

    public void setDccObject(DCCObject dccObject)
    {
        this.dccObject = dccObject;
    }

    public void setHasResponse(boolean hasResponse)
    {
        this.hasResponse = hasResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // writeParcelable records the class name before the object's data so readParcelable can
        // recreate it; the flag value 0 asks for no special write options.
        parcel.writeParcelable(dccObject, 0);
        parcel.writeInt(hasResponse ? 1 : 0);
    }

    public ShowInfoDCCRequest(Parcel parcel)
    {
        readParcel(parcel);
    }

    public static final Creator<ShowInfoDCCRequest> CREATOR = new Creator<ShowInfoDCCRequest>()
    {
        @Override
        public ShowInfoDCCRequest createFromParcel(Parcel in)
        {
            return new ShowInfoDCCRequest(in);
        }

        @Override
        public ShowInfoDCCRequest[] newArray(int size)
        {
            return new ShowInfoDCCRequest[size];
        }
    };
}
