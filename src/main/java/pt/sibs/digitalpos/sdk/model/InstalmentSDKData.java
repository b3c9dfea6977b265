/*
 * Holds the details of one instalment plan as eleven plain text values, each set and read through
 * a matching setter/getter pair or directly through its public field. Amounts, rates, counts and
 * the date-time are all stored as strings, so the class does no parsing, validation or arithmetic,
 * and nothing keeps the totals consistent with the per-instalment values.
 */
package pt.sibs.digitalpos.sdk.model;

/**
 * There is only the implicit no-argument constructor, so every field starts as null until a setter
 * or a direct field write fills it in.
 */
public class InstalmentSDKData {
    public String amountOfEachInstalment;
    public String amountOfFirstInstalment;
    public String annualInterestRate;
    public String instalmentPaymentType;
    public String instalmentsDateTime;
    public String instalmentsId;
    public String monthlyInterestRate;
    /**
     * The count is a String, not an int, so callers that need a number must parse it themselves
     * and handle a null or non-numeric value.
     */
    public String numberOfInstalments;
    public String paymentOptions;
    public String totalFees;
    public String totalInstalmentAmount;

    /**
     * Each getter returns the field as stored, with no formatting or defaulting, so it yields null
     * for any value never set.
     */
    public String getAmountOfEachInstalment() {
        return amountOfEachInstalment;
    }

    public String getAmountOfFirstInstalment() {
        return amountOfFirstInstalment;
    }

    public String getAnnualInterestRate() {
        return annualInterestRate;
    }

    public String getInstalmentPaymentType() {
        return instalmentPaymentType;
    }

    public String getInstalmentsDateTime() {
        return instalmentsDateTime;
    }

    public String getInstalmentsId() {
        return instalmentsId;
    }

    public String getMonthlyInterestRate() {
        return monthlyInterestRate;
    }

    public String getNumberOfInstalments() {
        return numberOfInstalments;
    }

    public String getPaymentOptions() {
        return paymentOptions;
    }

    public String getTotalFees() {
        return totalFees;
    }

    public String getTotalInstalmentAmount() {
        return totalInstalmentAmount;
    }

    public void setAmountOfEachInstalment(String amountOfEachInstalment) {
        this.amountOfEachInstalment = amountOfEachInstalment;
    }

    public void setAmountOfFirstInstalment(String amountOfFirstInstalment) {
        this.amountOfFirstInstalment = amountOfFirstInstalment;
    }

    public void setAnnualInterestRate(String annualInterestRate) {
        this.annualInterestRate = annualInterestRate;
    }

    public void setInstalmentPaymentType(String instalmentPaymentType) {
        this.instalmentPaymentType = instalmentPaymentType;
    }

    public void setInstalmentsDateTime(String instalmentsDateTime) {
        this.instalmentsDateTime = instalmentsDateTime;
    }

    public void setInstalmentsId(String instalmentsId) {
        this.instalmentsId = instalmentsId;
    }

    public void setMonthlyInterestRate(String monthlyInterestRate) {
        this.monthlyInterestRate = monthlyInterestRate;
    }

    public void setNumberOfInstalments(String numberOfInstalments) {
        this.numberOfInstalments = numberOfInstalments;
    }

    public void setPaymentOptions(String paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public void setTotalFees(String totalFees) {
        this.totalFees = totalFees;
    }

    public void setTotalInstalmentAmount(String totalInstalmentAmount) {
        this.totalInstalmentAmount = totalInstalmentAmount;
    }
}
