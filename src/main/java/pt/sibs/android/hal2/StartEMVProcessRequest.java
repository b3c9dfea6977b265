/*
 * Bundles a TransactionData with a list of tag strings so that a process start request can cross a
 * Parcel. writeToParcel sends the nested TransactionData first and then the list. readParcel
 * mirrors that order and uses TransactionData's class loader to rebuild the nested object.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A {@link StartEMVProcessRequest} keeps Transaction information.
 */

public class StartEMVProcessRequest implements Parcelable {
    /**
     * List of Tags.
     */
    private List<String> listOfTags;

    /**
     * Data info for the Transaction.
     */
    private TransactionData transactionData;

    public List<String> getListOfTags() {
        return listOfTags;
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }

    /**
     * The caller's list is kept by reference, not copied.
     */
    public void setListOfTags(List<String> listOfTags) {
        this.listOfTags = listOfTags;
    }

    public void setTransactionData(TransactionData transactionData) {
        this.transactionData = transactionData;
    }

    public StartEMVProcessRequest() {
    }

    private void readParcel(Parcel in) {
        transactionData = in.readParcelable(TransactionData.class.getClassLoader());
        // A null list that was written comes back as null here, not as an empty list.
        listOfTags = in.createStringArrayList();
    }

    public static final Creator<StartEMVProcessRequest> CREATOR = new Creator<StartEMVProcessRequest>() {
        @Override
        public StartEMVProcessRequest createFromParcel(Parcel in) {
            return new StartEMVProcessRequest(in);
        }

        @Override
        public StartEMVProcessRequest[] newArray(int size) {
            return new StartEMVProcessRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the reverse of the field declarations. Keep it matched with readParcel, or
        // the list read would consume TransactionData's bytes.
        dest.writeParcelable(transactionData, 0);
        dest.writeStringList(listOfTags);
    }

    public StartEMVProcessRequest(Parcel in) {
        readParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
