/*
 * Collects what is needed to print a payment receipt: merchant and acceptor details, transaction
 * identifiers and times, flags for client copy, refund, contactless and error receipts, full
 * prebuilt receipt texts, a nested ReceiptData and several Bitmap images. Gson maps most fields by
 * their @SerializedName keys; logo, footerPaytel and blik_logo have none, so Gson uses their field
 * names as keys. All fields are private and each accessor only reads or assigns one field, with no
 * checks or derived values. Both getPaymentTypeIcon and getpaymentTypeIcon return the same
 * paymentTypeIcon field.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import sibs.pedsdkandroidlib.framework.payment.data.ReceiptData;

public class PrinterReceiptData {

    /**
     * Complete merchant and client receipt texts; nothing in this class builds them from the other
     * fields, they are only assigned by Gson or by their setters.
     */
    @SerializedName("fullMerchantReceiptString")
    private String fullMerchantReceiptString;

    @SerializedName("fullClientReceiptString")
    private String fullClientReceiptString;

    /**
     * Defaults to false when absent from the JSON or never set.
     */
    @SerializedName("clientReceipt")
    private boolean clientReceipt;

    /**
     * These four fields keep capitalised names matching their JSON keys; their setters assign them
     * without this. because the parameter names differ in case.
     */
    @SerializedName("AccptrLctn")
    private String AccptrLctn;

    @SerializedName("AccptrAdr")
    private String AccptrAdr;

    @SerializedName("MrchntNm")
    private String MrchntNm;

    @SerializedName("MrchntFsclNmbr")
    private String MrchntFsclNmbr;

    @SerializedName("AccptrNm")
    private String AccptrNm;

    /**
     * The dtl fields hold details read from JSON keys of the same names; each is a plain String
     * with no format check.
     */
    @SerializedName("dtlAdNmbr")
    private String dtlAdNmbr;

    @SerializedName("dtlCrdhldrNm")
    private String dtlCrdhldrNm;

    @SerializedName("dtlDdctdFl")
    private String dtlDdctdFl;

    @SerializedName("reference")
    private String reference;

    /**
     * hour, date and time are three independent Strings; none is derived from another, so a caller
     * has to keep them consistent itself.
     */
    @SerializedName("hour")
    private String hour;

    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    @SerializedName("txID")
    private String txID;

    /**
     * The field isRefund has setter setIsRefund and getter isRefund, while isContactless below
     * uses setContactless and isContactless.
     */
    @SerializedName("isRefund")
    private boolean isRefund;

    @SerializedName("reconciliationId")
    private String reconciliationId;

    /**
     * merchantId is an int under the JSON key merchantID, so a missing key reads as 0, while
     * terminal is a String that stays null.
     */
    @SerializedName("merchantID")
    private int merchantId;

    @SerializedName("terminal")
    private String terminal;

    @SerializedName("versionApplication")
    private String versionApplication;

    /**
     * Bitmap fields keep decoded images in memory; holding this object keeps every image that was
     * set reachable.
     */
    @SerializedName("paymentTypeIcon")
    private Bitmap paymentTypeIcon;

    @SerializedName("signature")
    private Bitmap signature;

    private Bitmap logo;

    private Bitmap footerPaytel;

    private Bitmap blik_logo;

    @SerializedName("titleDeclinedMessageBitmap")
    private Bitmap titleDeclinedMessageBitmap;

    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("terminalName")
    private String terminalName;

    /**
     * The reversal text and the reversal and declined-title images are separate fields; setting
     * one does not fill the other.
     */
    @SerializedName("reversalMessage")
    private String reversalMessage;

    @SerializedName("reversalMessageBitmap")
    private Bitmap reversalMessageBitmap;

    /**
     * Nested receipt data, returned as the same reference that was set.
     */
    @SerializedName("receiptData")
    private ReceiptData receiptData;

    @SerializedName("isContactless")
    private boolean isContactless;

    /**
     * Boxed Boolean initialised to false, so it is false after the no-arg constructor unless the
     * JSON or setErrorReceipt supplies another value; after setErrorReceipt(null), getErrorReceipt
     * returns null and unboxing it throws NullPointerException.
     */
    @SerializedName("isErrorReceipt")
    private Boolean isErrorReceipt = false;

    public ReceiptData getReceiptData() {
        return receiptData;
    }

    public void setReceiptData(ReceiptData receiptData) {
        this.receiptData = receiptData;
    }

    public void setClientReceipt(boolean clientReceipt) {
        this.clientReceipt = clientReceipt;
    }

    public boolean isClientReceipt() {
        return clientReceipt;
    }

    public void setAccptrAdr(String accptrAdr) {
        AccptrAdr = accptrAdr;
    }

    public void setBlik_logo(Bitmap blik_logo) {
        this.blik_logo = blik_logo;
    }

    public void setAccptrLctn(String accptrLctn) {
        AccptrLctn = accptrLctn;
    }

    public void setAccptrNm(String accptrNm) {
        AccptrNm = accptrNm;
    }

    public void setContactless(boolean contactless) {
        isContactless = contactless;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDtlAdNmbr(String dtlAdNmbr) {
        this.dtlAdNmbr = dtlAdNmbr;
    }

    public void setDtlCrdhldrNm(String dtlCrdhldrNm) {
        this.dtlCrdhldrNm = dtlCrdhldrNm;
    }

    public void setDtlDdctdFl(String dtlDdctdFl) {
        this.dtlDdctdFl = dtlDdctdFl;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFooterPaytel(Bitmap footerPaytel) {
        this.footerPaytel = footerPaytel;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setIsRefund(boolean isRefund) {
        this.isRefund = isRefund;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMrchntFsclNmbr(String mrchntFsclNmbr) {
        MrchntFsclNmbr = mrchntFsclNmbr;
    }

    public void setMrchntNm(String mrchntNm) {
        MrchntNm = mrchntNm;
    }

    public void setReconciliationId(String reconciliationId) {
        this.reconciliationId = reconciliationId;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setReversalMessage(String reversalMessage) {
        this.reversalMessage = reversalMessage;
    }

    public void setSignature(Bitmap signature) {
        this.signature = signature;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setTitleDeclinedMessageBitmap(Bitmap titleDeclinedMessageBitmap) {
        this.titleDeclinedMessageBitmap = titleDeclinedMessageBitmap;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTxID(String txID) {
        this.txID = txID;
    }

    public void setPaymentTypeIcon(Bitmap paymentTypeIcon) {
        this.paymentTypeIcon = paymentTypeIcon;
    }

    public void setReversalMessageBitmap(Bitmap reversalMessageBitmap) {
        this.reversalMessageBitmap = reversalMessageBitmap;
    }

    public Bitmap getBlik_logo() {
        return blik_logo;
    }

    public String getAccptrAdr() {
        return AccptrAdr;
    }

    public String getAccptrLctn() {
        return AccptrLctn;
    }

    public String getAccptrNm() {
        return AccptrNm;
    }

    public String getDate() {
        return date;
    }

    public String getDtlAdNmbr() {
        return dtlAdNmbr;
    }

    public String getDtlCrdhldrNm() {
        return dtlCrdhldrNm;
    }

    public String getDtlDdctdFl() {
        return dtlDdctdFl;
    }

    public Bitmap getFooterPaytel() {
        return footerPaytel;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFullClientReceiptString() {
        return fullClientReceiptString;
    }

    public String getFullMerchantReceiptString() {
        return fullMerchantReceiptString;
    }

    public String getHour() {
        return hour;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMrchntFsclNmbr() {
        return MrchntFsclNmbr;
    }

    public String getMrchntNm() {
        return MrchntNm;
    }

    public String getReconciliationId() {
        return reconciliationId;
    }

    public String getReference() {
        return reference;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public String getTime() {
        return time;
    }

    public String getTxID() {
        return txID;
    }

    public Bitmap getTitleDeclinedMessageBitmap() {
        return titleDeclinedMessageBitmap;
    }

    public String getReversalMessage() {
        return reversalMessage;
    }

    public Bitmap getReversalMessageBitmap() {
        return reversalMessageBitmap;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public boolean isContactless() {
        return isContactless;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public Bitmap getSignature() {
        return signature;
    }

    public Bitmap getPaymentTypeIcon() {
        return paymentTypeIcon;
    }

    public Bitmap getpaymentTypeIcon() {
        return paymentTypeIcon;
    }

    public String getVersionApplication() {
        return versionApplication;
    }

    public void setVersionApplication(String versionApplication) {
        this.versionApplication = versionApplication;
    }

    public void setErrorReceipt(Boolean errorReceipt) {
        isErrorReceipt = errorReceipt;
    }

    public Boolean getErrorReceipt() {
        return isErrorReceipt;
    }

    public void setFullClientReceiptString(String fullClientReceiptString) {
        this.fullClientReceiptString = fullClientReceiptString;
    }

    public void setFullMerchantReceiptString(String fullMerchantReceiptString) {
        this.fullMerchantReceiptString = fullMerchantReceiptString;
    }
}
