/*
 * Carries a disposition code and two string lists through an Android Parcel. writeToParcel and
 * readParcel handle the fields in the same fixed order, and CREATOR rebuilds an instance through
 * the Parcel constructor. The getters and setters fill and read the fields on either side.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompleteEMVProcessRequest implements Parcelable {

    public CompleteEMVProcessRequest() {
    }

    private void readParcel(Parcel parcel) {
        // Parcel stores no field names, so these reads must match the write order exactly: one
        // int, then the TLV list, then the tag list. Swapping the two lists would not fail; each
        // list would silently receive the other's values.
        transactionDisposition = parcel.readInt();
        listOfTLVsForCompletion = parcel.createStringArrayList();
        listOfTags = parcel.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(transactionDisposition);
        parcel.writeStringList(listOfTLVsForCompletion);
        parcel.writeStringList(listOfTags);
    }

    public CompleteEMVProcessRequest(Parcel parcel) {
        readParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompleteEMVProcessRequest> CREATOR = new Creator<CompleteEMVProcessRequest>() {

        @Override
        public CompleteEMVProcessRequest createFromParcel(Parcel parcel) {
            return new CompleteEMVProcessRequest(parcel);
        }

        @Override
        public CompleteEMVProcessRequest[] newArray(int i) {
            return new CompleteEMVProcessRequest[i];
        }

    };


    /**
     * Defaults to 0 when a request is built without calling the setter.
     */
    private int transactionDisposition;

    public int getTransactionDisposition() {
        return transactionDisposition;
    }

    public void setTransactionDisposition(int transactionDisposition) {
        this.transactionDisposition = transactionDisposition;
    }

    private List<String> listOfTLVsForCompletion;

    public List<String> getListOfTLVsForCompletion() {
        return listOfTLVsForCompletion;
    }

    public void setListOfTLVsForCompletion(List<String> listOfTLVsForCompletion) {
        this.listOfTLVsForCompletion = listOfTLVsForCompletion;
    }

    private List<String> listOfTags;

    public List<String> getListOfTags() {
        return listOfTags;
    }

    public void setListOfTags(List<String> listOfTags) {
        this.listOfTags = listOfTags;
    }


}
