/*
 * Holds a currency as an alpha code, a numeric code and a Double exponent, read from JSON by Gson
 * and passed between Android components as a Parcelable. writeToParcel and readParcel must mirror
 * each other. Both handle alphaCode, then numericCode, then the exponent, because Parcel data is
 * read back purely by position.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TargetCurrencyData implements Parcelable {
    /**
     * Android calls CREATOR to rebuild instances from a Parcel. createFromParcel hands the Parcel
     * to the constructor that calls readParcel, and newArray allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<TargetCurrencyData> CREATOR = new Parcelable.Creator<TargetCurrencyData>() {
        @Override // android.os.Parcelable.Creator
        public TargetCurrencyData createFromParcel(Parcel parcel) {
            return new TargetCurrencyData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public TargetCurrencyData[] newArray(int i) {
            return new TargetCurrencyData[i];
        }
    };
    @SerializedName("alphaCode")
    public String alphaCode;
    @SerializedName("exponent")
    public Double exponent;
    @SerializedName("numericCode")
    public String numericCode;

    public TargetCurrencyData() {
    }

    public TargetCurrencyData(Parcel parcel) {
        readParcel(parcel);
    }

    /**
     * Returns 0 because the parcel holds only strings and a double, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAlphaCode() {
        return this.alphaCode;
    }

    public Double getExponent() {
        return this.exponent;
    }

    public String getNumericCode() {
        return this.numericCode;
    }

    public void setAlphaCode(String alphaCode) {
        this.alphaCode = alphaCode;
    }

    public void setExponent(Double exponent) {
        this.exponent = exponent;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.alphaCode);
        parcel.writeString(this.numericCode);
        // exponent is unboxed to a primitive double; a null exponent is written as NaN.
        parcel.writeDouble(this.exponent != null ? this.exponent.doubleValue() : Double.NaN);
    }

    private void readParcel(Parcel parcel) {
        this.alphaCode = parcel.readString();
        this.numericCode = parcel.readString();
        double exponent = parcel.readDouble();
        // NaN marks a missing exponent. A null written as NaN comes back as null, and an exponent
        // that was itself NaN also comes back as null rather than NaN.
        this.exponent = Double.isNaN(exponent) ? null : Double.valueOf(exponent);
    }
}
