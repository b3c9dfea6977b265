package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable request for one configuration file: its name and its content. Gson fills the fields
 * from the core's JSON; the Parcel carries filename then content.
 */
public class ConfigRequest implements Parcelable {

    public ConfigRequest() {
    }

    private void readParcel(Parcel parcel) {
        filename = parcel.readString();
        content = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(filename);
        parcel.writeString(content);
    }

    public ConfigRequest(Parcel parcel) {
        readParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConfigRequest> CREATOR = new Creator<ConfigRequest>() {

        @Override
        public ConfigRequest createFromParcel(Parcel parcel) {
            return new ConfigRequest(parcel);
        }

        @Override
        public ConfigRequest[] newArray(int i) {
            return new ConfigRequest[i];
        }

    };


    private String filename;
    private String content;

    public String getFilename() {
        return filename;
    }

    public String getContent() {
        return content;
    }
}
