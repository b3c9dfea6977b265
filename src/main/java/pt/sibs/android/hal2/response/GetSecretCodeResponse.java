package pt.sibs.android.hal2.response;

/**
 * Class with the response of getting the secret code.
 *
 */
public class GetSecretCodeResponse {
    
    /**
     * secretCode is held as a plain String, stays null until set, and is returned exactly as
     * stored.
     */
    private int result;
    private String secretCode;
    
    /**
     * Gets the result.
     *
     * @return the result
     */
    public int getResult() {
        return result;
    }
    
    /**
     * Gets the secret code.
     *
     * @return the secret code
     */
    public String getSecretCode() {
        return secretCode;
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

    /**
     * Sets the secret code.
     *
     * @param secretCode
     *            the new secret code
     */
    public void setSecretCode(String secretCode) {
        this.secretCode = secretCode;
    }
}
