/*
 * Describes a card search request: contactless and restart flags, a nested TransactionData and a
 * timeout. It can travel through a Parcel or map to JSON through Gson. Gson uses the
 * @SerializedName keys, which here equal the field names. The Parcel handling is written out by
 * hand and must keep this order: two flags as ints, then the TransactionData, then the timeout.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link SearchCardRequest} keeps the information to start searching for cards.
 */
public class SearchCardRequest implements Parcelable {
    /**
     * Whether is a ContactLess Request.
     */
    @SerializedName("isContactless")
    private boolean isContactless;

    /**
     * Whether is a Contactless Restart.
     */
    @SerializedName("contactlessRestart")
    private boolean contactlessRestart;

    /**
     * Data info for the Transaction.
     */
    @SerializedName("transactionData")
    private TransactionData transactionData;

    /**
     * Timeout.
     */
    @SerializedName("timeout")
    private int timeout;

    public SearchCardRequest() {
    }

    private void readParcel(Parcel in) {
        // Each flag travels as one int, and only the value 1 reads back as true. Any other int,
        // including 0, gives false.
        isContactless = (in.readInt() == 1);
        contactlessRestart = (in.readInt() == 1);

        // The TransactionData class loader is passed so the nested Parcelable's class can be
        // resolved. A null transactionData written below comes back as null.
        transactionData = in.readParcelable(TransactionData.class.getClassLoader());
        timeout = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isContactless ? 1 : 0);
        dest.writeInt(contactlessRestart ? 1 : 0);
        // writeParcelable records the class name and then calls TransactionData.writeToParcel,
        // which is why readParcelable needs a class loader.
        dest.writeParcelable(transactionData, 0);
        dest.writeInt(timeout);
    }

    public SearchCardRequest(Parcel in) {
        readParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchCardRequest> CREATOR = new Creator<SearchCardRequest>() {
        @Override
        public SearchCardRequest createFromParcel(Parcel in) {
            return new SearchCardRequest(in);
        }

        @Override
        public SearchCardRequest[] newArray(int size) {
            return new SearchCardRequest[size];
        }
    };

    /**
     * This setter writes the isContactless field, and isContactless() is the matching getter.
     */
    public void setContactless(boolean contactless) {
        isContactless = contactless;
    }

    public void setContactlessRestart(boolean contactlessRestart) {
        this.contactlessRestart = contactlessRestart;
    }

    public void setTransactionData(TransactionData transactionData) {
        this.transactionData = transactionData;
    }

    public boolean isContactless() {
        return isContactless;
    }

    public boolean isContactlessRestart() {
        return contactlessRestart;
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
