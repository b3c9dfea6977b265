/*
 * Carries one contactless application's settings: identifier and label, three Integer limits, a
 * discretionary data string with a separate length, and a biased random selection threshold.
 * Fields are public, with pass-through getters and setters that neither check nor convert, and the
 * boxed Integers stay null until set.
 */
package sibs.pedsdkandroidlib.framework.device;

public class ContactlessUIParameters {
    public String appID;
    public String appLabel;
    public Integer CVMCTLRequiredLimit;
    public Integer contactlessFloorLimit;
    public Integer contactlessTransactionLimit;
    /**
     * The data string and SPIDiscretionaryDataLength are set independently. Nothing recomputes the
     * length when the string changes, so callers must keep the two in step themselves.
     */
    public String SPIDiscretionaryData;
    public Integer thresholdValueForBiasedRandomSelection;
    public Integer SPIDiscretionaryDataLength;

    public String getAppID() {
        return appID;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public Integer getCVMCTLRequiredLimit() {
        return CVMCTLRequiredLimit;
    }

    public Integer getContactlessFloorLimit() {
        return contactlessFloorLimit;
    }

    public Integer getContactlessTransactionLimit() {
        return contactlessTransactionLimit;
    }

    public String getSPIDiscretionaryData() {
        return SPIDiscretionaryData;
    }

    public Integer getThresholdValueForBiasedRandomSelection() {
        return thresholdValueForBiasedRandomSelection;
    }

    /**
     * The accessor pair is spelled getsPI.../setsPI... with a lowercase s. Bean-style property
     * lookup therefore sees a property named sPIDiscretionaryDataLength, not the field's own name.
     */
    public Integer getsPIDiscretionaryDataLength() {
        return SPIDiscretionaryDataLength;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setCVMCTLRequiredLimit(Integer CVMCTLRequiredLimit) {
        this.CVMCTLRequiredLimit = CVMCTLRequiredLimit;
    }

    public void setContactlessFloorLimit(Integer contactlessFloorLimit) {
        this.contactlessFloorLimit = contactlessFloorLimit;
    }

    public void setContactlessTransactionLimit(Integer contactlessTransactionLimit) {
        this.contactlessTransactionLimit = contactlessTransactionLimit;
    }

    public void setSPIDiscretionaryData(String SPIDiscretionaryData) {
        this.SPIDiscretionaryData = SPIDiscretionaryData;
    }

    public void setThresholdValueForBiasedRandomSelection(Integer thresholdValueForBiasedRandomSelection) {
        this.thresholdValueForBiasedRandomSelection = thresholdValueForBiasedRandomSelection;
    }

    public void setsPIDiscretionaryDataLength(Integer SPIDiscretionaryDataLength) {
        this.SPIDiscretionaryDataLength = SPIDiscretionaryDataLength;
    }
}
