package pt.sibs.digitalpos.sdk.model;

public enum ContentFormatSDKType {
    /**
     * Content Format Message Reference
     */
    MessageReference,

    /**
     * Content Format Text
     */
    Text,

    /**
     * Content Format HTML
     */
    Html,

    /**
     *Content Format None
     */
    None;

    /**
     * Names are case-sensitive: "HTML" fails, only "Html" matches; unknown names throw
     * IllegalArgumentException.
     */
    public static ContentFormatSDKType fromValue(String value) {
        return ContentFormatSDKType.valueOf(value);
    }

    public String value() {
        return name();
    }
}
