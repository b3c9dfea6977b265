/*
 * Extends TransactionSDKData with a capture's authorisation id and card data;
 * PendingCapturesResultListener receives lists of these.
 */
package pt.sibs.digitalpos.sdk.model;

public class CaptureSDKData extends TransactionSDKData {

    public String authorisationId;
    public CardSDKData cardSDKData;

    public String getAuthorisationId() {
        return authorisationId;
    }

    /**
     * The getter is named getCardData but the setter is setCardSDKData; both use the field
     * cardSDKData.
     */
    public CardSDKData getCardData() {
        return cardSDKData;
    }

    public void setAuthorisationId(String authorisationId) {
        this.authorisationId = authorisationId;
    }

    public void setCardSDKData(CardSDKData cardSDKData) {
        this.cardSDKData = cardSDKData;
    }

}
