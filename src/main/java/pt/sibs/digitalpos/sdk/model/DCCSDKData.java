/*
 * Carries a currency conversion quote: source and target currencies with their alpha codes,
 * numeric codes and exponents, exchange rates in several forms, the resulting amount, and lists of
 * commission and markup details. Every scalar value is kept as a string, so no arithmetic or
 * parsing happens here. The two list getters create and store an empty ArrayList when their field
 * is null, so callers can iterate or add without a null check. All other getters return exactly
 * what was set, including null.
 */
package pt.sibs.digitalpos.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class DCCSDKData {


    /**
     * Commission details; the getter returns an empty list when none are set
     */
    public List<CommissionSDKData> commissionDetailsDataList;

    /**
     * Exchange rate applied by the converter
     */
    public String converterExchangeRate;

    /**
     * Date of the exchange rate
     */
    public String date;

    /**
     * Exchange rate in decimal format
     */
    public String decimalExchangeRate;

    /**
     * Description details
     */
    public String descriptionsDetails;

    /**
     * Exchange rate
     */
    public String exchangeRate;

    /**
     * Initiator transaction id
     */
    public String initiatorTxId;

    /**
     * Markup details; the getter returns an empty list when none are set
     */
    public List<MarkupSDKData> markupDetailsDataList;

    /**
     * Resulting amount
     */
    public String resultAmount;

    /**
     * Source currency alpha code
     */
    public String sourceCurrencyAlphaCode;

    /**
     * Source currency numeric code
     */
    public String sourceCurrencyNumericCode;

    /**
     * Source currency exponent
     */
    public String sourceExponent;

    /**
     * Target currency alpha code
     */
    public String targetCurrencyAlphaCode;

    /**
     * Target currency numeric code
     */
    public String targetCurrencyNumericCode;

    /**
     * Target currency exponent
     */
    public String targetExponent;

    /**
     * Unused fields
     */
    public String unusedFields;

    /**
     * A null field is replaced by a new ArrayList that is stored in the field, so adds through the
     * returned list persist. For example, on a fresh object, getCommissionDetailsDataList().add(x)
     * leaves a one-element list in the field.
     */
    public List<CommissionSDKData> getCommissionDetailsDataList() {

        if (this.commissionDetailsDataList == null) {
            commissionDetailsDataList = new ArrayList<>();
        }
        return commissionDetailsDataList;
    }

    /**
     * Same lazy creation as the commission list: a null field is replaced once, and later calls
     * return that same list.
     */
    public List<MarkupSDKData> getMarkupDetailsDataList() {

        if (this.markupDetailsDataList == null) {
            markupDetailsDataList = new ArrayList<>();
        }
        return markupDetailsDataList;
    }

    /**
     * No conversion happens here: rates, amounts and exponents come back as the strings that were
     * set.
     */
    public String getConverterExchangeRate() {
        return converterExchangeRate;
    }

    public String getDate() {
        return date;
    }

    public String getDecimalExchangeRate() {
        return decimalExchangeRate;
    }

    public String getDescriptionsDetails() {
        return descriptionsDetails;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getInitiatorTxId() {
        return initiatorTxId;
    }

    public String getResultAmount() {
        return resultAmount;
    }

    /**
     * Source and target each have an alpha code, a numeric code and an exponent, all set
     * independently; nothing checks that they describe the same currency.
     */
    public String getSourceCurrencyAlphaCode() {
        return sourceCurrencyAlphaCode;
    }

    public String getSourceCurrencyNumericCode() {
        return sourceCurrencyNumericCode;
    }

    public String getSourceExponent() {
        return sourceExponent;
    }

    public String getTargetCurrencyAlphaCode() {
        return targetCurrencyAlphaCode;
    }

    public String getTargetCurrencyNumericCode() {
        return targetCurrencyNumericCode;
    }

    public String getTargetExponent() {
        return targetExponent;
    }

    /**
     * Returns whatever text the setter received; nothing in this class reads or interprets it.
     */
    public String getUnusedFields() {
        return unusedFields;
    }

    /**
     * Null is accepted here, and the next get turns it into an empty list, so readers of the
     * getter cannot tell null from empty.
     */
    public void setCommissionDetailsDataList(List<CommissionSDKData> commissionDetailsDataList) {
        this.commissionDetailsDataList = commissionDetailsDataList;
    }

    public void setConverterExchangeRate(String converterExchangeRate) {
        this.converterExchangeRate = converterExchangeRate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDecimalExchangeRate(String decimalExchangeRate) {
        this.decimalExchangeRate = decimalExchangeRate;
    }

    public void setDescriptionsDetails(String descriptionsDetails) {
        this.descriptionsDetails = descriptionsDetails;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setInitiatorTxId(String initiatorTxId) {
        this.initiatorTxId = initiatorTxId;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through the
     * getter.
     */
    public void setMarkupDetailsDataList(List<MarkupSDKData> markupDetailsDataList) {
        this.markupDetailsDataList = markupDetailsDataList;
    }

    /**
     * The result amount is set independently of the rates; nothing recomputes it when a rate
     * changes.
     */
    public void setResultAmount(String resultAmount) {
        this.resultAmount = resultAmount;
    }

    public void setSourceCurrencyAlphaCode(String sourceCurrencyAlphaCode) {
        this.sourceCurrencyAlphaCode = sourceCurrencyAlphaCode;
    }

    public void setSourceCurrencyNumericCode(String sourceCurrencyNumericCode) {
        this.sourceCurrencyNumericCode = sourceCurrencyNumericCode;
    }

    public void setSourceExponent(String sourceExponent) {
        this.sourceExponent = sourceExponent;
    }

    public void setTargetCurrencyAlphaCode(String targetCurrencyAlphaCode) {
        this.targetCurrencyAlphaCode = targetCurrencyAlphaCode;
    }

    public void setTargetCurrencyNumericCode(String targetCurrencyNumericCode) {
        this.targetCurrencyNumericCode = targetCurrencyNumericCode;
    }

    public void setTargetExponent(String targetExponent) {
        this.targetExponent = targetExponent;
    }

    public void setUnusedFields(String unusedFields) {
        this.unusedFields = unusedFields;
    }

}
