/*
 * Holds one payment receipt as a Gson data holder, with each field tied to a fixed JSON key by
 * @SerializedName. Some keys differ from the field name: the key "mbSpotData" fills mbspotData. It
 * nests other holders: card data, instalment data, a DCCObjectCore, MB Spot receipt data,
 * reconciliation data and a list of receipt content entries. Getters and setters read and write
 * the fields directly, with no checks and no copying. Several fields are also public, so code can
 * assign them directly or through the setter, and both change the same state.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCObjectCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.MBSpotReceiptData;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ReconciliationData;

/**
 * Gson builds instances through the implicit no-argument constructor, so the field initialisers
 * run first. A key missing from the JSON leaves the String fields that start as "" at "", and the
 * other object fields at null. A key that is present with a JSON null still replaces the "" with
 * null.
 */
public class ReceiptData {

    /**
     * Defaults to an empty string, so a receipt parsed without this key reads as "" rather than
     * null.
     */
    @SerializedName(value = "authId")
    public String authId = "";

    /**
     * Has no initialiser, so unlike authId it stays null when the JSON lacks the key; the same
     * holds for every private String below.
     */
    @SerializedName("acquirerLogo")
    private String acquirerLogo;

    @SerializedName(value = "acquirerText")
    public String acquirerText = "";

    @SerializedName("issuerName")
    public String issuerName = "";

    /**
     * Stays null unless the JSON has a "cardData" object or setCardData is called, so callers must
     * check before reading card details.
     */
    @SerializedName("cardData")
    public CardReceiptData cardData;

    @SerializedName("tsi")
    private String tsi;

    @SerializedName("atc")
    private String atc;

    @SerializedName("transnumber")
    private String transnumber;

    @SerializedName("apc")
    private String apc;

    @SerializedName("mid")
    private String mid;

    @SerializedName("trn")
    private String trn;

    @SerializedName("mbspotTxRef")
    private String mbspotTxRef;

    @SerializedName("blikref")
    private String blikref;

    @SerializedName("blikcode")
    private String blikcode;

    /**
     * Stays null on receipts whose JSON carries no cancellation keys, as does each of the next two
     * fields, so a null status is the usual state for a receipt that has no cancellation data.
     */
    @SerializedName("cancellationStatus")
    private String cancellationStatus;

    @SerializedName("cancellationDate")
    private String cancellationDate;

    @SerializedName("cancellationId")
    private String cancellationId;

    /**
     * Holds whatever list Gson built or a setter supplied; it is null when the key is absent, not
     * an empty list.
     */
    @SerializedName("receiptContent")
    private List<ReceiptContentData> receiptContent;

    /**
     * The JSON key "mbSpotData" differs in case from the field name, and only the annotation value
     * decides which key is read.
     */
    @SerializedName("mbSpotData")
    public MBSpotReceiptData mbspotData;

    @SerializedName("mbSpotReceiptText")
    public String mbSpotReceiptText;

    /**
     * Primitive boolean, so an absent key reads as false and cannot be told apart from an explicit
     * false.
     */
    @SerializedName("verifiedBySmartphone")
    public boolean verifiedBySmartphone;

    /**
     * The annotation value must match the JSON key letter for letter. Like verifiedBySmartphone,
     * this field reads false when the key is absent.
     */
    @SerializedName("autenticationByPin")
    private boolean autenticationByPin;

    @SerializedName("instalmentDataObject")
    private InstalmentDataObject instalmentDataObject;

    /**
     * Short, medium and long texts are kept as separate keys, each defaulting to "", so a payload
     * may fill only some of them.
     */
    @SerializedName("financialProductDescShort")
    public String financialProductDescShort = "";

    @SerializedName("financialProductDescMedium")
    public String financialProductDescMedium = "";

    @SerializedName("financialProductDescLong")
    public String financialProductDescLong = "";

    /**
     * Fees are held as text, not numbers, so any sum or comparison needs parsing by the caller.
     * This field, clientFee and clientFeeCurrency each default to "".
     */
    @SerializedName("discountFee")
    public String discountFee = "";

    @SerializedName("clientFee")
    public String clientFee = "";

    @SerializedName("clientFeeCurrency")
    public String clientFeeCurrency = "";

    /**
     * Boxed Double, so it is null when the JSON carries no rate. Unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("exchangeRate")
    public Double exchangeRate;

    @SerializedName("dccObject")
    public DCCObjectCore dccObject;

    /**
     * Both settlement fields are private and have no initialiser, so they are null until filled
     * from JSON or set through their setters.
     */
    @SerializedName("settlementType")
    private String settlementType;

    @SerializedName("settlementCode")
    private String settlementCode;

    /**
     * Public and also reachable through its getter and setter; either path changes the same field.
     */
    @SerializedName("reconciliationData")
    public ReconciliationData reconciliationData;

    public String getAcquirerLogo() {
        return acquirerLogo;
    }

    public String getAcquirerText() {
        return acquirerText;
    }

    public String getApc() {
        return apc;
    }

    public String getAtc() {
        return atc;
    }

    public String getAuthId() {
        return authId;
    }

    public String getBlikcode() {
        return blikcode;
    }

    public String getBlikref() {
        return blikref;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }

    public String getCancellationId() {
        return cancellationId;
    }

    public String getCancellationStatus() {
        return cancellationStatus;
    }

    public CardReceiptData getCardData() {
        return cardData;
    }

    public String getClientFee() {
        return clientFee;
    }

    public String getClientFeeCurrency() {
        return clientFeeCurrency;
    }

    public DCCObjectCore getDccObject() {
        return dccObject;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    /**
     * May return null, unlike getters of fields initialised to "".
     */
    public Double getExchangeRate() {
        return exchangeRate;
    }

    public String getFinancialProductDescLong() {
        return financialProductDescLong;
    }

    public String getFinancialProductDescMedium() {
        return financialProductDescMedium;
    }

    public String getFinancialProductDescShort() {
        return financialProductDescShort;
    }

    public InstalmentDataObject getInstalmentDataObject() {
        return instalmentDataObject;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getMbSpotReceiptText() {
        return mbSpotReceiptText;
    }

    public MBSpotReceiptData getMbspotData() {
        return mbspotData;
    }

    public String getMbspotTxRef() {
        return mbspotTxRef;
    }

    public String getMid() {
        return mid;
    }

    /**
     * Returns the stored list itself, so edits made through it change this receipt; returns null
     * if no list was ever set.
     */
    public List<ReceiptContentData> getReceiptContent() {
        return receiptContent;
    }

    public ReconciliationData getReconciliationData() {
        return reconciliationData;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public String getTransnumber() {
        return transnumber;
    }

    public String getTrn() {
        return trn;
    }

    public String getTsi() {
        return tsi;
    }

    /**
     * Boolean getter keeping the field's spelling.
     */
    public boolean isAutenticationByPin() {
        return autenticationByPin;
    }

    public boolean isVerifiedBySmartphone() {
        return verifiedBySmartphone;
    }

    public void setAcquirerLogo(String acquirerLogo) {
        this.acquirerLogo = acquirerLogo;
    }

    public void setAcquirerText(String acquirerText) {
        this.acquirerText = acquirerText;
    }

    public void setApc(String apc) {
        this.apc = apc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public void setAutenticationByPin(boolean autenticationByPin) {
        this.autenticationByPin = autenticationByPin;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setBlikcode(String blikcode) {
        this.blikcode = blikcode;
    }

    public void setBlikref(String blikref) {
        this.blikref = blikref;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public void setCancellationId(String cancellationId) {
        this.cancellationId = cancellationId;
    }

    public void setCancellationStatus(String cancellationStatus) {
        this.cancellationStatus = cancellationStatus;
    }

    public void setCardData(CardReceiptData cardData) {
        this.cardData = cardData;
    }

    public void setClientFee(String clientFee) {
        this.clientFee = clientFee;
    }

    public void setClientFeeCurrency(String clientFeeCurrency) {
        this.clientFeeCurrency = clientFeeCurrency;
    }

    public void setDccObject(DCCObjectCore dccObject) {
        this.dccObject = dccObject;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public void setExchangeRate(Double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setFinancialProductDescLong(String financialProductDescLong) {
        this.financialProductDescLong = financialProductDescLong;
    }

    public void setFinancialProductDescMedium(String financialProductDescMedium) {
        this.financialProductDescMedium = financialProductDescMedium;
    }

    public void setFinancialProductDescShort(String financialProductDescShort) {
        this.financialProductDescShort = financialProductDescShort;
    }

    public void setInstalmentDataObject(InstalmentDataObject instalmentDataObject) {
        this.instalmentDataObject = instalmentDataObject;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public void setMbSpotReceiptText(String mbSpotReceiptText) {
        this.mbSpotReceiptText = mbSpotReceiptText;
    }

    public void setMbspotData(MBSpotReceiptData mbspotData) {
        this.mbspotData = mbspotData;
    }

    public void setMbspotTxRef(String mbspotTxRef) {
        this.mbspotTxRef = mbspotTxRef;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up here.
     */
    public void setReceiptContent(List<ReceiptContentData> receiptContent) {
        this.receiptContent = receiptContent;
    }

    public void setReconciliationData(ReconciliationData reconciliationData) {
        this.reconciliationData = reconciliationData;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public void setTransnumber(String transnumber) {
        this.transnumber = transnumber;
    }

    public void setTrn(String trn) {
        this.trn = trn;
    }

    public void setTsi(String tsi) {
        this.tsi = tsi;
    }

    public void setVerifiedBySmartphone(boolean verifiedBySmartphone) {
        this.verifiedBySmartphone = verifiedBySmartphone;
    }

}
