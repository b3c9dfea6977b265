/*
 * Carries card details for a receipt, mapped to JSON by Gson names and passed between Android
 * components as a Parcelable. Every string field starts as an empty string, so a newly built
 * instance returns "" rather than null from its getters. writeToParcel and readParcel move six of
 * the eight fields as strings in one fixed sequence. CREATOR rebuilds an instance from a Parcel
 * through the Parcel constructor.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardReceiptData implements Parcelable {

    /**
     * Gson can still overwrite these empty defaults with null when the JSON holds an explicit null
     * value for a key, so getters may return null after deserialisation.
     */
    @SerializedName("cardholderName")
    public String cardholderName ="";

    @SerializedName("appId")
    public String appId = "";

    @SerializedName("appLabel")
    public String appLabel = "";

    @SerializedName("maskedPAN")
    public String maskedPAN = "";

    @SerializedName("cardBalance")
    public String cardBalance = "";

    @SerializedName("expiryDate")
    public String expiryDate = "";

    @SerializedName("bin")
    public String bin = "";

    @SerializedName("trackData")
    public String trackData = "";

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getMaskedPAN() {
        return maskedPAN;
    }

    public void setMaskedPAN(String maskedPAN) {
        this.maskedPAN = maskedPAN;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public String getTrackData() {
        return trackData;
    }

    public void setTrackData(String trackData) {
        this.trackData = trackData;
    }

    // expiryDate and trackData are not carried through the parcel
    private void readParcel(final Parcel parcel) {
        this.cardholderName = parcel.readString();
        this.appId = parcel.readString();
        this.appLabel = parcel.readString();
        this.maskedPAN = parcel.readString();
        this.cardBalance = parcel.readString();
        this.bin = parcel.readString();
    }

    /**
     * Strings are written in exactly the order readParcel reads them; a field added to one method
     * must go into the other at the same position, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardholderName);
        dest.writeString(appId);
        dest.writeString(appLabel);
        dest.writeString(maskedPAN);
        dest.writeString(cardBalance);
        dest.writeString(bin);
    }

    public CardReceiptData() {
        super();
    }

    /**
     * Field initialisers run before readParcel, so the two fields the parcel leaves out come back
     * as empty strings rather than null.
     */
    public CardReceiptData(Parcel in) {
        super();
        readParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CardReceiptData> CREATOR = new Creator<CardReceiptData>() {
        @Override
        public CardReceiptData createFromParcel(final Parcel source) {
            return new CardReceiptData(source);
        }

        @Override
        public CardReceiptData[] newArray(final int size) {
            return new CardReceiptData[size];
        }
    };
}
