/*
 * Holds a currency conversion as read or written through Gson: amounts, several exchange-rate
 * values, source and target currencies, a date string, commission and markup detail lists and
 * descriptive text. Every field is a boxed type or object, so any value missing from the JSON
 * stays null. Both formatting helpers read targetCurrency, one for its exponent and one for its
 * alpha code. targetCurrency must therefore be populated before either helper is called.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

public class CurrencyConversion {

    @SerializedName("originalAmount")
    private Integer originalAmount;

    @SerializedName("decimalExchangeRate")
    private Double decimalExchangeRate;

    /**
     * resultAmount and resultAmountDouble are stored independently; nothing in this class derives
     * one from the other or keeps them consistent.
     */
    @SerializedName("resultAmountDouble")
    private Double resultAmountDouble;

    @SerializedName("resultAmount")
    private Integer resultAmount;

    @SerializedName("sourceCurrency")
    private CurrencyData sourceCurrency;

    @SerializedName("targetCurrency")
    private CurrencyData targetCurrency;

    @SerializedName("date")
    private String date;

    @SerializedName("exchangeRate")
    private Double exchangeRate;

    @SerializedName("convertExchangeRate")
    private Double convertExchangeRate;

    @SerializedName("commissionDetails")
    private List<CommissionDetailsInfo> commissionDetails;

    @SerializedName("markupDetails")
    private List<MarkupDetailsInfo> markupDetails;

    @SerializedName("descriptionDetails")
    private String descriptionDetails;

    @SerializedName("unusedFields")
    private String unusedFields;

    @SerializedName("initiatorTxId")
    private String initiatorTxId;


    /**
     * Builds the pattern from the exponent's integer part, e.g. exponent 2.0 gives "%1$.2f", so
     * 12.5 becomes "12.50". String.format uses the default locale, so the decimal separator
     * follows the device setting. A null targetCurrency or exponent throws a NullPointerException.
     */
    public String getFormatedCurrencyString(Double value){
        String amountFormat = "%1$."+targetCurrency.getExponent().intValue()+"f";
        return String.format(amountFormat, value);
    }

    /**
     * Formats the argument, not the exchangeRate field of the same name. Currency.getInstance
     * throws IllegalArgumentException for a code that is not a known ISO 4217 code. Raising the
     * minimum to seven fraction digits also lifts the maximum, so the output always shows seven
     * decimals in the default locale, e.g. 1.2345 gives "1.2345000" where the separator is a
     * period.
     */
    public String getFormattedExchangeRate (Double exchangeRate) {
        final Currency targetCurrency = Currency.getInstance(getTargetCurrency().getAlphaCode());
        final NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMinimumFractionDigits(7);
        numberFormat.setCurrency(targetCurrency);
        return numberFormat.format(exchangeRate);

    }

    public Double getDecimalExchangeRate() {
        return decimalExchangeRate;
    }

    public void setDecimalExchangeRate(Double decimalExchangeRate) {
        this.decimalExchangeRate = decimalExchangeRate;
    }

    public Double getResultAmountDouble() {
        return resultAmountDouble;
    }

    public void setResultAmountDouble(Double resultAmountDouble) {
        this.resultAmountDouble = resultAmountDouble;
    }

    public Integer getResultAmount() {
        return resultAmount;
    }

    public void setResultAmount(Integer resultAmount) {
        this.resultAmount = resultAmount;
    }

    public Double getConvertExchangeRate() {
        return convertExchangeRate;
    }

    public void setConvertExchangeRate(Double convertExchangeRate) {
        this.convertExchangeRate = convertExchangeRate;
    }

    public String getInitiatorTxId() {
        return initiatorTxId;
    }

    public void setInitiatorTxId(String initiatorTxId) {
        this.initiatorTxId = initiatorTxId;
    }

    public Integer getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(Integer originalAmount) {
        this.originalAmount = originalAmount;
    }

    public CurrencyData getSourceCurrency() {
        return sourceCurrency;
    }

    public void setSourceCurrency(CurrencyData sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public CurrencyData getTargetCurrency() {
        return targetCurrency;
    }

    public void setTargetCurrency(CurrencyData targetCurrency) {
        this.targetCurrency = targetCurrency;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(Double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public List<CommissionDetailsInfo> getCommissionDetails() {
        return commissionDetails;
    }

    public void setCommissionDetails(List<CommissionDetailsInfo> commissionDetails) {
        this.commissionDetails = commissionDetails;
    }

    public List<MarkupDetailsInfo> getMarkupDetails() {
        return markupDetails;
    }

    public void setMarkupDetails(List<MarkupDetailsInfo> markupDetails) {
        this.markupDetails = markupDetails;
    }

    public String getDescriptionDetails() {
        return descriptionDetails;
    }

    public void setDescriptionDetails(String descriptionDetails) {
        this.descriptionDetails = descriptionDetails;
    }

    public String getUnusedFields() {
        return unusedFields;
    }

    public void setUnusedFields(String unusedFields) {
        this.unusedFields = unusedFields;
    }
}
