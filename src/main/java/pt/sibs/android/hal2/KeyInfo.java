/*
 * Holds one key entry, an index plus three strings, so that it can pass between processes as a
 * Parcelable. writeToParcel and the Parcel constructor handle the fields in the same order.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A {@link KeyInfo} keeps Key information.
 */

public class KeyInfo implements Parcelable {

    /**
     * Index of the key
     */
    public int keyIndex;

    public String signpdata;

    public String iksn;

    public String key;

    /**
     * Android calls CREATOR to rebuild single instances and arrays from a Parcel. RKLRequest
     * relies on it for every element of its list. Both methods only delegate to the Parcel
     * constructor or allocate an empty array of the requested size.
     */
    public static final Creator<KeyInfo> CREATOR = new Creator<KeyInfo>() {
        @Override
        public KeyInfo createFromParcel(Parcel in) {
            return new KeyInfo(in);
        }

        @Override
        public KeyInfo[] newArray(int size) {
            return new KeyInfo[size];
        }
    };

    public int getKeyIndex() {
        return keyIndex;
    }

    public String getSignpdata() {
        return signpdata;
    }

    public String getIksn() {
        return iksn;
    }

    public String getKey() {
        return key;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setSignpdata(String signpdata) {
        this.signpdata = signpdata;
    }

    public void setIksn(String iksn) {
        this.iksn = iksn;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The only constructor reads one int and then three strings. This order must match
     * writeToParcel, or values end up in the wrong fields.
     */
    public KeyInfo(Parcel in){
        keyIndex = in.readInt();
        signpdata = in.readString();
        iksn = in.readString();
        key = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is keyIndex, signpdata, iksn, key. A null string is written as null and
        // is read back as null.
        dest.writeInt(keyIndex);
        dest.writeString(signpdata);
        dest.writeString(iksn);
        dest.writeString(key);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
