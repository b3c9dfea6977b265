/*
 * Carries an online flag, a PIN block format, a PIN timeout and a tag list through an Android
 * Parcel. readParcel and writeToParcel handle them in the same fixed order, three ints and then
 * the list. CREATOR rebuilds instances through the Parcel constructor.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContinueEMVProcessRequest implements Parcelable {

    public ContinueEMVProcessRequest() {
    }

    private void readParcel(Parcel parcel) {
        // The flag travels as an int, written as 1 or 0. On reading only 1 gives true, so any
        // other value reads as false.
        forceOnline = parcel.readInt()==1;
        pinblockFormat = parcel.readInt();
        pinTimeout = parcel.readInt();
        listOfTags = parcel.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(forceOnline?1:0);
        parcel.writeInt(pinblockFormat);
        parcel.writeInt(pinTimeout);
        // Written last and read last; a null list round-trips as null.
        parcel.writeStringList(listOfTags);
    }

    public ContinueEMVProcessRequest(Parcel parcel) {
        readParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContinueEMVProcessRequest> CREATOR = new Creator<ContinueEMVProcessRequest>() {

        @Override
        public ContinueEMVProcessRequest createFromParcel(Parcel parcel) {
            return new ContinueEMVProcessRequest(parcel);
        }

        @Override
        public ContinueEMVProcessRequest[] newArray(int i) {
            return new ContinueEMVProcessRequest[i];
        }

    };


    private boolean forceOnline;

    public boolean isForceOnline() {
        return forceOnline;
    }

    public void setForceOnline(boolean forceOnline) {
        this.forceOnline = forceOnline;
    }

    /**
     * pinblockFormat and pinTimeout default to 0 and are sent as plain ints with no range check.
     */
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

    private List<String> listOfTags;

    public List<String> getListOfTags() {
        return listOfTags;
    }

    public void setListOfTags(List<String> listOfTags) {
        this.listOfTags = listOfTags;
    }


}
