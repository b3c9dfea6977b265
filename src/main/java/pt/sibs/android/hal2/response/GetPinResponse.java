package pt.sibs.android.hal2.response;

/**
 * Class with the response of getting the PIN.
 *
 */
public class GetPinResponse {
    
    /**
     * pinEnc and pinKsn are set independently. Setting one leaves the other as it was, which is
     * null by default.
     */
    private int result;
    private String pinEnc;
    private String pinKsn;
    
    /**
     * Gets the pin enc.
     *
     * @return the pin enc
     */
    public String getPinEnc() {
        return pinEnc;
    }
    
    /**
     * Gets the pin ksn.
     *
     * @return the pin ksn
     */
    public String getPinKsn() {
        return pinKsn;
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
     * Sets the pin enc.
     *
     * @param pinEnc
     *            the new pin enc
     */
    public void setPinEnc(String pinEnc) {
        this.pinEnc = pinEnc;
    }

    /**
     * Sets the pin ksn.
     *
     * @param pinKsn
     *            the new pin ksn
     */
    public void setPinKsn(String pinKsn) {
        this.pinKsn = pinKsn;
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
