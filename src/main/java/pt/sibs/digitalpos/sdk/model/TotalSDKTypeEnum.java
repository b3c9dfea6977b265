/*
 * Names the kinds of totals a reconciliation can report, converted to and from strings by constant
 * name.
 */
package pt.sibs.digitalpos.sdk.model;

public enum TotalSDKTypeEnum {

    Credit,
    CreditReverse,
    Debit,
    DebitReverse,
    Declined,
    Failed,
    MerchantTotals,
    OperationTotals,
    CommissionTotals,
    FinancialTotals;

    /**
     * valueOf is case-sensitive, so "Credit" works but "CREDIT" throws IllegalArgumentException.
     */
    public static pt.sibs.digitalpos.sdk.model.TotalSDKTypeEnum fromValue(String v) {
        return valueOf(v);
    }

    public String value() {
        return name();
    }

}
