package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

/**
 * Holds only the capture SDK identifier; no check is made here, so null or empty values pass
 * through as set.
 */
public class DeletePendingCaptureRequest1 {

    public String captureSdkId;

    /**
     * The capture SDK identifier
     *
     * @return capture SDK identifier
     */
    public String getCaptureSdkId() {
        return captureSdkId;
    }

    /**
     * The capture SDK identifier
     *
     */
    public void setCaptureSdkId(String captureSdkId) {
        this.captureSdkId = captureSdkId;
    }
}
