/*
 * Holds one piece of receipt content as a mutable bean: the content string plus three enum tags
 * for its type, destination and format, each read and written through plain accessors with no
 * checks. Instances are the elements of the receiptContent list in ReceiptTextsSDKData.
 */
package pt.sibs.digitalpos.sdk.model;

public class ReceiptContentSDKData {

    /**
     * All four fields start as null and stay null until their setter runs, because nothing here
     * validates or defaults them.
     */
    private String content;
    private pt.sibs.digitalpos.sdk.model.ContentSDKType contentType;
    private pt.sibs.digitalpos.sdk.model.ContentDestinationSDKType destination;
    private pt.sibs.digitalpos.sdk.model.ContentFormatSDKType format;

    public String getContent() {
        return content;
    }

    public pt.sibs.digitalpos.sdk.model.ContentSDKType getContentType() {
        return contentType;
    }

    public pt.sibs.digitalpos.sdk.model.ContentDestinationSDKType getDestination() {
        return destination;
    }

    public pt.sibs.digitalpos.sdk.model.ContentFormatSDKType getFormat() {
        return format;
    }


    public void setContent(String value) {
        this.content = value;
    }

    public void setContentType(pt.sibs.digitalpos.sdk.model.ContentSDKType value) {
        this.contentType = value;
    }

    public void setDestination(pt.sibs.digitalpos.sdk.model.ContentDestinationSDKType value) {
        this.destination = value;
    }

    public void setFormat(pt.sibs.digitalpos.sdk.model.ContentFormatSDKType value) {
        this.format = value;
    }

}
