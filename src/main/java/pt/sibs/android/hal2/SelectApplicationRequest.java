/*
 * Carries a single DFName string through a Parcel for application selection. The no-argument
 * constructor plus setdFName builds it, and the Parcel constructor reads it back.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectApplicationRequest implements Parcelable {
    private String DFName;

    public SelectApplicationRequest() {
    }

    private void readParcel(Parcel in) {
        // This read consumes the only value writeToParcel writes, so adding a field means adding a
        // read and a write in the same position.
        DFName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DFName);
    }

    public SelectApplicationRequest(Parcel in) {
        readParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectApplicationRequest> CREATOR = new Creator<SelectApplicationRequest>() {
        @Override
        public SelectApplicationRequest createFromParcel(Parcel in) {
            return new SelectApplicationRequest(in);
        }

        @Override
        public SelectApplicationRequest[] newArray(int size) {
            return new SelectApplicationRequest[size];
        }
    };

    public String getdFName() {
        return DFName;
    }

    public void setdFName(String DFName) {
        this.DFName = DFName;
    }
}
