/*
 * Extends TransactionSDKData with a cancellation's details: the authorisation it refers to, its
 * id, date and status as strings, and the card used.
 */
package pt.sibs.digitalpos.sdk.model;

public class CancellationSDKData extends TransactionSDKData {

    private String authorisationId;
    /**
     * The date is kept as a plain string; no format is parsed or enforced here.
     */
    private String cancellationDate;
    private String cancellationId;
    /**
     * Status is free text, not an enum, so any value passed to the setter is stored unchanged.
     */
    private String cancellationStatus;
    private CardSDKData cardData;

    public String getAuthorisationId() {
        return authorisationId;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }

    public String getCancellationId() {
        return cancellationId;
    }

    public String getCancellationStatus() {
        return cancellationStatus;
    }

    public CardSDKData getCardData() {
        return cardData;
    }

    public void setAuthorisationId(String authorisationId) {
        this.authorisationId = authorisationId;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public void setCancellationId(String cancellationId) {
        this.cancellationId = cancellationId;
    }

    public void setCancellationStatus(String cancellationStatus) {
        this.cancellationStatus = cancellationStatus;
    }

    public void setCardData(CardSDKData cardData) {
        this.cardData = cardData;
    }
}
