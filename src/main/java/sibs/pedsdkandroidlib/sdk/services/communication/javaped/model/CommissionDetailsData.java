/*
 * Holds a commission amount and its text, mapped to JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and readParcel must keep the same order, a double then
 * a string, or the string is read from the wrong place. CREATOR rebuilds an instance through the
 * Parcel constructor, which hands off to readParcel.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommissionDetailsData implements Parcelable {

    @SerializedName("additionalInfo")
    public String additionalInfo;

    /**
     * Boxed so it can be null; writeToParcel shows how a null crosses a Parcel.
     */
    @SerializedName("amount")
    public Double amount;

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    private void readParcel(Parcel src) {
        double value = src.readDouble();
        // A non-null NaN amount also comes back as null, since the two cannot be told apart once
        // written.
        amount = Double.isNaN(value) ? null : value;
        additionalInfo = src.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null amount is written as NaN and read back as null.
        parcel.writeDouble(amount != null ? amount : Double.NaN);
        parcel.writeString(additionalInfo);
    }

    public static final Parcelable.Creator<CommissionDetailsData> CREATOR = new Parcelable.Creator<CommissionDetailsData>() {
        @Override
        public CommissionDetailsData createFromParcel(Parcel in) {
            return new CommissionDetailsData(in);
        }

        @Override
        public CommissionDetailsData[] newArray(int size) {
            return new CommissionDetailsData[size];
        }
    };

    public CommissionDetailsData(Parcel src) {
        readParcel(src);
    }

    public CommissionDetailsData() {
    }
}
