/*
 * Plain data holder for one pending capture, used as the element type of
 * GetPendingCapturesResponse1's list. Every field is public and also has a getter and setter, so
 * writing the field directly or through its setter has the same effect, and no value is checked.
 */
package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

public class PendingCaptureInfo {

    public String captureSdkId;
    public String captureApplicationId;
    /**
     * Boxed Double, so an amount can be absent; the getter returns it as is, and unboxing a null
     * into a double throws NullPointerException.
     */
    public Double captureAmount;
    /**
     * Stored as a String; nothing here parses it or checks its format.
     */
    public String captureDateTime;

    /**
     * Both authorisation identifiers are stored exactly as given, with no link checked between
     * them.
     */
    public String authorisationServerId;
    public String authorisationSdkId;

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
