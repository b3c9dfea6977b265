/*
 * Extends TransactionSDKData with the refund's authorisation id, card data and dccsdkData, each a
 * public field with an accessor pair.
 */
package pt.sibs.digitalpos.sdk.model;

public class RefundSDKData extends pt.sibs.digitalpos.sdk.model.TransactionSDKData {

    public String authorisationId;
    public CardSDKData cardSDKData;
    public DCCSDKData dccsdkData;

    public String getAuthorisationId() {
        return authorisationId;
    }

    /**
     * Returns the field written by setCardSDKData, even though the getter has a different name.
     */
    public CardSDKData getCardData() {
        return cardSDKData;
    }

    public DCCSDKData getDccsdkData() {
        return dccsdkData;
    }

    public void setAuthorisationId(String authorisationId) {
        this.authorisationId = authorisationId;
    }

    public void setCardSDKData(CardSDKData cardSDKData) {
        this.cardSDKData = cardSDKData;
    }

    public void setDccsdkData(DCCSDKData dccsdkData) {
        this.dccsdkData = dccsdkData;
    }

}
