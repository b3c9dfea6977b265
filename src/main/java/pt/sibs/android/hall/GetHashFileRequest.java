/*
 * Carries one string through Gson, by its JSON name, and through an Android Parcel, where
 * writeToParcel and readParcel each handle just that string; the CREATOR rebuilds instances
 * through the Parcel constructor.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetHashFileRequest implements Parcelable
{
    @SerializedName("filename")
    public String filename;

    public GetHashFileRequest()
    {
    }

    private void readParcel(Parcel in)
    {
        // A null filename is written as null and comes back null.
        filename = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(filename);
    }

    public GetHashFileRequest(Parcel in)
    {
        readParcel(in);
    }

    @Override
    public int describeContents()
    {
        // Returns 0 since the Parcel holds no file descriptor.
        return 0;
    }

    /**
     * @return the filename
     */
    public String getFilename()
    {
        return filename;
    }

    /**
     * @param filename
     *            the filename to set
     */
    public void setFilename(String filename)
    {
        this.filename = filename;
    }

    /**
     * Found by name by Android when unparcelling.
     */
    public static final Creator<GetHashFileRequest> CREATOR = new Creator<GetHashFileRequest>()
    {
        @Override
        public GetHashFileRequest createFromParcel(Parcel in)
        {
            return new GetHashFileRequest(in);
        }

        @Override
        public GetHashFileRequest[] newArray(int size)
        {
            return new GetHashFileRequest[size];
        }
    };
}
