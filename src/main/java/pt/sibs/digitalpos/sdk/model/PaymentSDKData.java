/*
 * Extends the base transaction record with the result details of a payment: its method and
 * authentication type, one nested data object per payment method, authorisation and chip-related
 * text codes, a currency-conversion object and rate, fees, a receipt flag and instalment details.
 * It is a plain holder with public fields and accessors. Nothing here makes the nested objects
 * agree with paymentTypeEnum or stops more than one of them from being set.
 */
package pt.sibs.digitalpos.sdk.model;

public class PaymentSDKData extends TransactionSDKData{
    public PaymentTypeEnum paymentTypeEnum;
    public AuthenticationTypeEnum authenticationTypeEnum;
    /**
     * The nested method-specific objects default to null, so callers must null-check the one that
     * matches the payment method before reading it. The setters store references, not copies.
     */
    public CardSDKData cardData;
    public MBWaySDKData mbWaySDKData;
    public BlikSDKData blikData;
    public MBSpotSDKData mbSpotSDKData;
    public String authorisationId;
    public DCCSDKData dccsdkData;
    public String aliasMbway;
    public String tsi;
    public String atc;
    public String apc;
    /**
     * A boxed Double that stays null when no rate was supplied, so callers must check it before
     * unboxing.
     */
    public Double exchangeRate;
    public String reference;
    /**
     * A three-state Boolean (true, false or null); its accessors are named
     * getMerchantReceiptEnabled and setMerchantReceiptEnabled rather than following the field
     * name.
     */
    public Boolean isMerchantReceiptEnabled;
    /**
     * The three fee fields start as empty strings instead of null, so their getters return ""
     * until a value is set. A setter call with null can still store null.
     */
    public String discountFee = "";
    public String clientFee = "";
    public String clientFeeCurrency = "";

    /**
     * Null unless the payment was set up with instalments and a caller stored an InstalmentSDKData
     * here.
     */
    public InstalmentSDKData instalmentSDKData;

    public String getAliasMbway() {
        return aliasMbway;
    }

    public String getApc() {
        return apc;
    }

    public String getAtc() {
        return atc;
    }

    public AuthenticationTypeEnum getAuthenticationTypeEnum() {
        return authenticationTypeEnum;
    }

    public String getAuthorisationId() {
        return authorisationId;
    }

    public BlikSDKData getBlikData() {
        return blikData;
    }

    public CardSDKData getCardData() {
        return cardData;
    }

    public String getClientFee() {
        return clientFee;
    }

    public String getClientFeeCurrency() {
        return clientFeeCurrency;
    }

    public DCCSDKData getDccsdkData() {
        return dccsdkData;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public Double getExchangeRate() {
        return exchangeRate;
    }

    public InstalmentSDKData getInstalmentSDKData() {
        return instalmentSDKData;
    }

    public MBSpotSDKData getMbSpotSDKData() {
        return mbSpotSDKData;
    }

    public MBWaySDKData getMbWaySDKData() {
        return mbWaySDKData;
    }

    public Boolean getMerchantReceiptEnabled() {
        return isMerchantReceiptEnabled;
    }

    public PaymentTypeEnum getPaymentTypeEnum() {
        return paymentTypeEnum;
    }

    public String getReference() {
        return reference;
    }

    public String getTsi() {
        return tsi;
    }

    public void setAliasMbway(String aliasMbway) {
        this.aliasMbway = aliasMbway;
    }

    public void setApc(String apc) {
        this.apc = apc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public void setAuthenticationTypeEnum(AuthenticationTypeEnum authenticationTypeEnum) {
        this.authenticationTypeEnum = authenticationTypeEnum;
    }

    public void setAuthorisationId(String authorisationId) {
        this.authorisationId = authorisationId;
    }

    public void setBlikData(BlikSDKData blikData) {
        this.blikData = blikData;
    }

    public void setCardData(CardSDKData cardData) {
        this.cardData = cardData;
    }

    public void setClientFee(String clientFee) {
        this.clientFee = clientFee;
    }

    public void setClientFeeCurrency(String clientFeeCurrency) {
        this.clientFeeCurrency = clientFeeCurrency;
    }

    public void setDccsdkData(DCCSDKData dccsdkData) {
        this.dccsdkData = dccsdkData;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public void setExchangeRate(Double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setInstalmentSDKData(InstalmentSDKData instalmentSDKData) {
        this.instalmentSDKData = instalmentSDKData;
    }

    public void setMbSpotSDKData(MBSpotSDKData mbSpotSDKData) {
        this.mbSpotSDKData = mbSpotSDKData;
    }

    public void setMbWaySDKData(MBWaySDKData mbWaySDKData) {
        this.mbWaySDKData = mbWaySDKData;
    }

    public void setMerchantReceiptEnabled(Boolean merchantReceiptEnabled) {
        isMerchantReceiptEnabled = merchantReceiptEnabled;
    }

    public void setPaymentTypeEnum(PaymentTypeEnum paymentTypeEnum) {
        this.paymentTypeEnum = paymentTypeEnum;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setTsi(String tsi) {
        this.tsi = tsi;
    }
}
