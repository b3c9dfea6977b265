/*
 * Gson-mapped response to a set-private-network call. It carries one integer result status, read
 * from the JSON key resultStatus.
 */
package sibs.pedsdkandroidlib.framework.payment.data.privatenetwork;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SetPrivateNetworkResponse {

    @SerializedName("resultStatus")
    private int resultStatus;

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }
}
