/*
 * Carries a conversion result with eight of the fields DCCObjectCore also declares, under the same
 * JSON keys: the two currencies, three rates, the date and the integer amounts. Gson skips unknown
 * keys by default, so a body written for DCCObjectCore parses into this class with its extra
 * fields dropped. Fields are public and boxed, so absent keys leave nulls.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class DCCObjectData {

    /**
     * Both currencies use TargetCurrencyData, the source one included.
     */
    @SerializedName("sourceCurrency")
    public TargetCurrencyData sourceCurrency;

    @SerializedName("targetCurrency")
    public TargetCurrencyData targetCurrency;

    @SerializedName("exchangeRate")
    public Double exchangeRate;

    @SerializedName("date")
    public String date;

    /**
     * There is no decimal helper here; callers get the raw Integer amounts and must handle null
     * before unboxing.
     */
    @SerializedName("resultAmount")
    public Integer resultAmount;

    @SerializedName("originalAmount")
    public Integer originalAmount;

    /**
     * Stored as given, with no link to exchangeRate or convertExchangeRate kept by this class.
     */
    @SerializedName("decimalExchangeRate")
    public Double decimalExchangeRate;

    @SerializedName("convertExchangeRate")
    public Double convertExchangeRate;

    public Double getConvertExchangeRate() {
        return convertExchangeRate;
    }

    public String getDate() {
        return date;
    }

    public Double getDecimalExchangeRate() {
        return decimalExchangeRate;
    }

    public Double getExchangeRate() {
        return exchangeRate;
    }

    public Integer getOriginalAmount() {
        return originalAmount;
    }

    public Integer getResultAmount() {
        return resultAmount;
    }

    public TargetCurrencyData getSourceCurrency() {
        return sourceCurrency;
    }

    public TargetCurrencyData getTargetCurrency() {
        return targetCurrency;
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

    public void setExchangeRate(Double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setOriginalAmount(Integer originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setResultAmount(Integer resultAmount) {
        this.resultAmount = resultAmount;
    }

    public void setSourceCurrency(TargetCurrencyData sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public void setTargetCurrency(TargetCurrencyData targetCurrency) {
        this.targetCurrency = targetCurrency;
    }
}
