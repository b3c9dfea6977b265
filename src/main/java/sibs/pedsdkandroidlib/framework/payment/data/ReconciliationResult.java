/*
 * Carries one reconciliation result for Gson: an identifier, a date-time string, a recipient id, a
 * merchant account, a list of reconciliation items and a nested ReceiptData. The getters and
 * setters read and write the fields directly, with no checks or copying.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReconciliationResult {

    @SerializedName("dateTime")
    public String dateTime;
    @SerializedName("id")
    public String id;
    /**
     * Null when the JSON has no "items" key, not an empty list.
     */
    @SerializedName("items")
    public List<ReconciliationItem> items;
    @SerializedName("merchantAccount")
    public MerchantAccount merchantAccount;
    /**
     * The only private field, so outside code reaches it only through getReceiptData and
     * setReceiptData; Gson still fills it by reflection.
     */
    @SerializedName("receiptData")
    private ReceiptData receiptData;
    @SerializedName("recipientId")
    public String recipientId;

    public String getDateTime() {
        return dateTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this result.
     */
    public List<ReconciliationItem> getItems() {
        return items;
    }

    public MerchantAccount getMerchantAccount() {
        return merchantAccount;
    }

    public ReceiptData getReceiptData() {
        return receiptData;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<ReconciliationItem> items) {
        this.items = items;
    }

    public void setMerchantAccount(MerchantAccount merchantAccount) {
        this.merchantAccount = merchantAccount;
    }

    public void setReceiptData(ReceiptData receiptData) {
        this.receiptData = receiptData;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }
}
