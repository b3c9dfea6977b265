/*
 * Wraps a list of KeyInfo entries so the whole set can be sent through a Parcel. Each entry's
 * encoding is left to KeyInfo itself.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RKLRequest implements Parcelable {
    private List<KeyInfo> keyInfoList;

    public static final Creator<RKLRequest> CREATOR = new Creator<RKLRequest>() {
        @Override
        public RKLRequest createFromParcel(Parcel in) {
            return new RKLRequest(in);
        }

        @Override
        public RKLRequest[] newArray(int size) {
            return new RKLRequest[size];
        }
    };

    public List<KeyInfo> getKeyInfoList() {
        return keyInfoList;
    }

    public void setKeyInfoList(List<KeyInfo> keyInfoList) {
        this.keyInfoList = keyInfoList;
    }

    public RKLRequest(Parcel in){
        // createTypedArrayList builds each element with KeyInfo.CREATOR. It pairs with
        // writeTypedList below, which writes a count and then each KeyInfo through its own
        // writeToParcel.
        keyInfoList =in.createTypedArrayList(KeyInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(keyInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
