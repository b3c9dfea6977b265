/*
 * Carries a list of AppData entries through Gson under the key appDataList and through an Android
 * Parcel as a typed list. writeToParcel and readParcel must stay in step, and AppData must supply
 * the CREATOR that rebuilds each entry.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Request made by HALL connection to launch Select Application request
 */
public class SelectApplicationRequest implements Parcelable
{
    @SerializedName("appDataList")
    public List<AppData> appDataList;

    public SelectApplicationRequest()
    {
    }

    /**
     * readTypedList fills the list it is given, so a new ArrayList is made first; the field always
     * ends up as a fresh list object.
     */
    private void readParcel(Parcel parcel)
    {
        appDataList = new ArrayList<>();
        parcel.readTypedList(appDataList, AppData.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public List<AppData> getAppDataList()
    {
        return appDataList;
    }

    public void setAppDataList(List<AppData> appDataList)
    {
        this.appDataList = appDataList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // writeTypedList calls each entry's own writeToParcel, so the layout of each element is
        // decided by AppData.
        parcel.writeTypedList(appDataList);
    }

    public SelectApplicationRequest(Parcel parcel)
    {
        readParcel(parcel);
    }

    public static final Creator<SelectApplicationRequest> CREATOR = new Creator<SelectApplicationRequest>()
    {
        @Override
        public SelectApplicationRequest createFromParcel(Parcel in)
        {
            return new SelectApplicationRequest(in);
        }

        @Override
        public SelectApplicationRequest[] newArray(int size)
        {
            return new SelectApplicationRequest[size];
        }
    };
}
