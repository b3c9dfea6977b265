/*
 * Gson-mapped holder for a token plus the current and original transactions, keyed in JSON as
 * token, appTx and oriTx.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

/**
 * Blik Info
 */

public class BlikInfo {

    @SerializedName("token")
    public Token token;

    @SerializedName("appTx")
    public PaymentTransaction appTx;

    @SerializedName("oriTx")
    public PaymentTransactionLinked oriTx;

    public Token getToken() {
        return token;
    }

    public void setToken (Token token) {
        this.token = token;
    }

    /**
     * getTx, setTx and getAppTx all work on the same appTx field, so the JSON key stays appTx
     * whichever accessor is used.
     */
    public PaymentTransaction getTx () {
        return appTx;
    }

    public void setTx (PaymentTransaction tx) {
        this.appTx = tx;
    }

    public PaymentTransactionLinked getOriTx() {
        return oriTx;
    }

    public void setOriTx(PaymentTransactionLinked oriTx) {
        this.oriTx = oriTx;
    }

    public PaymentTransaction getAppTx() {
        return appTx;
    }

}
