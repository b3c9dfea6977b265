/*
 * Holds a transaction amount plus an optional second amount and the kind of that second amount.
 */
package pt.sibs.digitalpos.sdk.model;

public class AmountSDKData {

    /**
     * These fields are public, so they can be written directly without the setters; amount is a
     * boxed Double and may be null.
     */
    public Double amount;
    public Double otherAmount;
    public OtherAmountSDKType otherAmountType;

    public AmountSDKData(Double amount) {
        this.amount = amount;
        // A new instance has no other amount: it starts at 0.0 with type NONE, and both must be
        // set together when an extra amount applies.
        this.otherAmount = 0.0;
        this.otherAmountType = OtherAmountSDKType.NONE;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getOtherAmount() {
        return otherAmount;
    }

    public OtherAmountSDKType getOtherAmountType() {
        return otherAmountType;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setOtherAmount(Double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setOtherAmountType(OtherAmountSDKType otherAmountType) {
        this.otherAmountType = otherAmountType;
    }
}
