/*
 * Base record for a transaction result, extended by ReconciliationSDKData and RefundSDKData. It
 * holds amounts, identifiers, timestamps kept as strings, result status and error codes, signature
 * file paths, the transaction and authorisation types, and the receipt texts. Most fields are
 * public and also have accessors, while mid and wasOnline are private and reachable only through
 * methods. Only two fields get defaults: shouldShowAmountToCardholder starts TRUE, and
 * receiptTextsSDKData is created on first read through its getter. Every other field reads null
 * until it is set.
 */
package pt.sibs.digitalpos.sdk.model;

import java.util.List;

public class TransactionSDKData {

    public List<AdditionalContentSDKData> additionalContentList;
    /**
     * Amounts are Double wrappers, so a missing amount or gratuity reads null, and unboxing it to
     * double throws NullPointerException.
     */
    public Double amount;
    public String appId;
    public AuthorisationTypeEnum authorisationTypeEnum;
    public String devicesn;
    /**
     * errorCode and errorCodeExtension are set independently of resultStatus, and nothing here
     * ties an error code to a particular status.
     */
    public Integer errorCode;
    public String errorCodeExtension;
    public Double gratuityAmount;
    private String mid;
    public Integer periodId;
    /**
     * Public, so reading the field directly can give null even though getReceiptTextsSDKData never
     * does.
     */
    public ReceiptTextsSDKData receiptTextsSDKData;
    public ResultStatus resultStatus;
    /**
     * Both timestamps are plain strings stored as given, and no format is parsed or enforced here.
     */
    public String sdkDateTime;
    public String sdkId;
    public String serverDateTime;
    public String serverId;
    /**
     * Defaults to TRUE for every new instance, subclasses included, until
     * setShouldShowAmountToCardholder changes it.
     */
    public Boolean shouldShowAmountToCardholder = Boolean.TRUE;
    public String signatureFilePath;
    public String signatureScreenShotFilePath;
    public Integer terminalCode;
    public TransactionTypeEnum transactionTypeEnum;
    public String transnumber;
    public String trn;
    /**
     * Private and read through both getWasOnline and wasOnline, which return the same value. Null
     * means it was never set.
     */
    private Boolean wasOnline;

    /**
     * Creates and stores an empty ReceiptTextsSDKData on first call, so callers can fill receipt
     * texts on the returned object without a null check. After setReceiptTextsSDKData(null), the
     * next call creates a fresh one.
     */
    public ReceiptTextsSDKData getReceiptTextsSDKData() {
        if (this.receiptTextsSDKData == null)
            this.receiptTextsSDKData = new ReceiptTextsSDKData();
        return this.receiptTextsSDKData;
    }

    /**
     * Returns the field as it stands, without creating a list, so it can be null.
     * ReconciliationSDKData overrides this with the same behaviour.
     */
    public List<AdditionalContentSDKData> getAdditionalContentList() {
        return additionalContentList;
    }

    public Double getAmount() {
        return amount;
    }

    public String getAppId() {
        return appId;
    }

    public AuthorisationTypeEnum getAuthorisationTypeEnum() {
        return authorisationTypeEnum;
    }

    public String getDevicesn() {
        return devicesn;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorCodeExtension() {
        return errorCodeExtension;
    }

    public Double getGratuityAmount() {
        return gratuityAmount;
    }

    public String getMid() {
        return mid;
    }

    public Integer getPeriodId() {
        return periodId;
    }

    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    public String getSdkDateTime() {
        return sdkDateTime;
    }

    public String getSdkId() {
        return sdkId;
    }

    public String getServerDateTime() {
        return serverDateTime;
    }

    public String getServerId() {
        return serverId;
    }

    public Boolean getShouldShowAmountToCardholder() {
        return shouldShowAmountToCardholder;
    }

    public String getSignatureFilePath() {
        return signatureFilePath;
    }

    public String getSignatureScreenShotFilePath() {
        return signatureScreenShotFilePath;
    }

    public Integer getTerminalCode() {
        return terminalCode;
    }

    public TransactionTypeEnum getTransactionTypeEnum() {
        return transactionTypeEnum;
    }

    public String getTransnumber() {
        return transnumber;
    }

    public String getTrn() {
        return trn;
    }

    public Boolean getWasOnline() {
        return wasOnline;
    }

    public void setAdditionalContentList(List<AdditionalContentSDKData> additionalContentList) {
        this.additionalContentList = additionalContentList;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAuthorisationTypeEnum(AuthorisationTypeEnum authorisationTypeEnum) {
        this.authorisationTypeEnum = authorisationTypeEnum;
    }

    public void setDevicesn(String value) {
        this.devicesn = value;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorCodeExtension(String errorCodeExtension) {
        this.errorCodeExtension = errorCodeExtension;
    }

    public void setGratuityAmount(Double gratuityAmount) {
        this.gratuityAmount = gratuityAmount;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPeriodId(Integer periodId) {
        this.periodId = periodId;
    }

    public void setReceiptTextsSDKData(ReceiptTextsSDKData receiptTextsSDKData) {
        this.receiptTextsSDKData = receiptTextsSDKData;
    }

    public void setResultStatus(ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setSdkDateTime(String sdkDateTime) {
        this.sdkDateTime = sdkDateTime;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public void setServerDateTime(String serverDateTime) {
        this.serverDateTime = serverDateTime;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setShouldShowAmountToCardholder(Boolean shouldShowAmountToCardholder) {
        this.shouldShowAmountToCardholder = shouldShowAmountToCardholder;
    }

    /**
     * Stores the path string as given, and the file itself is not read or checked here.
     */
    public void setSignatureFilePath(String signatureString) {
        this.signatureFilePath = signatureString;
    }

    public void setSignatureScreenShotFilePath(String signatureImage) {
        this.signatureScreenShotFilePath = signatureImage;
    }

    public void setTerminalCode(Integer terminalCode) {
        this.terminalCode = terminalCode;
    }

    public void setTransactionTypeEnum(TransactionTypeEnum transactionTypeEnum) {
        this.transactionTypeEnum = transactionTypeEnum;
    }

    public void setTransnumber(String transnumber) {
        this.transnumber = transnumber;
    }

    public void setTrn(String value) {
        this.trn = value;
    }

    public void setWasOnline(Boolean wasOnline) {
        this.wasOnline = wasOnline;
    }

    /**
     * Gives the same result as getWasOnline.
     */
    public Boolean wasOnline() {
        return wasOnline;

    }

}
