/*
 * Pairs a CardData and a TransactionData so they travel as one JSON object under "cardData" and
 * "transactionData". Both fields hold whatever references are assigned and stay null until a
 * setter runs or Gson fills them.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class StartPaymentData {
    @SerializedName("cardData")
    public CardData cardData;
    @SerializedName("transactionData")
    public TransactionData transactionData;

    public CardData getCardData() {
        return this.cardData;
    }

    public TransactionData getTransactionData() {
        return this.transactionData;
    }

    public void setCardData(CardData cardData) {
        this.cardData = cardData;
    }

    public void setTransactionData(TransactionData transactionData) {
        this.transactionData = transactionData;
    }
}
