/*
 * Carries the settings for one contact application as a flat bean: identifier, label, priority and
 * version, two data object list strings, floor limits, random-selection settings, three action
 * code strings and two terminal capability strings. Each field is public and paired with a getter
 * and setter that only read or assign it. There are no checks, so null, empty or out-of-range
 * values pass straight through to whatever consumes the object.
 */
package sibs.pedsdkandroidlib.framework.device;

public class ContactUIParameters {
    /**
     * Identifier, label and version are kept as String, and nothing here checks their format or
     * length.
     */
    public String appID;
    public String appLabel;
    /**
     * Numeric settings are boxed Integer rather than int, so an instance built without setting
     * them holds null, not 0, and code that unboxes them must handle that.
     */
    public Integer applicationCharacterisation;
    public Integer applicationPriorityIndicator;
    public String applicationVersionNumber;
    /**
     * DDOL and TDOL are held exactly as set; this class does not parse or split them.
     */
    public String DDOL;
    public Integer internationalFloorLimit;
    /**
     * Both percentage fields and the threshold are unrestricted Integers; nothing here bounds them
     * or relates them to each other.
     */
    public Integer maximumTargetPercentageforBiasRandomSelection;
    public Integer nationalFloorLimit;
    /**
     * The three TAC strings are independent of each other and of the capability strings, so
     * setting one never changes another.
     */
    public String TACDefault;
    public String TACDenial;
    public String TACOnline;
    public String TDOL;
    public Integer targetPercentageforRandomSelection;
    /**
     * TerminalUIParameters names the matching field additionalTerminalCapabilities, with the words
     * in the other order, so code copying between the two classes has to map the names by hand.
     */
    public String terminalAdditionalCapabilities;
    public String terminalCapabilities;
    public Integer thresholdValueforBiasRandomSelection;

    public String getAppID() {
        return appID;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public Integer getApplicationCharacterisation() {
        return applicationCharacterisation;
    }

    public Integer getApplicationPriorityIndicator() {
        return applicationPriorityIndicator;
    }

    public String getApplicationVersionNumber() {
        return applicationVersionNumber;
    }

    public String getDDOL() {
        return DDOL;
    }

    public Integer getInternationalFloorLimit() {
        return internationalFloorLimit;
    }

    /**
     * The accessor names keep the field's lowercase "for", so reflective or bean-style lookups
     * must use this exact spelling.
     */
    public Integer getMaximumTargetPercentageforBiasRandomSelection() {
        return maximumTargetPercentageforBiasRandomSelection;
    }

    public Integer getNationalFloorLimit() {
        return nationalFloorLimit;
    }

    public String getTACDefault() {
        return TACDefault;
    }

    public String getTACDenial() {
        return TACDenial;
    }

    public String getTACOnline() {
        return TACOnline;
    }

    public String getTDOL() {
        return TDOL;
    }

    public Integer getTargetPercentageforRandomSelection() {
        return targetPercentageforRandomSelection;
    }

    public String getTerminalAdditionalCapabilities() {
        return terminalAdditionalCapabilities;
    }

    public String getTerminalCapabilities() {
        return terminalCapabilities;
    }

    public Integer getThresholdValueforBiasRandomSelection() {
        return thresholdValueforBiasRandomSelection;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setApplicationCharacterisation(Integer applicationCharacterisation) {
        this.applicationCharacterisation = applicationCharacterisation;
    }

    public void setApplicationPriorityIndicator(Integer applicationPriorityIndicator) {
        this.applicationPriorityIndicator = applicationPriorityIndicator;
    }

    public void setApplicationVersionNumber(String applicationVersionNumber) {
        this.applicationVersionNumber = applicationVersionNumber;
    }

    public void setDDOL(String DDOL) {
        this.DDOL = DDOL;
    }

    public void setInternationalFloorLimit(Integer internationalFloorLimit) {
        this.internationalFloorLimit = internationalFloorLimit;
    }

    public void setMaximumTargetPercentageforBiasRandomSelection(Integer maximumTargetPercentageforBiasRandomSelection) {
        this.maximumTargetPercentageforBiasRandomSelection = maximumTargetPercentageforBiasRandomSelection;
    }

    public void setNationalFloorLimit(Integer nationalFloorLimit) {
        this.nationalFloorLimit = nationalFloorLimit;
    }

    public void setTACDefault(String TACDefault) {
        this.TACDefault = TACDefault;
    }

    public void setTACDenial(String TACDenial) {
        this.TACDenial = TACDenial;
    }

    public void setTACOnline(String TACOnline) {
        this.TACOnline = TACOnline;
    }

    public void setTDOL(String TDOL) {
        this.TDOL = TDOL;
    }

    public void setTargetPercentageforRandomSelection(Integer targetPercentageforRandomSelection) {
        this.targetPercentageforRandomSelection = targetPercentageforRandomSelection;
    }

    public void setTerminalAdditionalCapabilities(String terminalAdditionalCapabilities) {
        this.terminalAdditionalCapabilities = terminalAdditionalCapabilities;
    }

    public void setTerminalCapabilities(String terminalCapabilities) {
        this.terminalCapabilities = terminalCapabilities;
    }

    public void setThresholdValueforBiasRandomSelection(Integer thresholdValueforBiasRandomSelection) {
        this.thresholdValueforBiasRandomSelection = thresholdValueforBiasRandomSelection;
    }
}
