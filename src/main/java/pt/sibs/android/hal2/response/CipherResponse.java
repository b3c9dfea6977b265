package pt.sibs.android.hal2.response;

/**
 * Class with the response of a cipher operation.
 *
 */
public class CipherResponse {

    /**
     * ciphKsn and cipheredData stay null until set and are stored exactly as given, with no format
     * check on either string.
     */
    private String ciphKsn;
    private int result;
    private String cipheredData;

    /**
     * Gets the cipher kSN.
     *
     * @return the cipher kSN
     */
    public String getCiphKsn() {
        return ciphKsn;
    }

    /**
     * Gets the ciphered data.
     *
     * @return the ciphered data
     */
    public String getCipheredData() {
        return cipheredData;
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
     * Sets the cipher kSN.
     *
     * @param ciphKsn
     *            the new cipher kSN
     */
    public void setCiphKsn(String ciphKsn) {
        this.ciphKsn = ciphKsn;
    }

    /**
     * Sets the ciphered data.
     *
     * @param cipheredData
     *            the new ciphered data
     */
    public void setCipheredData(String cipheredData) {
        this.cipheredData = cipheredData;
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
