/*
 * Pairs the application transaction of a QR code card payment with a linked transaction, both
 * mapped by Gson from the appTx and oriTx keys.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class QRCodeCardInfo
{
    @SerializedName("appTx")
    public PaymentTransaction appTx;

    @SerializedName("oriTx")
    public PaymentTransactionLinked oriTx;

    public PaymentTransaction getAppTx()
    {
        return appTx;
    }

    public PaymentTransactionLinked getOriTx()
    {
        return oriTx;
    }

    public void setAppTx(PaymentTransaction appTx)
    {
        this.appTx = appTx;
    }

    public void setOriTx(PaymentTransactionLinked oriTx)
    {
        this.oriTx = oriTx;
    }
}
