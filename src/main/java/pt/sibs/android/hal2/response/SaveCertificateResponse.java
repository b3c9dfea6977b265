package pt.sibs.android.hal2.response;

/**
 * Class with the response of saving a certificate.
 *
 */
public class SaveCertificateResponse {
    
    private int result;
    /**
     * random stays null until set and is returned exactly as stored. Nothing in this class
     * generates or checks it.
     */
    private String random;
    
    /**
     * Gets the random.
     *
     * @return the random
     */
    public String getRandom() {
        return random;
    }
    
    /**
     * Gets the result.
     *
     * @return the result
     */
    public int getResult() {
        return result;
    }
    
    /**
     * Sets the random.
     *
     * @param random
     *            the new random
     */
    public void setRandom(String random) {
        this.random = random;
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
