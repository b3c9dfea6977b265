/*
 * Carries a list of strings and a TransactionData object through Gson and through an Android
 * Parcel. writeToParcel puts transactionData first and the string list second, and readParcel,
 * reached through the CREATOR and the Parcel constructor, reads them back in that order. The
 * no-argument constructor sets no field.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.TransactionData;

public class EmvProcessRequest implements Parcelable
{
    @SerializedName("tags")
    public List<String> tags;

    @SerializedName("transactionData")
    public TransactionData transactionData;

    private void readParcel(Parcel in)
    {
        // Passes TransactionData's class loader so the class name written by writeParcelable can
        // be resolved; a null transactionData is written and read back as null.
        transactionData = in.readParcelable(TransactionData.class.getClassLoader());
        // Creates a new list, or null if a null list was written.
        tags = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(transactionData, 0);
        dest.writeStringList(tags);
    }

    public EmvProcessRequest()
    {
    }

    public EmvProcessRequest(Parcel in)
    {
        readParcel(in);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * @return the tags
     */
    public List<String> getTags()
    {
        return tags;
    }

    /**
     * @return the transactionData
     */
    public TransactionData getTransactionData()
    {
        return transactionData;
    }

    /**
     * @param tags
     *            the tags to set
     */
    public void setTags(List<String> tags)
    {
        this.tags = tags;
    }

    /**
     * @param transactionData
     *            the transactionData to set
     */
    public void setTransactionData(TransactionData transactionData)
    {
        this.transactionData = transactionData;
    }

    public static final Creator<EmvProcessRequest> CREATOR = new Creator<EmvProcessRequest>()
    {
        @Override
        public EmvProcessRequest createFromParcel(Parcel in)
        {
            return new EmvProcessRequest(in);
        }

        @Override
        public EmvProcessRequest[] newArray(int size)
        {
            return new EmvProcessRequest[size];
        }
    };
}
