/*
 * Gathers everything needed to print one receipt: optional header and footer line lists, the
 * transaction, merchant and application records, and a logo bitmap. Each field is public with a
 * setter/getter pair. Callers fill the parts they need, since nothing is built or defaulted here.
 */
package pt.sibs.digitalpos.sdk.model;

import android.graphics.Bitmap;

import java.util.List;

import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.model.PrinterLine;

public class PrinterSDKData {
    /**
     * Unlike the lazily created lists in the service and sector classes, the header and footer
     * lists have no default and return null until set.
     */
    public List<PrinterLine> headerLines;
    /**
     * Typed as the base TransactionSDKData, so a PaymentSDKData instance can be stored here too;
     * callers must check its runtime type before reading any payment fields.
     */
    public TransactionSDKData transactionSDKData;
    public MerchantSDKData merchantSDKData;
    public ApplicationSDKData applicationSDKData;
    /**
     * Stores an Android Bitmap reference, not a copy, so recycling that bitmap elsewhere also
     * affects what is stored here.
     */
    public Bitmap imageAppLogo;
    public List<PrinterLine> footerLines;

    public ApplicationSDKData getApplicationSDKData() {
        return applicationSDKData;
    }

    public List<PrinterLine> getFooterLines() {
        return footerLines;
    }

    public List<PrinterLine> getHeaderLines() {
        return headerLines;
    }

    public Bitmap getImageAppLogo() {
        return imageAppLogo;
    }

    public MerchantSDKData getMerchantSDKData() {
        return merchantSDKData;
    }

    public TransactionSDKData getTransactionSDKData() {
        return transactionSDKData;
    }

    public void setApplicationSDKData(ApplicationSDKData applicationSDKData) {
        this.applicationSDKData = applicationSDKData;
    }

    public void setFooterLines(List<PrinterLine> footerLines) {
        this.footerLines = footerLines;
    }

    public void setHeaderLines(List<PrinterLine> headerLines) {
        this.headerLines = headerLines;
    }

    public void setImageAppLogo(Bitmap imageAppLogo) {
        this.imageAppLogo = imageAppLogo;
    }

    public void setMerchantSDKData(MerchantSDKData merchantSDKData) {
        this.merchantSDKData = merchantSDKData;
    }

    public void setTransactionSDKData(TransactionSDKData transactionSDKData) {
        this.transactionSDKData = transactionSDKData;
    }
}
