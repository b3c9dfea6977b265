package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcels the configuration file name and its content, in that order. Null strings are written
 * and read back as null.
 */
public class ConfigRequest implements Parcelable
{
    @SerializedName("filename")
    public String filename;

    @SerializedName("content")
    public String content;

    public ConfigRequest()
    {
    }

    /**
     * This read must stay in step with the writeString calls in writeToParcel.
     */
    private void readParcel(Parcel in)
    {
        filename = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(filename);
        dest.writeString(content);
    }

    public ConfigRequest(Parcel in)
    {
        readParcel(in);
    }

    @Override
    public int describeContents()
    {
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
     * @return the content
     */
    public String getContent()
    {
        return content;
    }

    /**
     * @param content
     *            the content to set
     */
    public void setContent(String content)
    {
        this.content = content;
    }

    public static final Creator<ConfigRequest> CREATOR = new Creator<ConfigRequest>()
    {
        @Override
        public ConfigRequest createFromParcel(Parcel in)
        {
            return new ConfigRequest(in);
        }

        @Override
        public ConfigRequest[] newArray(int size)
        {
            return new ConfigRequest[size];
        }
    };
}
