/*
 * Carries one string, data, through an Android Parcel. writeToParcel writes it and CREATOR reads
 * it back through the Parcel constructor, so the value arrives unchanged, null included.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

public class CipherRequest implements Parcelable {

    public CipherRequest() {
    }

    private void readParcel(Parcel parcel) {
        data = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(data);
    }

    public CipherRequest(Parcel parcel) {
        readParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The no-argument constructor plus setData builds a request for sending; this CREATOR builds
     * the received copy.
     */
    public static final Parcelable.Creator<CipherRequest> CREATOR = new Creator<CipherRequest>() {

        @Override
        public CipherRequest createFromParcel(Parcel parcel) {
            return new CipherRequest(parcel);
        }

        @Override
        public CipherRequest[] newArray(int i) {
            return new CipherRequest[i];
        }

    };


    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


}
