package pt.sibs.android.hal2.response;

/**
 * Class with the response of searching for a card.
 *
 */
public class SearchCardResponse {
    
    /**
     * cardType is a bare int with no constants defined here. 0 is also its value when the setter
     * is never called.
     */
    private int cardType;
    private int result;
    
    /**
     * Gets the card type.
     *
     * @return the card type
     */
    public int getCardType() {
        return cardType;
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
     * Sets the card type.
     *
     * @param cardType
     *            the new card type
     */
    public void setCardType(int cardType) {
        this.cardType = cardType;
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
