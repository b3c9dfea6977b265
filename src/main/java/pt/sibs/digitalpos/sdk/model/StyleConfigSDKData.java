/*
 * Holds the SDK screens' style as plain strings, read through getters, with setters for the four
 * colours. Values are stored as given, with no check of the "#RRGGBB" form.
 */
package pt.sibs.digitalpos.sdk.model;

/**
 * Colours ("#RRGGBB"), typeface asset path and Base64 icon of the SDK's screens.
 */
public class StyleConfigSDKData {
    /**
     * Every field is null until it is set, and each getter then returns that null.
     */
    private String backgroundColor;
    private String textColor;
    private String buttonColor;
    private String buttonTextColor;
    private String typeface;
    private String iconBase64;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getTypeface() {
        return typeface;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }
}
