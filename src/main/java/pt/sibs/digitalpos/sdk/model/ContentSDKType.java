/*
 * Lists whether content is displayed, printed or neither; fromValue requires the exact constant
 * name, so a difference in case throws IllegalArgumentException.
 */
package pt.sibs.digitalpos.sdk.model;

public enum ContentSDKType {

    /**
     * Display content message
     */
    DisplayMessage,

    /**
     * Print content message
     */
    PrintMessage,

    /**
     * None
     */
    None;

    public static ContentSDKType fromValue(String value) {
        return ContentSDKType.valueOf(value);
    }

    public String value() {
        return name();
    }
}
