/*
 * Holds one line of reconciliation totals: a payment name, a transaction count, a total amount and
 * its currency, as a mutable bean with public fields and plain accessors. ReconciliationSDKData
 * keeps lists of these and a single merchant-totals instance.
 */
package pt.sibs.digitalpos.sdk.model;

public class ReconciliationItemSDKData {

    /**
     * A double like the amount, so both read 0.0 until set, whereas the two strings read null.
     */
    public double nrTotalTransactions;
    public String paymentName;
    public double totalPaymentsAmount;
    public String totalPaymentsCurrency;

    public double getNrTotalTransactions() {
        return nrTotalTransactions;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public double getTotalPaymentsAmount() {
        return totalPaymentsAmount;
    }

    public String getTotalPaymentsCurrency() {
        return totalPaymentsCurrency;
    }

    public void setNrTotalTransactions(double nrTotalTransactions) {
        this.nrTotalTransactions = nrTotalTransactions;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setTotalPaymentsAmount(double totalPaymentsAmount) {
        this.totalPaymentsAmount = totalPaymentsAmount;
    }

    public void setTotalPaymentsCurrency(String totalPaymentsCurrency) {
        this.totalPaymentsCurrency = totalPaymentsCurrency;
    }
}
