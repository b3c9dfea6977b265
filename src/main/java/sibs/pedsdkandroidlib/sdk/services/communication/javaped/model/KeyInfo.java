/*
 * Holds one key entry that Gson maps to and from JSON and that Android can pass between components
 * as a Parcelable. Each public field is tied by @SerializedName to a JSON key of the same
 * spelling, and the getters and setters only read and assign those fields. The Parcel form writes
 * keyIndex as an int followed by the five strings, and the Parcel constructor reads them back in
 * that same order.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class KeyInfo implements Parcelable {

    @SerializedName("keyIndex")
    public int keyIndex;

    @SerializedName("transKey")
    public String transKey;

    @SerializedName("pData")
    public String pData;

    @SerializedName("signpdata")
    public String signpdata;

    @SerializedName("iksn")
    public String iksn;

    @SerializedName("key")
    public String key;

    public KeyInfo(){}

    public KeyInfo(Parcel in) {
        readParcel(in);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping or adding a field on
     * only one side would shift every later value into the wrong field.
     */
    private void readParcel(Parcel in) {
        keyIndex = in.readInt();
        transKey = in.readString();
        pData = in.readString();
        signpdata = in.readString();
        iksn = in.readString();
        key = in.readString();
    }


    public String getIksn() {
        return iksn;
    }

    public String getKey() {
        return key;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public String getSignpData() {
        return signpdata;
    }

    public String getTransKey() {
        return transKey;
    }

    public String getpData() {
        return pData;
    }

    public void setIksn(String iksn) {
        this.iksn = iksn;
    }

    public void setKey(String key) {
        this.key = key;
    }
    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }


    public void setSignpData(String signpData) {
        this.signpdata = signpData;
    }


    public void setTransKey(String transKey) {
        this.transKey = transKey;
    }


    public void setpData(String pData){
        this.pData = pData;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(keyIndex);
        dest.writeString(transKey);
        dest.writeString(pData);
        dest.writeString(signpdata);
        dest.writeString(iksn);
        dest.writeString(key);
    }

    /**
     * Android looks up this static CREATOR to rebuild KeyInfo objects from a Parcel; newArray only
     * allocates an array of nulls.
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
}
