/*
 * Holds a slot string, an array of APDU command strings and a timeout for a generic card search,
 * and moves them through an Android Parcel. writeToParcel writes slot, commands and timeout in
 * that order, and the Parcel constructor reads them back in the same order. It has no Gson keys,
 * and its fields are private behind accessors.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class SearchGenericCardRequest implements Parcelable {
    private String slot;
    private String[] apduCommands;
    private int timeout;

    public SearchGenericCardRequest() {
    }

    /**
     * Arrays.toString prints the command elements rather than the array identity, and prints null
     * for a null array.
     */
    @Override
    public String toString() {
        return "SearchGenericCardRequest{" +
                "slot='" + slot + '\'' +
                ", apduCommands=" + Arrays.toString(apduCommands) +
                ", timeout=" + timeout +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(slot);
        parcel.writeStringArray(apduCommands);
        parcel.writeInt(timeout);
    }

    public SearchGenericCardRequest(Parcel parcel) {
        slot = parcel.readString();
        // createStringArray builds a new array, and returns null when a null array was written, so
        // a null command list survives the round trip.
        apduCommands = parcel.createStringArray();
        timeout = parcel.readInt();
    }

    public static final Creator<SearchGenericCardRequest> CREATOR = new Creator<SearchGenericCardRequest>() {
        @Override
        public SearchGenericCardRequest createFromParcel(Parcel in) {
            return new SearchGenericCardRequest(in);
        }

        @Override
        public SearchGenericCardRequest[] newArray(int size) {
            return new SearchGenericCardRequest[size];
        }
    };

    public String[] getApduCommands() {
        return apduCommands;
    }

    public String getSlot() {
        return slot;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show up in this request
     * and in anything parcelled from it afterwards.
     */
    public void setApduCommands(String[] apduCommands) {
        this.apduCommands = apduCommands;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
