/*
 * Adds an optional commission total to a reconciliation item, with null meaning it was not set.
 */
package pt.sibs.digitalpos.sdk.model;

public class FinancialReconciliationItemSDKData extends ReconciliationItemSDKData {

    /**
     * Total commission, or null when not set
     */
    private Double commissionTotal;

    /**
     * Leaves commissionTotal null along with whatever defaults the parent sets.
     */
    public FinancialReconciliationItemSDKData() {
        super();
    }

    /**
     * Fills the inherited name, count and total fields directly and leaves commissionTotal null;
     * anyone unboxing getCommissionTotal must check for null first.
     */
    public FinancialReconciliationItemSDKData(String paymentName, Double nrTotalTransactions, Double totalPaymentsAmount) {
        this.paymentName          = paymentName;
        this.nrTotalTransactions  = nrTotalTransactions;
        this.totalPaymentsAmount  = totalPaymentsAmount;
        this.commissionTotal      = null;
    }

    public Double getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(Double commissionTotal) {
        this.commissionTotal = commissionTotal;
    }
}
