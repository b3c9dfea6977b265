/*
 * Carries the result of a reconciliation: everything in TransactionSDKData plus totals split into
 * six lists and one merchant-totals item, with a settlement code and type. The list getters store
 * an empty ArrayList the first time they find null, so callers can append items without a null
 * check. The setters replace a list outright, and passing null makes the next get start a fresh
 * empty list. merchantTotals, settlementCode and settlementType have no such default and read null
 * until set.
 */
package pt.sibs.digitalpos.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class ReconciliationSDKData extends pt.sibs.digitalpos.sdk.model.TransactionSDKData {

    private List<pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData> creditReverseTotalsItems;
    private List<ReconciliationItemSDKData> creditTotalsItems;
    private List<ReconciliationItemSDKData> debitReverseTotalsItems;
    private List<ReconciliationItemSDKData> debitTotalsItems;
    /**
     * The only list typed FinancialReconciliationItemSDKData rather than
     * ReconciliationItemSDKData, which matches its getter and setter.
     */
    private List<FinancialReconciliationItemSDKData> financialTotalsItems;
    /**
     * A single item, not a list, so it is not created lazily and getMerchantTotals can return
     * null.
     */
    private ReconciliationItemSDKData merchantTotals;
    private List<ReconciliationItemSDKData> operationTotalsItems;
    private String settlementCode;
    private String settlementType;

    /**
     * Reads the public additionalContentList field inherited from TransactionSDKData. It behaves
     * like the base getter and does not create a list when the field is null.
     */
    @Override
    public List<AdditionalContentSDKData> getAdditionalContentList() {
        return additionalContentList;
    }

    /**
     * Writes the same inherited field as the base setter, and null is stored as given.
     */
    @Override
    public void setAdditionalContentList(List<AdditionalContentSDKData> additionalContentList) {
        this.additionalContentList = additionalContentList;
    }

    /**
     * Each of the six list getters follows this pattern. On the first call with a null field an
     * empty ArrayList is stored, and that same instance is returned on every later call until a
     * setter replaces it.
     */
    public List<pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData> getCreditReverseTotalsItems() {
        if (creditReverseTotalsItems == null) {
            creditReverseTotalsItems = new ArrayList<>();
        }
        return creditReverseTotalsItems;
    }

    public List<pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData> getCreditTotalsItems() {
        if (creditTotalsItems == null) {
            creditTotalsItems = new ArrayList<>();
        }
        return creditTotalsItems;
    }

    public List<pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData> getDebitReverseTotalsItems() {
        if (debitReverseTotalsItems == null) {
            debitReverseTotalsItems = new ArrayList<>();
        }
        return debitReverseTotalsItems;
    }

    public List<pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData> getDebitTotalsItems() {
        if (debitTotalsItems == null) {
            debitTotalsItems = new ArrayList<>();
        }
        return debitTotalsItems;
    }

    public List<pt.sibs.digitalpos.sdk.model.FinancialReconciliationItemSDKData> getFinancialTotalsItems() {
        if (financialTotalsItems == null) {
            financialTotalsItems = new ArrayList<>();
        }
        return financialTotalsItems;
    }

    public List<pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData> getOperationTotalsItems() {
        if (operationTotalsItems == null) {
            operationTotalsItems = new ArrayList<>();
        }
        return operationTotalsItems;
    }

    public pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData getMerchantTotals() {
        return merchantTotals;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public String getSettlementType() {
        return settlementType;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through the getter.
     */
    public void setCreditReverseTotalsItems(List<pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData> value) {
        this.creditReverseTotalsItems = value;
    }

    public void setCreditTotalsItems(List<pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData> value) {
        this.creditTotalsItems = value;
    }

    public void setDebitReverseTotalsItems(List<pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData> value) {
        this.debitReverseTotalsItems = value;
    }

    public void setDebitTotalsItems(List<pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData> value) {
        this.debitTotalsItems = value;
    }

    public void setFinancialTotalsItems(List<pt.sibs.digitalpos.sdk.model.FinancialReconciliationItemSDKData> value) {
        this.financialTotalsItems = value;
    }

    public void setMerchantTotals(pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData value) {
        this.merchantTotals = value;
    }

    public void setOperationTotalsItems(List<pt.sibs.digitalpos.sdk.model.ReconciliationItemSDKData> value) {
        this.operationTotalsItems = value;
    }

    public void setSettlementCode(String value) {
        this.settlementCode = value;
    }

    public void setSettlementType(String value) {
        this.settlementType = value;
    }
}
