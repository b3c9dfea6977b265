/*
 * Holds a rate and free-text additional info, read from JSON by Gson and passed between Android
 * components as a Parcelable. The rate is a boxed Double so it can be null, and the Parcel form
 * carries that null through a NaN marker.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MarkupDetailsData implements Parcelable {

    @SerializedName("rate")
    public Double rate;

    @SerializedName("additionalInfo")
    public String additionalInfo;

    public MarkupDetailsData(){}

    public MarkupDetailsData(Parcel in) {
        readParcel(in);
    }

    /**
     * Must read the double before the string, matching writeToParcel. Any NaN read here becomes
     * null, so a rate that was itself NaN also comes back as null, while a rate of 1.5 comes back
     * as 1.5.
     */
    private void readParcel(Parcel in) {
        double value = in.readDouble();
        rate = Double.isNaN(value) ? null : value;
        additionalInfo = in.readString();
    }


    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public Double getRate() {
        return rate;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null rate (Gson leaves it null when the key is absent) is written as NaN and read
        // back as null.
        dest.writeDouble(rate != null ? rate : Double.NaN);
        dest.writeString(additionalInfo);
    }

    public static final Parcelable.Creator<MarkupDetailsData> CREATOR = new Parcelable.Creator<MarkupDetailsData>() {

        @Override
        public MarkupDetailsData createFromParcel(Parcel in) {
            return new MarkupDetailsData(in);
        }

        @Override
        public MarkupDetailsData[] newArray(int size) {
            return new MarkupDetailsData[size];
        }
    };
}
