/*
 * Collects the data Gson maps for a reversal: the appTx transaction, the oriTx linked transaction,
 * and optional currency conversion and instalment data. The accessors are plain, and two of them
 * are aliases.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class ReversalInfo {

    @SerializedName("appTx")
    public PaymentTransaction appTx;
    @SerializedName("currencyConversion")
    public CurrencyConversion currencyConversion;
    @SerializedName("instalmentDataObject")
    public InstalmentDataObject instalmentDataObject;
    @SerializedName("oriTx")
    public PaymentTransactionLinked oriTx;

    public PaymentTransaction getAppTx() {
        return appTx;
    }

    public CurrencyConversion getCurrencyConversion() {
        return currencyConversion;
    }

    public InstalmentDataObject getInstalmentDataObject() {
        return instalmentDataObject;
    }

    public PaymentTransactionLinked getOriTx() {
        return oriTx;
    }

    /**
     * Second name for getAppTx; both return the same appTx field.
     */
    public PaymentTransaction getTx() {
        return appTx;
    }

    public void setAppTx(PaymentTransaction appTx) {
        this.appTx = appTx;
    }

    public void setCurrencyConversion(CurrencyConversion currencyConversion) {
        this.currencyConversion = currencyConversion;
    }

    public void setInstalmentDataObject(InstalmentDataObject instalmentDataObject) {
        this.instalmentDataObject = instalmentDataObject;
    }

    public void setOriTx(PaymentTransactionLinked oriTx) {
        this.oriTx = oriTx;
    }

    /**
     * Alias for setAppTx; a call to either replaces the same field, so the last call wins.
     */
    public void setTx(PaymentTransaction appTx) {
        this.appTx = appTx;
    }
}
