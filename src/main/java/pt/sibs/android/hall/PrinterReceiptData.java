/*
 * Holds everything one printed receipt needs as a mutable bean: header and transaction text
 * fields, two flags, a ReceiptData object, full merchant and client receipt strings, and several
 * Bitmap images. Most fields are public and can also be reached through a getter and setter. No
 * method checks, copies or derives anything, so each value, null included, comes back exactly as
 * it was set. Most fields carry Gson @SerializedName keys that match their Java names.
 */
package pt.sibs.android.hall;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import sibs.pedsdkandroidlib.framework.payment.data.ReceiptData;

/**
 * Receipt data that is sent to the printer
 */
public class PrinterReceiptData
{
    @SerializedName("AccptrAdr")
    public String AccptrAdr;
    @SerializedName("AccptrLctn")
    public String AccptrLctn;
    @SerializedName("AccptrNm")
    public String AccptrNm;
    @SerializedName("date")
    public String date;
    @SerializedName("dtlAdNmbr")
    public String dtlAdNmbr;
    @SerializedName("dtlCrdhldrNm")
    public String dtlCrdhldrNm;
    @SerializedName("dtlDdctdFl")
    public String dtlDdctdFl;
    @SerializedName("MrchntFsclNmbr")
    public String MrchntFsclNmbr;
    @SerializedName("MrchntNm")
    public String MrchntNm;
    @SerializedName("reference")
    public String reference;
    @SerializedName("terminalName")
    public String terminalName;
    @SerializedName("time")
    public String time;
    /**
     * Primitive flag, so it reads false until the setter or Gson assigns it.
     */
    @SerializedName("clientReceipt")
    public boolean clientReceipt;
    @SerializedName("terminal")
    public String terminal;
    @SerializedName("txID")
    public String txID;
    /**
     * The field keeps the is prefix, while its setter is setContactless and its getter is
     * isContactless().
     */
    @SerializedName("isContactless")
    public boolean isContactless;
    @SerializedName("receiptData")
    public ReceiptData receiptData;
    /**
     * Read by two getters, getPaymentTypeIcon and getpaymentTypeIcon, which both return this same
     * reference.
     */
    @SerializedName("paymentTypeIcon")
    public Bitmap paymentTypeIcon;
    /**
     * Stored independently of receiptData and of the client string; nothing here keeps them
     * consistent with each other.
     */
    @SerializedName("fullMerchantReceiptString")
    public String fullMerchantReceiptString;
    @SerializedName("fullClientReceiptString")
    public String fullClientReceiptString;
    /**
     * Private and without a Gson key, unlike the public fields, so other code reaches it only
     * through getLogo and setLogo.
     */
    private Bitmap logo;
    /**
     * Private and unannotated like logo; reached only through its getter and setter.
     */
    private Bitmap footerPaytel;
    /**
     * Private, and its JSON key merchantID differs in letter case from the field name; as an int
     * it reads 0 until set.
     */
    @SerializedName("merchantID")
    private int merchantId;
    /**
     * Public Bitmap like the other images; the reference given to the setter is stored as is.
     */
    @SerializedName("signature")
    public Bitmap signature;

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

    public Bitmap getFooterPaytel()
    {
        return footerPaytel;
    }

    public String getFullClientReceiptString() {
        return fullClientReceiptString;
    }

    public String getFullMerchantReceiptString() {
        return fullMerchantReceiptString;
    }

    public Bitmap getLogo()
    {
        return logo;
    }

    public int getMerchantId()
    {
        return merchantId;
    }

    public String getMrchntFsclNmbr() {
        return MrchntFsclNmbr;
    }

    public String getMrchntNm() {
        return MrchntNm;
    }

    public Bitmap getPaymentTypeIcon() {
        return paymentTypeIcon;
    }

    public ReceiptData getReceiptData() {
        return receiptData;
    }

    public String getReference() {
        return reference;
    }

    public Bitmap getSignature() {
        return signature;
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

    /**
     * Returns the same field as getPaymentTypeIcon, so either getter sees a change made through
     * setPaymentTypeIcon.
     */
    public Bitmap getpaymentTypeIcon() {
        return paymentTypeIcon;
    }

    public boolean isClientReceipt() {
        return clientReceipt;
    }

    public boolean isContactless() {
        return isContactless;
    }

    public void setAccptrAdr(String accptrAdr) {
        AccptrAdr = accptrAdr;
    }

    public void setAccptrLctn(String accptrLctn) {
        AccptrLctn = accptrLctn;
    }

    public void setAccptrNm(String accptrNm) {
        AccptrNm = accptrNm;
    }

    public void setClientReceipt(boolean clientReceipt) {
        this.clientReceipt = clientReceipt;
    }

    /**
     * The parameter drops the is prefix, but it writes the isContactless field.
     */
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

    public void setFooterPaytel(Bitmap footerPaytel)
    {
        this.footerPaytel = footerPaytel;
    }

    public void setFullClientReceiptString(String fullClientReceiptString) {
        this.fullClientReceiptString = fullClientReceiptString;
    }

    public void setFullMerchantReceiptString(String fullMerchantReceiptString) {
        this.fullMerchantReceiptString = fullMerchantReceiptString;
    }

    public void setLogo(Bitmap logo)
    {
        this.logo = logo;
    }

    /**
     * Stores any int, zero or negative included, with no check.
     */
    public void setMerchantId(int merchantId)
    {
        this.merchantId = merchantId;
    }

    public void setMrchntFsclNmbr(String mrchntFsclNmbr) {
        MrchntFsclNmbr = mrchntFsclNmbr;
    }

    public void setMrchntNm(String mrchntNm) {
        MrchntNm = mrchntNm;
    }

    public void setPaymentTypeIcon(Bitmap paymentTypeIcon) {
        this.paymentTypeIcon = paymentTypeIcon;
    }

    public void setReceiptData(ReceiptData receiptData) {
        this.receiptData = receiptData;
    }

    public void setReference(String reference) {
        this.reference = reference;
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

    public void setTime(String time) {
        this.time = time;
    }

    public void setTxID(String txID) {
        this.txID = txID;
    }
}
