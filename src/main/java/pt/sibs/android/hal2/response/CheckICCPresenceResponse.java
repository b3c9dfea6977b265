package pt.sibs.android.hal2.response;

/**
 * Class with the response of checking the ICC presence.
 *
 */
public class CheckICCPresenceResponse {

    /**
     * cardPresent defaults to false, so a response whose setter was never called reads as no card
     * present.
     */
    private int result;
    private boolean cardPresent;

    /**
     * Gets the result.
     *
     * @return the result
     */
    public int getResult() {
        return result;
    }

    /**
     * Checks if is card present.
     *
     * @return true, if is card present
     */
    public boolean isCardPresent() {
        return cardPresent;
    }

    /**
     * Sets the card present.
     *
     * @param cardPresent
     *            the new card present
     */
    public void setCardPresent(boolean cardPresent) {
        this.cardPresent = cardPresent;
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
