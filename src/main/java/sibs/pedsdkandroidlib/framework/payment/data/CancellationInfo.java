/*
 * Gson-mapped holder for a cancellation: an alias string, the current transaction under the key
 * appTx and the linked original transaction under oriTx. It exposes these as public fields and
 * through plain getters and setters that add no checks.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

/**
 * Cancellation Info
 */

public class CancellationInfo {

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



}
