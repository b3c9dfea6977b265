/*
 * Holds terminal-wide settings: two capability strings plus Integer terminal type, country code
 * and currency code. The public fields have plain getters and setters with no checks, and the
 * Integers stay null until set.
 */
package sibs.pedsdkandroidlib.framework.device;

public class TerminalUIParameters {
    /**
     * ContactUIParameters spells this field terminalAdditionalCapabilities, so values copied
     * between the two classes must have their names mapped by hand.
     */
    public String additionalTerminalCapabilities;
    public String terminalCapabilities;
    /**
     * Codes are stored as Integer, so they are kept as numbers and a leading zero from a text form
     * does not survive.
     */
    public Integer terminalCountryCode;
    public Integer terminalType;
    public Integer transactionCurrencyCode;

    public String getAdditionalTerminalCapabilities() {
        return additionalTerminalCapabilities;
    }

    public String getTerminalCapabilities() {
        return terminalCapabilities;
    }

    public Integer getTerminalCountryCode() {
        return terminalCountryCode;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public Integer getTransactionCurrencyCode() {
        return transactionCurrencyCode;
    }

    public void setAdditionalTerminalCapabilities(String additionalTerminalCapabilities) {
        this.additionalTerminalCapabilities = additionalTerminalCapabilities;
    }

    public void setTerminalCapabilities(String terminalCapabilities) {
        this.terminalCapabilities = terminalCapabilities;
    }

    public void setTerminalCountryCode(Integer terminalCountryCode) {
        this.terminalCountryCode = terminalCountryCode;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    public void setTransactionCurrencyCode(Integer transactionCurrencyCode) {
        this.transactionCurrencyCode = transactionCurrencyCode;
    }
}
