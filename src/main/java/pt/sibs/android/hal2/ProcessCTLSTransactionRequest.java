/*
 * Carries the inputs for processing a contactless transaction: a restart point, a disposition int
 * and two string lists. It moves them through a Parcel. Callers build it with the no-argument
 * constructor and the setters. The Parcel constructor delegates to readParcel, which reads in
 * exactly the order writeToParcel writes: restartPoint, transactionDisposition,
 * listOfResponseTLVs, listOfTags. That order differs from the order the fields are declared in.
 * Reordering the field declarations is harmless, but reordering any read or write call breaks
 * decoding.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A {@link ProcessCTLSTransactionRequest} keeps Transaction information.
 */
public class ProcessCTLSTransactionRequest implements Parcelable {

    /**
     * Restart Point.
     */
    private String restartPoint;

    /**
     * List of Tags.
     */
    private List<String> listOfTags;

    /**
     * Transaction Disposition.
     */
    private int transactionDisposition;

    /**
     * List of Response TLVs.
     */
    private List<String> listOfResponseTLVs;

    public String getRestartPoint() {
        return restartPoint;
    }

    public List<String> getListOfTags() {
        return listOfTags;
    }

    public int getTransactionDisposition() {
        return transactionDisposition;
    }

    public List<String> getListOfResponseTLVs() {
        return listOfResponseTLVs;
    }

    public void setRestartPoint(String restartPoint) {
        this.restartPoint = restartPoint;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through here
     * and in the next parcel write.
     */
    public void setListOfTags(List<String> listOfTags) {
        this.listOfTags = listOfTags;
    }

    public void setTransactionDisposition(int transactionDisposition) {
        this.transactionDisposition = transactionDisposition;
    }

    public void setListOfResponseTLVs(List<String> listOfResponseTLVs) {
        this.listOfResponseTLVs = listOfResponseTLVs;
    }

    /**
     * Fields start as null or 0 until the setters run.
     */
    public ProcessCTLSTransactionRequest() {
    }

    private void readParcel(Parcel in) {
        restartPoint = in.readString();

        transactionDisposition = in.readInt();

        // createStringArrayList returns null when a null list was written, so a missing list comes
        // back as null and not as an empty list.
        listOfResponseTLVs = in.createStringArrayList();

        listOfTags = in.createStringArrayList();
    }

    public static final Creator<ProcessCTLSTransactionRequest> CREATOR = new Creator<ProcessCTLSTransactionRequest>() {
        @Override
        public ProcessCTLSTransactionRequest createFromParcel(Parcel in) {
            return new ProcessCTLSTransactionRequest(in);
        }

        @Override
        public ProcessCTLSTransactionRequest[] newArray(int size) {
            return new ProcessCTLSTransactionRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(restartPoint);
        dest.writeInt(transactionDisposition);
        // Response TLVs are written before tags to match readParcel, even though listOfTags is
        // declared first.
        dest.writeStringList(listOfResponseTLVs);
        dest.writeStringList(listOfTags);
    }

    public ProcessCTLSTransactionRequest(Parcel in) {
        readParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
