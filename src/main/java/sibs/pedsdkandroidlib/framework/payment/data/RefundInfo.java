/*
 * Groups the data Gson maps for a refund: the aliasMBway string, the appTx transaction and the
 * oriTx linked transaction, each under its own JSON key.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class RefundInfo {

    @SerializedName("aliasMBway")
    public String aliasMBway;
    @SerializedName("appTx")
    public PaymentTransaction appTx;
    /**
     * Typed as PaymentTransactionLinked rather than PaymentTransaction, unlike appTx.
     */
    @SerializedName("oriTx")
    public PaymentTransactionLinked oriTx;

    public String getAliasMBway() {
        return aliasMBway;
    }

    public PaymentTransaction getAppTx() {
        return appTx;
    }

    public PaymentTransactionLinked getOriTx() {
        return oriTx;
    }

    public void setAliasMBway(String aliasMBway) {
        this.aliasMBway = aliasMBway;
    }

    public void setAppTx(PaymentTransaction appTx) {
        this.appTx = appTx;
    }

    public void setOriTx(PaymentTransactionLinked oriTx) {
        this.oriTx = oriTx;
    }

}
