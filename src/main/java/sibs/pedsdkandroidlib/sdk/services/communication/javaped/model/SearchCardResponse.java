/*
 * Holds the outcome of a card search as read from JSON: aid and applicationLabel strings plus the
 * integer codes cardSlotType and error. Accessors only read or assign. An absent integer key reads
 * as 0, so a reply with error 0 cannot be told apart from one that omits "error".
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class SearchCardResponse {
    @SerializedName("aid")
    public String aid;
    @SerializedName("applicationLabel")
    public String applicationLabel;
    @SerializedName("cardSlotType")
    public int cardSlotType;
    @SerializedName("error")
    public int error;

    public String getAid() {
        return this.aid;
    }

    public String getApplicationLabel() {
        return this.applicationLabel;
    }

    public int getCardSlotType() {
        return this.cardSlotType;
    }

    public int getError() {
        return this.error;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    public void setCardSlotType(int cardSlotType) {
        this.cardSlotType = cardSlotType;
    }

    public void setError(int error) {
        this.error = error;
    }
}
