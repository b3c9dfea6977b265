/*
 * Pairs an account id with a holder name, mapped by Gson to "accountId" and "holder". Both stay
 * null until they are set.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class VirtualAccount {
    @SerializedName("accountId")
    public String accountId;
    @SerializedName("holder")
    public String holder;

    public String getAccountId() {
        return this.accountId;
    }

    public String getHolder() {
        return this.holder;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }
}
