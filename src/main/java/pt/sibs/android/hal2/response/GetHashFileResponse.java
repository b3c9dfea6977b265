package pt.sibs.android.hal2.response;

/**
 * Class with the response of asking the hash of a file: the file name and its hash.
 */
public class GetHashFileResponse {

    private int result;
    private String filename;
    private String hash;

    /**
     * Gets the result.
     *
     * @return the result
     */
    public int getResult() {
        return result;
    }

    /**
     * Gets the filename.
     *
     * @return the filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     * Gets the hash.
     *
     * @return the hash
     */
    public String getHash() {
        return hash;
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
     * Sets the filename.
     *
     * @param filename
     *            the new filename
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * Sets the hash.
     *
     * @param hash
     *            the new hash
     */
    public void setHash(String hash) {
        this.hash = hash;
    }
}
