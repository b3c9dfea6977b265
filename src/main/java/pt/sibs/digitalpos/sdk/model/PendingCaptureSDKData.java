/*
 * Records one capture that is still pending, linking the authorisation it belongs to (by local and
 * server id) with the capture's own id, application id, amount, date-time and reconciliation id.
 * Every field is public and defaults to null. The class only stores values and does not check that
 * the ids match or that the amount is present.
 */
package pt.sibs.digitalpos.sdk.model;

public class PendingCaptureSDKData {
    public String authorisationSdkId;
    public String authorisationServerId;
    /**
     * A boxed Double, so the getter returns null when no amount was set, and unboxing that result
     * throws NullPointerException.
     */
    public Double captureAmount;
    public String captureApplicationId;
    /**
     * The date-time is kept as the raw string given, so any parsing or time-zone handling is left
     * to the caller.
     */
    public String captureDateTime;
    public String captureSdkId;
    public String reconciliationId;

    public String getAuthorisationSdkId() {
        return authorisationSdkId;
    }

    public String getAuthorisationServerId() {
        return authorisationServerId;
    }

    public Double getCaptureAmount() {
        return captureAmount;
    }

    public String getCaptureApplicationId() {
        return captureApplicationId;
    }

    public String getCaptureDateTime() {
        return captureDateTime;
    }

    public String getCaptureSdkId() {
        return captureSdkId;
    }

    public String getReconciliationId() {
        return reconciliationId;
    }

    public void setAuthorisationSdkId(String authorisationSdkId) {
        this.authorisationSdkId = authorisationSdkId;
    }

    public void setAuthorisationServerId(String authorisationServerId) {
        this.authorisationServerId = authorisationServerId;
    }

    public void setCaptureAmount(Double captureAmount) {
        this.captureAmount = captureAmount;
    }

    public void setCaptureApplicationId(String captureApplicationId) {
        this.captureApplicationId = captureApplicationId;
    }

    public void setCaptureDateTime(String captureDateTime) {
        this.captureDateTime = captureDateTime;
    }

    public void setCaptureSdkId(String captureSdkId) {
        this.captureSdkId = captureSdkId;
    }

    public void setReconciliationId(String reconciliationId) {
        this.reconciliationId = reconciliationId;
    }
}
