/*
 * Holds an EMV processing request for Gson, pairing a TransactionData object with a list of tag
 * strings. Both are plain references and stay null until set or deserialized.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmvProcessRequestCore {

    @SerializedName("transactionData")
    public TransactionData transactionData;
    @SerializedName("tags")
    public List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTransactionData(TransactionData transactionData) {
        this.transactionData = transactionData;
    }
}
