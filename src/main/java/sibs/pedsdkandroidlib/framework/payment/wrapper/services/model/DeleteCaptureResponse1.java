package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

/**
 *  Contains information about a delete capture operation result.
 */

public class DeleteCaptureResponse1 {

    /**
     * Defaults to false, so a response whose status is never set reads as a failed deletion.
     */
    public boolean resultStatus;

    /**
     * True if the operation was successful or false otherwise
     *
     * @return result of the deletion operation
     */
    public boolean getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }
}
