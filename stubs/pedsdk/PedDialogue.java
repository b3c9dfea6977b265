// Stand-in for the native payment core's PED dialogue: what the core asks of a PED, over the provider's callbackpedwrite and callbackpedread, in the frames of one PED type.
package pedsdk;

import com.google.gson.JsonObject;

interface PedDialogue {

    /**
     * The dialogue for the PED type and subtype the provider passes: type 3 is PedServices
     * (subtypes DORVOVAN and HAL), which reads PedServicesFrames; type 4 is Hal2Services (HAL2),
     * which reads Hal2Frames.
     */
    static PedDialogue of(int type, String subType) {
        return type == 4 ? new Hal2Frames() : new PedServicesFrames();
    }

    /**
     * Configures the terminal, waits for the card and runs its EMV flow up to the online request.
     *
     * @param transaction amount (cents), currency, merchantID, terminalID and transactionID
     * @return the card answer, with contactless telling how the card was read: errorTk 0 with the
     * card's data when it asks to go online, another errorTk when the card flow ended there; null
     * when the dialogue was cancelled
     */
    JsonObject readCard(JsonObject transaction);

    /**
     * Has the cardholder confirm the amount on the terminal, while the card waits to go online;
     * a refusal ends the card's flow.
     *
     * @param amount in minor units of the currency
     * @return true when confirmed
     */
    boolean confirmAmount(long amount, String currencyAlphaCode);

    /**
     * Hands the host's answer to the card.
     *
     * @param onlineInfo success, authCode, rejCode and field55
     * @return the final answer (code 0: the card approves), null when cancelled
     */
    JsonObject completeOnline(JsonObject onlineInfo);

    /**
     * @return the PED's device information, null when cancelled
     */
    JsonObject deviceInfo();

    /**
     * Ends the dialogue from another thread: a PED read waiting now or later returns null.
     */
    void cancel();
}
