/*
 * Gson form of one commission: its free-text information and amount, null when absent.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class CommissionDetailsInfo
{
    @SerializedName("additionalInfo")
    public String additionalInfo;

    @SerializedName("amount")
    public Double amount;
}
