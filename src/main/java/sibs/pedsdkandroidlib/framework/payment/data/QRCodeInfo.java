package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs the new transaction appTx with the linked original oriTx; either one is null when its key
 * is missing.
 */
public class QRCodeInfo
{
    @SerializedName("appTx")
    public PaymentTransaction appTx;

    @SerializedName("oriTx")
    public PaymentTransactionLinked oriTx;
}
