/*
 * Mutable holder for one string and five int values, created empty and then filled and read
 * through plain getter and setter pairs with no checks or conversion. Unset fields keep Java
 * defaults: null for the string and 0 for each int.
 */
package pt.sibs.android.hal2.response;

public class UIRequestOnOutcome {

    private String languagePreference;
    private int messageIdentifier;
    private int holdTime;
    private int value;
    private int valueQualifier;
    private int currencyValue;

    /**
     * Leaves every field at its default, so a reader cannot tell an unset int from an explicit 0.
     */
    public UIRequestOnOutcome() {
    }

    public int getCurrencyValue() {
        return currencyValue;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public String getLanguagePreference() {
        return languagePreference;
    }

    public int getMessageIdentifier() {
        return messageIdentifier;
    }

    public int getValue() {
        return value;
    }

    public int getValueQualifier() {
        return valueQualifier;
    }

    public void setCurrencyValue(int currencyValue) {
        this.currencyValue = currencyValue;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public void setLanguagePreference(String languagePreference) {
        this.languagePreference = languagePreference;
    }

    public void setMessageIdentifier(int messageIdentifier) {
        this.messageIdentifier = messageIdentifier;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setValueQualifier(int valueQualifier) {
        this.valueQualifier = valueQualifier;
    }
}
