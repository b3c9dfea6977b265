/*
 * Carries one file name through an Android Parcel; writeToParcel writes it and the Parcel
 * constructor that CREATOR calls reads it back.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

public class GetHashFileRequest implements Parcelable {

    public GetHashFileRequest() {
    }

    private void readParcel(Parcel parcel) {
        filename = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(filename);
    }

    public GetHashFileRequest(Parcel parcel) {
        readParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetHashFileRequest> CREATOR = new Creator<GetHashFileRequest>() {

        @Override
        public GetHashFileRequest createFromParcel(Parcel parcel) {
            return new GetHashFileRequest(parcel);
        }

        @Override
        public GetHashFileRequest[] newArray(int i) {
            return new GetHashFileRequest[i];
        }

    };


    /**
     * Only a getter is declared, so filename is set only by readParcel and stays null on an
     * instance built with the no-argument constructor; a null name round-trips as null.
     */
    private String filename;

    public String getFilename() {
        return filename;
    }


}
