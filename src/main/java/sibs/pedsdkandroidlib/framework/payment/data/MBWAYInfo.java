package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

/**
 * MB WAY Info
 */

public class MBWAYInfo {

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
}
