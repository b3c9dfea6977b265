/*
 * Plain holder for a piece of additional content: the content string plus enums giving its
 * destination, format and type.
 */
package pt.sibs.digitalpos.sdk.model;

public class AdditionalContentSDKData {

    /**
     * All four fields start null, and no setter checks its argument, so any combination of values,
     * including nulls, can be stored.
     */
    private String content;
    private ContentDestinationSDKType contentDestination;
    private ContentFormatSDKType contentFormat;
    private ContentSDKType contentType;

    public String getContent() {
        return content;
    }

    public ContentDestinationSDKType getContentDestination() {
        return contentDestination;
    }

    public ContentFormatSDKType getContentFormat() {
        return contentFormat;
    }

    public ContentSDKType getContentType() {
        return contentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentDestination(ContentDestinationSDKType contentDestination) {
        this.contentDestination = contentDestination;
    }

    public void setContentFormat(ContentFormatSDKType contentFormat) {
        this.contentFormat = contentFormat;
    }

    public void setContentType(ContentSDKType contentType) {
        this.contentType = contentType;
    }
}
