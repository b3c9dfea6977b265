/*
 * Holds the values of one transaction: a type string, two force flags, two amounts, a currency
 * code and exponent, and date and time strings. It marshals them through a Parcel so it can be
 * nested inside SearchCardRequest and StartEMVProcessRequest. Instances start empty through the
 * no-argument constructor and are filled through setters. The Parcel constructor calls readParcel,
 * which reads nine values in the same order writeToParcel writes them. Nothing is validated:
 * amounts, codes and strings are stored and sent exactly as given.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A {@link TransactionData} keeps Transaction information.
 */
public class TransactionData implements Parcelable {
    /**
     * Transaction type.
     */
    private String transactionType;

    /**
     * Force Online.
     */
    private boolean forceOnline;

    /**
     * Force CV.
     */
    private boolean forceCV;

    /**
     * Amount.
     */
    private int amount;

    /**
     * Amount, Other.
     */
    private int amountOther;

    /**
     * Transaction Currency Code.
     */
    private int currencyCode;

    /**
     * Transaction Currency Exponent.
     */
    private int currencyExponent;

    /**
     * Transaction Date.
     */
    private String date;

    /**
     * Transaction Time.
     */
    private String time;

    /**
     * Until the setters run, the strings are null, the flags false and the ints 0.
     */
    public TransactionData() {
    }

    private void readParcel(Parcel in) {
        transactionType = in.readString();
        // Each boolean uses exactly one int slot. For example, forceOnline true is written as 1
        // and restored as true, while a written 0 or any other int restores false.
        forceOnline = (in.readInt() == 1);
        forceCV = (in.readInt() == 1);
        // The amount ints are copied without range checks, so negative values pass through
        // unchanged.
        amount = in.readInt();
        amountOther = in.readInt();
        currencyCode = in.readInt();
        currencyExponent = in.readInt();
        date = in.readString();
        time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is type, forceOnline, forceCV, amount, amountOther, currencyCode,
        // currencyExponent, date, time. A new field must take the same slot in readParcel, or
        // every later value shifts. For example, an int inserted after amount would be read as
        // amountOther.
        dest.writeString(transactionType);
        dest.writeInt(forceOnline ? 1 : 0);
        dest.writeInt(forceCV ? 1 : 0);
        dest.writeInt(amount);
        dest.writeInt(amountOther);
        dest.writeInt(currencyCode);
        dest.writeInt(currencyExponent);
        dest.writeString(date);
        dest.writeString(time);
    }

    public TransactionData(Parcel in) {
        readParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readParcelable in the wrapping requests finds this CREATOR through the class name that
     * writeParcelable recorded.
     */
    public static final Creator<TransactionData> CREATOR = new Creator<TransactionData>() {
        @Override
        public TransactionData createFromParcel(Parcel in) {
            return new TransactionData(in);
        }

        @Override
        public TransactionData[] newArray(int size) {
            return new TransactionData[size];
        }
    };

    public String getTransactionType() {
        return transactionType;
    }

    public boolean isForceOnline() {
        return forceOnline;
    }

    public boolean isForceCV() {
        return forceCV;
    }

    public int getAmount() {
        return amount;
    }

    public int getAmountOther() {
        return amountOther;
    }

    public int getCurrencyCode() {
        return currencyCode;
    }

    public int getCurrencyExponent() {
        return currencyExponent;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setForceOnline(boolean forceOnline) {
        this.forceOnline = forceOnline;
    }

    public void setForceCV(boolean forceCV) {
        this.forceCV = forceCV;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmountOther(int amountOther) {
        this.amountOther = amountOther;
    }

    public void setCurrencyCode(int currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyExponent(int currencyExponent) {
        this.currencyExponent = currencyExponent;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
