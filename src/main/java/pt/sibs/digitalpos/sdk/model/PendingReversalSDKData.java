/*
 * Records one reversal that is still pending: its amount, date-time, payment method and three
 * identifiers. Every field is public, has a plain accessor pair and starts as null.
 */
package pt.sibs.digitalpos.sdk.model;

public class PendingReversalSDKData {

    /**
     * A boxed Double, so a reversal built without setAmount reads back null rather than zero.
     */
    public Double amount;
    public String dateTime;
    public PaymentTypeEnum paymentTypeEnum;
    public String periodId;
    public String reversalId;
    public String sdkId;

    public Double getAmount() {
        return amount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public PaymentTypeEnum getPaymentTypeEnum() {
        return paymentTypeEnum;
    }

    public String getPeriodId() {
        return periodId;
    }

    public String getReversalId() {
        return reversalId;
    }

    public String getSdkId() {
        return sdkId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setPaymentTypeEnum(PaymentTypeEnum paymentTypeEnum) {
        this.paymentTypeEnum = paymentTypeEnum;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setReversalId(String reversalId) {
        this.reversalId = reversalId;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }
}
