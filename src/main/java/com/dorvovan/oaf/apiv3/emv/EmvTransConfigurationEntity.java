/*
 * Mutable bean describing one transaction for EmvHandler2.emvProcess: type, amounts, date and
 * time, merchant and terminal identifiers, trace number, currency and country codes, entry mode,
 * per-brand data, process flow and two flags. Setters store values as given with no parsing or
 * checks, and every getter returns its field unchanged.
 */
package com.dorvovan.oaf.apiv3.emv;

public class EmvTransConfigurationEntity {

    /**
     * Kept as a single raw byte; the setter does no range check.
     */
    private byte emvTransType;
    /**
     * Amounts are Strings, so their format is whatever the caller supplies; nothing here converts
     * or validates them.
     */
    private String cashbackAmount;
    private String transAmount;
    private String transDate;
    private String transTime;
    /**
     * setMerName stores the caller's array and getMerName returns that same array, so later edits
     * to it show through.
     */
    private byte[] merName;
    private String merId;
    private String termId;
    private String traceNo;
    private String currencyCode;
    private String countryCode;

    /**交易渠道**/
    private EmvEntryModeEnum emvEntryModeEnum;

    /**Visa交易横向**/
    public VisaTransDataEntity visaTransDataEntity;

    /**
     * The brand entities are public fields that also have setters, so they can be set either way;
     * any left unset stays null.
     */
    public MasterCardTransDataEntity masterCardTransDataEntity;

    public AmexTransDataEntity amexTransDataEntity;

    public UnionPayTransDataEntity unionPayTransDataEntity;

    /**
     * Also public with separate accessors further down; it is null until set.
     */
    public EmvProcessFlowEnum emvProcessFlowEnum;

    /**
     * 此笔交易强制联机
     */
    private boolean isContactForceOnline;

    /**
     * true 为需要执行选择流程，false 则相反
     */
    private boolean isContactlessSupportSelectApp = false;

    /**
     * The entry mode has no default and reads null until set.
     */
    public EmvEntryModeEnum getEmvEntryModeEnum() {
        return emvEntryModeEnum;
    }

    public void setEmvEntryModeEnum(EmvEntryModeEnum emvEntryModeEnum) {
        this.emvEntryModeEnum = emvEntryModeEnum;
    }

    public VisaTransDataEntity getVisaTransDataEntity() {
        return visaTransDataEntity;
    }

    public void setVisaTransDataEntity(VisaTransDataEntity visaTransDataEntity) {
        this.visaTransDataEntity = visaTransDataEntity;
    }

    public void setEmvProcessFlowEnum(EmvProcessFlowEnum emvProcessFlowEnum) {
        this.emvProcessFlowEnum = emvProcessFlowEnum;
    }

    /**
     * Defaults to false; the getter and setter follow the isX and setX bean pattern, so the field
     * keeps its is prefix.
     */
    public boolean isContactForceOnline() {
        return isContactForceOnline;
    }

    public void setContactForceOnline(boolean contactForceOnline) {
        isContactForceOnline = contactForceOnline;
    }

    /**
     * Defaults to false, which the field initializer also spells out.
     */
    public boolean isContactlessSupportSelectApp() {
        return isContactlessSupportSelectApp;
    }

    public void setContactlessSupportSelectApp(boolean contactlessSupportSelectApp) {
        isContactlessSupportSelectApp = contactlessSupportSelectApp;
    }


    public EmvProcessFlowEnum getEmvProcessFlowEnum() {
        return emvProcessFlowEnum;
    }

    public byte getEmvTransType() {
        return emvTransType;
    }

    public void setEmvTransType(byte emvTransType) {
        this.emvTransType = emvTransType;
    }

    public String getCashbackAmount() {
        return cashbackAmount;
    }

    /**
     * Cashback and transaction amounts are independent fields; nothing here checks one against the
     * other.
     */
    public void setCashbackAmount(String cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public byte[] getMerName() {
        return merName;
    }

    public void setMerName(byte[] merName) {
        this.merName = merName;
    }

    public String getMerId() {
        return merId;
    }

    /**
     * Merchant id, terminal id and trace number are plain Strings with no length limit applied
     * here.
     */
    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Currency and country codes are also free text, so a code in the wrong form passes through
     * unchanged.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public MasterCardTransDataEntity getMasterCardTransDataEntity() {
        return masterCardTransDataEntity;
    }

    /**
     * Like the other brand setters, this stores the reference without copying, replacing any
     * earlier entity.
     */
    public void setMasterCardTransDataEntity(MasterCardTransDataEntity masterCardTransDataEntity) {
        this.masterCardTransDataEntity = masterCardTransDataEntity;
    }

    public AmexTransDataEntity getAmexTransDataEntity() {
        return amexTransDataEntity;
    }

    public void setAmexTransDataEntity(AmexTransDataEntity amexTransDataEntity) {
        this.amexTransDataEntity = amexTransDataEntity;
    }

    public UnionPayTransDataEntity getUnionPayTransDataEntity() {
        return unionPayTransDataEntity;
    }

    public void setUnionPayTransDataEntity(UnionPayTransDataEntity unionPayTransDataEntity) {
        this.unionPayTransDataEntity = unionPayTransDataEntity;
    }
}
