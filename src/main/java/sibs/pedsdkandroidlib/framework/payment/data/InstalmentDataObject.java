/*
 * Describes one instalment offer for Gson, with every value, including counts, rates and amounts,
 * kept as a String. It is the element type of InstalmentObject's list and the chosen offer inside
 * InstalmentResponse, so a change here alters both messages.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class InstalmentDataObject {

    /**
     * Keys are capitalised in the JSON, e.g. the field numberOfInstalments maps to
     * "NumberOfInstalments". Gson matches these names case-sensitively, so a lower-case key in the
     * input leaves the field null.
     */
    @SerializedName("InstalmentPaymentType")
    public String instalmentPaymentType;

    /**
     * Numbers arrive as text and nothing here parses them, so a value such as "3" or "1.5" must be
     * converted by the caller, which also has to handle null and non-numeric text.
     */
    @SerializedName("NumberOfInstalments")
    public String numberOfInstalments;

    @SerializedName("MonthlyInterestRate")
    public String monthlyInterestRate;

    @SerializedName("AnnualInterestRate")
    public String annualInterestRate;

    @SerializedName("TotalFees")
    public String totalFees;

    @SerializedName("PaymentOptions")
    public String paymentOptions;

    @SerializedName("AmountOfFirstInstalment")
    public String amountOfFirstInstalment;

    @SerializedName("AmountOfEachInstalment")
    public String amountOfEachInstalment;

    @SerializedName("TotalInstalmentAmount")
    public String totalInstalmentAmount;




    public void setInstalmentPaymentType(String instalmentPaymentType) {
        this.instalmentPaymentType = instalmentPaymentType;
    }

    public String getInstalmentPaymentType() {
        return instalmentPaymentType;
    }

    public void setNumberOfInstalments(String numberOfInstalments) {
        this.numberOfInstalments = numberOfInstalments;
    }

    public String getNumberOfInstalments() {
        return numberOfInstalments;
    }

    public void setMonthlyInterestRate(String monthlyInterestRate) {
        this.monthlyInterestRate = monthlyInterestRate;
    }

    public String getMonthlyInterestRate() {
        return monthlyInterestRate;
    }

    public void setAnnualInterestRate(String annualInterestRate) {
        this.annualInterestRate = annualInterestRate;
    }

    public String getAnnualInterestRate() {
        return annualInterestRate;
    }
    /**
     * Setters store the string as given, with no trimming or format check, so whatever is set is
     * what Gson writes out.
     */
    public void setTotalFees(String totalFees) {
        this.totalFees = totalFees;
    }

    public String getTotalFees() {
        return totalFees;
    }

    public String getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(String paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public String getAmountOfFirstInstalment() {
        return amountOfFirstInstalment;
    }

    public void setAmountOfFirstInstalment(String amountOfFirstInstalment) {
        this.amountOfFirstInstalment = amountOfFirstInstalment;
    }

    public String getAmountOfEachInstalment() {
        return amountOfEachInstalment;
    }

    public void setAmountOfEachInstalment(String amountOfEachInstalment) {
        this.amountOfEachInstalment = amountOfEachInstalment;
    }

    public String getTotalInstalmentAmount() {
        return totalInstalmentAmount;
    }

    public void setTotalInstalmentAmount(String totalInstalmentAmount) {
        this.totalInstalmentAmount = totalInstalmentAmount;
    }

}
