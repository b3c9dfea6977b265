/*
 * Carries a PAN string, a PIN block format and a PIN timeout through an Android Parcel. readParcel
 * reads them in the order writeToParcel writes them, one string and then two ints. CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

public class GetPinRequest implements Parcelable {

    public GetPinRequest() {
    }

    private void readParcel(Parcel parcel) {
        PAN = parcel.readString();
        // Both ints share a type, so swapping these two reads would not fail and would silently
        // exchange format and timeout.
        pinblockFormat = parcel.readInt();
        pinTimeout = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(PAN);
        parcel.writeInt(pinblockFormat);
        parcel.writeInt(pinTimeout);
    }

    public GetPinRequest(Parcel parcel) {
        readParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPinRequest> CREATOR = new Creator<GetPinRequest>() {

        @Override
        public GetPinRequest createFromParcel(Parcel parcel) {
            return new GetPinRequest(parcel);
        }

        @Override
        public GetPinRequest[] newArray(int i) {
            return new GetPinRequest[i];
        }

    };


    /**
     * Null by default and round-trips as null; both int fields default to 0.
     */
    private String PAN;

    public String getPAN() {
        return PAN;
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

    private int pinblockFormat;

    public int getPinblockFormat() {
        return pinblockFormat;
    }

    public void setPinblockFormat(int pinblockFormat) {
        this.pinblockFormat = pinblockFormat;
    }

    private int pinTimeout;

    public int getPinTimeout() {
        return pinTimeout;
    }

    public void setPinTimeout(int pinTimeout) {
        this.pinTimeout = pinTimeout;
    }


}
