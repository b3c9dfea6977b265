/*
 * Groups reconciliation results: a payment count, a total and a settlement code as Strings, plus
 * five lists of PaymentItemData for commission, merchant, transaction, financial and operation
 * totals. The no-arg constructor starts every list empty so callers can add items straight away,
 * while the three Strings start null. Getters return the stored lists themselves, so adding to a
 * returned list changes this object.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import java.util.ArrayList;
import java.util.List;

public class ReconciliationData {

    //region Fields
    private String nrPayments;
    private String total;
    private List<PaymentItemData> commissionTotals;
    private List<PaymentItemData> merchantTotals;
    private List<PaymentItemData> transactionTotals;
    private List<PaymentItemData> financialTotals;
    private List<PaymentItemData> operationTotals;
    private String settlementCode;
    //endregion

    //region Constructors
    public ReconciliationData() {
        // Lists are created here rather than at declaration; a setter called later with null
        // replaces the list, and a later get then returns null instead of an empty list.
        merchantTotals = new ArrayList<>();
        commissionTotals = new ArrayList<>();
        financialTotals = new ArrayList<>();
        operationTotals = new ArrayList<>();
        transactionTotals = new ArrayList<>();
    }
    //endregion

    //region Setters & Getters
    public List<PaymentItemData> getCommissionTotals() {
        return commissionTotals;
    }

    public List<PaymentItemData> getFinancialTotals() {
        return financialTotals;
    }

    public List<PaymentItemData> getMerchantTotals() {
        return merchantTotals;
    }

    public String getNrPayments() {
        return nrPayments;
    }

    public List<PaymentItemData> getOperationTotals() {
        return operationTotals;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public String getTotal() {
        return total;
    }

    public List<PaymentItemData> getTransactionTotals() {
        return transactionTotals;
    }

    /**
     * Setters store the given list reference without copying, so later changes to the caller's
     * list show through here.
     */
    public void setCommissionTotals(List<PaymentItemData> commissionTotals) {
        this.commissionTotals = commissionTotals;
    }

    public void setFinancialTotals(List<PaymentItemData> financialTotals) {
        this.financialTotals = financialTotals;
    }

    public void setMerchantTotals(List<PaymentItemData> merchantTotals) {
        this.merchantTotals = merchantTotals;
    }

    public void setNrPayments(String nrPayments) {
        this.nrPayments = nrPayments;
    }

    public void setOperationTotals(List<PaymentItemData> operationTotals) {
        this.operationTotals = operationTotals;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTransactionTotals(List<PaymentItemData> transactionTotals) {
        this.transactionTotals = transactionTotals;
    }
    //endregion
}
