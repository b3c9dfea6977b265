package pt.sibs.android.hal2.response;

/**
 * Class with the response of printing a receipt.
 */
public class PrintReceiptResponse {

    private int result;

    /**
     * Gets the result.
     *
     * @return the result
     */
    public int getResult() {
        return result;
    }

    /**
     * Sets the result.
     *
     * @param result
     *            the new result
     */
    public void setResult(int result) {
        this.result = result;
    }
}
