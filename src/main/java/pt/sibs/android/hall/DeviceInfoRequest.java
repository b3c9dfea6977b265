/*
 * Carries one int code through Gson, by its JSON name, and through an Android Parcel, where it is
 * written and read as a single int.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoRequest implements Parcelable
{
    @SerializedName("code")
    public int code;

    public DeviceInfoRequest()
    {
    }

    /**
     * Reads the one value writeToParcel wrote; any field added later has to be read and written at
     * the same position.
     */
    private void readParcel(Parcel in)
    {
        code = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(code);
    }

    public DeviceInfoRequest(Parcel in)
    {
        readParcel(in);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * @return the code
     */
    public int getCode()
    {
        return code;
    }

    /**
     * @param code
     *            the code to set
     */
    public void setCode(int code)
    {
        this.code = code;
    }

    /**
     * Android finds this field by name to rebuild the object from a Parcel.
     */
    public static final Creator<DeviceInfoRequest> CREATOR = new Creator<DeviceInfoRequest>()
    {
        @Override
        public DeviceInfoRequest createFromParcel(Parcel in)
        {
            return new DeviceInfoRequest(in);
        }

        @Override
        public DeviceInfoRequest[] newArray(int size)
        {
            return new DeviceInfoRequest[size];
        }
    };
}
