/*
 * Pairs a FinancialResult with two string identifiers, each reachable as a public field or through
 * a getter and setter that do no validation.
 */
package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

import sibs.pedsdkandroidlib.framework.payment.data.FinancialResult;

/**
* Contains information about a reversal.
*/
public class ReversalInfo {

    /**
     * The getter returns this same reference, so changes made to the returned FinancialResult are
     * seen through this object too.
     */
    public FinancialResult financialResult;
    public String internalTxId;
    public String reconciliationId;

    public FinancialResult getFinancialResult() {
        return financialResult;
    }

    public String getInternalTxId() {
        return internalTxId;
    }

    public String getReconciliationId() {
        return reconciliationId;
    }

    public void setFinancialResult(FinancialResult financialResult) {
        this.financialResult = financialResult;
    }

    public void setInternalTxId(String internalTxId) {
        this.internalTxId = internalTxId;
    }

    public void setReconciliationId(String reconciliationId) {
        this.reconciliationId = reconciliationId;
    }
}
