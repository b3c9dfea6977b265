package pt.sibs.android.hal2.response;

/**
 * Class with a key info response.
 *
 */
public class KeyInfoResponse {

    /**
     * keyIndex defaults to 0 under the no-arg constructor, which cannot be told apart from a real
     * index 0.
     */
    private int keyIndex;
    private String kcv;
    private boolean keyReady;

    /**
     * Instantiates a new key info response.
     */
    public KeyInfoResponse() {
        // Leaves kcv null, keyIndex 0 and keyReady false until the setters are called.
        super();
    }

    /**
     * Instantiates a new key info response.
     *
     * @param keyIndex
     *            the key index
     * @param kcv
     *            the kcv
     * @param keyReady
     *            the key ready
     */
    public KeyInfoResponse(int keyIndex, String kcv, boolean keyReady) {
        // Stores all three values as passed, with no range check on keyIndex and no null check on
        // kcv.
        super();
        this.keyIndex = keyIndex;
        this.kcv = kcv;
        this.keyReady = keyReady;
    }

    /**
     * Gets the kcv.
     *
     * @return the kcv
     */
    public String getKcv() {
        return kcv;
    }

    /**
     * Gets the key index.
     *
     * @return the key index
     */
    public int getKeyIndex() {
        return keyIndex;
    }

    /**
     * Checks if is key ready.
     *
     * @return true, if is key ready
     */
    public boolean isKeyReady() {
        return keyReady;
    }

    /**
     * Sets the kcv.
     *
     * @param kcv
     *            the new kcv
     */
    public void setKcv(String kcv) {
        this.kcv = kcv;
    }

    /**
     * Sets the key index.
     *
     * @param keyIndex
     *            the new key index
     */
    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    /**
     * Sets the key ready.
     *
     * @param keyReady
     *            the new key ready
     */
    public void setKeyReady(boolean keyReady) {
        this.keyReady = keyReady;
    }

}
