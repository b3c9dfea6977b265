/*
 * Gson-mapped holder for a capture: a retry flag, an alias string, the current transaction under
 * appTx and the linked original under oriTx. The values are reachable both as public fields and
 * through getters and setters.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

/**
 * Capture Info
 */

public class CaptureInfo {

    /**
     * A primitive boolean, so JSON without isRetry leaves it false, and absence cannot be told
     * apart from an explicit false.
     */
    @SerializedName("isRetry")
    public boolean isRetry;

    @SerializedName("aliasMBway")
    public String aliasMBway;

    @SerializedName("appTx")
    public PaymentTransaction appTx;

    @SerializedName("oriTx")
    public PaymentTransactionLinked oriTx;

    public String getAliasMBway() {
        return aliasMBway;
    }

    public void setAliasMBway(String aliasMBway) {
        this.aliasMBway = aliasMBway;
    }

    public PaymentTransaction getAppTx() {
        return appTx;
    }

    public void setAppTx(PaymentTransaction appTx) {
        this.appTx = appTx;
    }

    public PaymentTransactionLinked getOriTx() {
        return oriTx;
    }

    public void setOriTx(PaymentTransactionLinked oriTx) {
        this.oriTx = oriTx;
    }

    public boolean isRetry() {
        return isRetry;
    }

    public void setRetry(boolean retry) {
        isRetry = retry;
    }

}
