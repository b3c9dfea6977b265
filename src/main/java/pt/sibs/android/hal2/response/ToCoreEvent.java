/*
 * Mutable holder for one string and four int values, filled through setters after the no-argument
 * constructor and read back through the matching getters. No value is checked or converted, and
 * the constructor sets nothing, so the string stays null and each int stays 0 until set.
 */
package pt.sibs.android.hal2.response;

public class ToCoreEvent{
    private String languagePreference;
    private int messageIdentifier;
    private int eventCode;
    private int holdTime;
    private int source;


    public ToCoreEvent() {

    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public String getLanguagePreference() {
        return languagePreference;
    }

    public void setLanguagePreference(String languagePreference) {
        this.languagePreference = languagePreference;
    }

    public int getMessageIdentifier() {
        return messageIdentifier;
    }

    public void setMessageIdentifier(int messageIdentifier) {
        this.messageIdentifier = messageIdentifier;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
