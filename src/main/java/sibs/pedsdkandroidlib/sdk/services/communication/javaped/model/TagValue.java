/*
 * A configuration tag and its value, read from JSON by Gson and passed between Android components
 * as a Parcelable.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A configuration tag and its value. The Parcel layout is tag, then value.
 */
public class TagValue implements Parcelable {

    @SerializedName("tag")
    public String tag;

    @SerializedName("value")
    public String value;

    public TagValue() {
    }

    /**
     * Must read in the order writeToParcel writes, tag then value, or the two fields swap.
     */
    public TagValue(Parcel in) {
        tag = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild single TagValue objects
     * and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<TagValue> CREATOR = new Parcelable.Creator<TagValue>() {
        @Override
        public TagValue createFromParcel(Parcel in) {
            return new TagValue(in);
        }

        @Override
        public TagValue[] newArray(int size) {
            return new TagValue[size];
        }
    };
}
