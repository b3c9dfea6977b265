/*
 * Groups the receipt texts attached to a transaction: an acquirer logo and text, the mbSpot client
 * and merchant texts, an unformatted variant, and a list of ReceiptContentSDKData entries.
 * TransactionSDKData creates one lazily in getReceiptTextsSDKData, so a transaction can always
 * hand out an instance. Fields are public as well as exposed through accessors.
 */
package pt.sibs.digitalpos.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class ReceiptTextsSDKData {

    public String acquirerLogo;
    /**
     * The only field with an initializer, so getAcquirerText returns a non-null value until
     * setAcquirerText(null) is called.
     */
    public String acquirerText = "";
    public String mbSpotClientReceiptText;
    public String mbSpotMerchantReceiptText;
    public String mbspotReceiptsWithoutFormatting;
    public List<ReceiptContentSDKData> receiptContent;

    /**
     * Creates and stores an empty list on first call, so callers can add entries to the returned
     * list directly. A null set through setReceiptContent or the public field is replaced again on
     * the next call.
     */
    public List<ReceiptContentSDKData> getReceiptContent() {
        if (this.receiptContent == null) {
            this.receiptContent = new ArrayList();

        }
        return this.receiptContent;
    }

    public String getAcquirerLogo() {
        return acquirerLogo;
    }

    public String getAcquirerText() {
        return acquirerText;
    }

    public String getMbSpotClientReceiptText() {
        return mbSpotClientReceiptText;
    }

    public String getMbSpotMerchantReceiptText() {
        return mbSpotMerchantReceiptText;
    }

    public String getMbspotReceiptsWithoutFormatting() {
        return mbspotReceiptsWithoutFormatting;
    }

    public void setAcquirerLogo(String value) {
        this.acquirerLogo = value;
    }

    public void setAcquirerText(String value) {
        this.acquirerText = value;
    }

    public void setMbSpotClientReceiptText(String value) {
        this.mbSpotClientReceiptText = value;
    }

    public void setMbSpotMerchantReceiptText(String value) {
        this.mbSpotMerchantReceiptText = value;
    }

    public void setMbspotReceiptsWithoutFormatting(String mbspotReceiptsWithoutFormatting) {
        this.mbspotReceiptsWithoutFormatting = mbspotReceiptsWithoutFormatting;
    }

    public void setReceiptContent(List<pt.sibs.digitalpos.sdk.model.ReceiptContentSDKData> value) {
        this.receiptContent = value;
    }

}
