/*
 * Holds a currency-conversion record: source and target currencies, several rates, amounts in
 * integer and double form, commission and markup lists, descriptive text and a card-brand flag,
 * all mapped to JSON by Gson. All fields except isMastercard are private, and Gson reaches them by
 * reflection regardless of access, so the accessors are not needed for parsing.
 * getDecimalOriginalAmount is the one method that computes a value rather than passing a field
 * through.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCCObjectCore {

    @SerializedName("sourceCurrency")
    private TargetCurrencyData sourceCurrency;

    @SerializedName("targetCurrency")
    private TargetCurrencyData targetCurrency;

    @SerializedName("exchangeRate")
    private Double exchangeRate;

    @SerializedName("date")
    private String date;

    /**
     * Boxed, so null when the key is absent; resultAmountDouble holds a separate double, and
     * nothing here keeps the two in step.
     */
    @SerializedName("resultAmount")
    private Integer resultAmount;

    /**
     * getDecimalOriginalAmount treats this as a count of hundredths.
     */
    @SerializedName("originalAmount")
    private Integer originalAmount;

    @SerializedName("descriptionDetails")
    private String descriptionDetails;

    /**
     * Gson builds each CommissionDetailsData from the JSON array; an absent key leaves the list
     * null rather than empty.
     */
    @SerializedName("commissionDetails")
    private List<CommissionDetailsData> commissionDetails;

    @SerializedName("markupDetails")
    private List<MarkupDetailsData> markupDetails;

    /**
     * One of three rate fields; the class stores each as given and derives none from another.
     */
    @SerializedName("decimalExchangeRate")
    private Double decimalExchangeRate;

    @SerializedName("convertExchangeRate")
    private Double convertExchangeRate;

    /**
     * Public unlike its neighbours; the key "isMastercard" maps here, and setMastercard writes the
     * same field.
     */
    @SerializedName("isMastercard")
    public boolean isMastercard;

    @SerializedName("issuerName")
    private String issuerName;

    @SerializedName("resultAmountDouble")
    private Double resultAmountDouble;

    /**
     * Divides by 100.0 so the result is floating point: 1250 gives 12.5 and 7 gives 0.07. The
     * Integer is unboxed first, so a null originalAmount throws NullPointerException; callers must
     * check getOriginalAmount before calling this.
     */
    public Double getDecimalOriginalAmount(){
        return originalAmount / 100.0;
    }

    public List<CommissionDetailsData> getCommissionDetails() {
        return commissionDetails;
    }

    public Double getConvertExchangeRate() {
        return convertExchangeRate;
    }

    public String getDate() {
        return date;
    }

    public Double getDecimalExchangeRate() {
        return decimalExchangeRate;
    }

    public String getDescriptionDetails() {
        return descriptionDetails;
    }

    public Double getExchangeRate() {
        return exchangeRate;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public List<MarkupDetailsData> getMarkupDetails() {
        return markupDetails;
    }

    public Integer getOriginalAmount() {
        return originalAmount;
    }

    public Integer getResultAmount() {
        return resultAmount;
    }

    public Double getResultAmountDouble() {
        return resultAmountDouble;
    }

    public TargetCurrencyData getSourceCurrency() {
        return sourceCurrency;
    }

    public TargetCurrencyData getTargetCurrency() {
        return targetCurrency;
    }

    public boolean isMastercard() {
        return isMastercard;
    }

    public void setCommissionDetails(List<CommissionDetailsData> commissionDetails) {
        this.commissionDetails = commissionDetails;
    }

    public void setConvertExchangeRate(Double convertExchangeRate) {
        this.convertExchangeRate = convertExchangeRate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDecimalExchangeRate(Double decimalExchangeRate) {
        this.decimalExchangeRate = decimalExchangeRate;
    }

    public void setDescriptionDetails(String descriptionDetails) {
        this.descriptionDetails = descriptionDetails;
    }

    public void setExchangeRate(Double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public void setMarkupDetails(List<MarkupDetailsData> markupDetails) {
        this.markupDetails = markupDetails;
    }

    public void setMastercard(boolean mastercard) {
        isMastercard = mastercard;
    }

    public void setOriginalAmount(Integer originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setResultAmount(Integer resultAmount) {
        this.resultAmount = resultAmount;
    }

    public void setResultAmountDouble(Double resultAmountDouble) {
        this.resultAmountDouble = resultAmountDouble;
    }

    public void setSourceCurrency(TargetCurrencyData sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public void setTargetCurrency(TargetCurrencyData targetCurrency) {
        this.targetCurrency = targetCurrency;
    }
}
