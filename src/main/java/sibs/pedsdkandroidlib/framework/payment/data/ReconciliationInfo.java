/*
 * Request that Gson writes under the keys id, dateTime and merchantAccount. Its fields are only
 * set here, and an unset field stays null.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

/**
 * Reconciliation request.
 */
public class ReconciliationInfo {

    @SerializedName("id")
    private String id;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("merchantAccount")
    private MerchantAccount merchantAccount;

    public void setId(String id) {
        this.id = id;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * MerchantAccount.buildNone() gives the account used when the caller names none.
     */
    public void setMerchantAccount(MerchantAccount merchantAccount) {
        this.merchantAccount = merchantAccount;
    }
}
