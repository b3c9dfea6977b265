/*
 * Carries one transaction's terminal, merchant, amount, currency, date and id values plus a
 * forceOnline flag, read from JSON by Gson and passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must list the fields in the same order: terminalID,
 * amount, currency, merchantID, dateNow, transactionID, forceOnline, merchantName. Adding or
 * reordering a field in one of them without the other shifts every later value.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransactionData implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, which is the only constructor this class
     * declares.
     */
    public static final Parcelable.Creator<TransactionData> CREATOR = new Parcelable.Creator<TransactionData>() {
        @Override // android.os.Parcelable.Creator
        public TransactionData createFromParcel(Parcel parcel) {
            return new TransactionData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public TransactionData[] newArray(int i) {
            return new TransactionData[i];
        }
    };
    /**
     * Plain int, so an absent "amount" key reads as 0.
     */
    @SerializedName("amount")
    public int amount;
    @SerializedName("currency")
    public String currency;
    @SerializedName("dateNow")
    public String dateNow;
    @SerializedName("forceOnline")
    public boolean forceOnline;
    @SerializedName("merchantID")
    public String merchantID;
    @SerializedName("merchantName")
    public String merchantName;
    @SerializedName("terminalID")
    public String terminalID;
    @SerializedName("transactionID")
    public String transactionID;

    /**
     * Each read must match the type and position of the matching write in writeToParcel, because a
     * Parcel stores no field names.
     */
    public TransactionData(Parcel parcel) {
        this.terminalID = parcel.readString();
        this.amount = parcel.readInt();
        this.currency = parcel.readString();
        this.merchantID = parcel.readString();
        this.dateNow = parcel.readString();
        this.transactionID = parcel.readString();
        // Any nonzero byte counts as true. Since writeToParcel writes only 1 or 0, true goes out
        // as 1 and comes back as true.
        this.forceOnline = parcel.readByte() != 0;
        this.merchantName = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public int getAmount() {
        return this.amount;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getDateNow() {
        return this.dateNow;
    }

    public String getMerchantID() {
        return this.merchantID;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getTerminalID() {
        return this.terminalID;
    }

    public String getTransactionID() {
        return this.transactionID;
    }

    public boolean isForceOnline() {
        return this.forceOnline;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDateNow(String dateNow) {
        this.dateNow = dateNow;
    }

    public void setForceOnline(boolean forceOnline) {
        this.forceOnline = forceOnline;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.terminalID);
        parcel.writeInt(this.amount);
        parcel.writeString(this.currency);
        parcel.writeString(this.merchantID);
        parcel.writeString(this.dateNow);
        parcel.writeString(this.transactionID);
        // The flag is sent as a single byte and turned back into a boolean by the constructor's !=
        // 0 test.
        parcel.writeByte(this.forceOnline ? (byte) 1 : (byte) 0);
        // Written last, so the constructor must read it last, after the forceOnline byte.
        parcel.writeString(this.merchantName);
    }
}
