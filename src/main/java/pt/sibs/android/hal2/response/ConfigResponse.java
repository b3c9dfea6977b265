package pt.sibs.android.hal2.response;

/**
 * Class with the response of loading a configuration file.
 */
public class ConfigResponse {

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
