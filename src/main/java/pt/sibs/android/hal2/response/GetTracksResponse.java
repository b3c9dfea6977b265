package pt.sibs.android.hal2.response;

/**
 * Class with the response of getting the card tracks.
 *
 */
public class GetTracksResponse {
    
    /**
     * The three tracks are set independently. Any track never set stays null, so each getter may
     * return null on its own.
     */
    private int result;
    private String tk1;
    private String tk2;
    private String tk3;
    
    /**
     * Gets the result.
     *
     * @return the result
     */
    public int getResult() {
        return result;
    }
    
    /**
     * Gets the tk1.
     *
     * @return the tk1
     */
    public String getTk1() {
        return tk1;
    }
    
    /**
     * Gets the tk2.
     *
     * @return the tk2
     */
    public String getTk2() {
        return tk2;
    }
    
    /**
     * Gets the tk3.
     *
     * @return the tk3
     */
    public String getTk3() {
        return tk3;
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
     * Sets the tk1.
     *
     * @param tk1
     *            the new tk1
     */
    public void setTk1(String tk1) {
        this.tk1 = tk1;
    }

    /**
     * Sets the tk2.
     *
     * @param tk2
     *            the new tk2
     */
    public void setTk2(String tk2) {
        this.tk2 = tk2;
    }

    /**
     * Sets the tk3.
     *
     * @param tk3
     *            the new tk3
     */
    public void setTk3(String tk3) {
        this.tk3 = tk3;
    }
    
}
