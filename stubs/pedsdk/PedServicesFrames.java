// Stand-in for the native payment core's dialogue with a PedServices PED (Dorvovan and HAL1 terminals): requests go as [2-byte type][JSON], answers come as [id][0 response, 1 event][2-byte length][JSON].
package pedsdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import sibs.pedsdkandroidlib.framework.payment.AbstractPaymentProvider;

class PedServicesFrames implements PedDialogue {
    private static final int CONFIGURATION = 1;
    private static final int SEARCH_CARD = 2;
    private static final int EMV_PROCESS = 3;
    private static final int SEND_ONLINE_INFO = 4;
    private static final int DISCONNECT = 6;
    private static final int DEVICE_INFO = 7;
    private static final int SELECT_APPLICATION = 11;
    private static final int DISPLAY_TEXT = 16;
    private static final int CONFIRM_AMOUNT = 15;

    private static final int RESPONSE = 0;
    /**
     * Event types that tell a card was found: inserted in the chip slot, or held on the reader.
     */
    private static final int INSERT_CARD = 1;
    private static final int CONTACTLESS_CARD = 2;
    /**
     * The event of a key the cardholder pressed, and the confirming key.
     */
    private static final int KEY_PRESSED = 6;
    private static final int KEY_ENTER = 13;

    /**
     * Any read argument but 0, which would empty the PED's queue first.
     */
    private static final int READ = 1;
    private static final int SEARCH_SECONDS = 60;
    /**
     * The kernel's application folder on the terminal.
     */
    private static final String APPLICATION_ID = "pedsdk";
    /**
     * The tags the core takes from the card's flow: its field 55 for the host, its receipt and its
     * currency (9F42, for dynamic currency conversion).
     */
    static final String[] TAGS = {"4F", "50", "5A", "5F24", "5F2A", "5F34", "82", "84", "95", "9A", "9B",
            "9C", "9F02", "9F03", "9F10", "9F1A", "9F26", "9F27", "9F33", "9F34", "9F36", "9F37", "9F42"};

    volatile boolean cancelled;
    private int cardEvent;

    @Override
    public JsonObject readCard(JsonObject transaction) {
        JsonObject configuration = new JsonObject();
        configuration.addProperty("applicationID", APPLICATION_ID);
        configuration.addProperty("cnfgValuesHexString", terminalTlv(transaction.get("currency").getAsString()));
        if (request(CONFIGURATION, configuration) == null) {
            return null;
        }

        JsonObject search = new JsonObject();
        search.addProperty("chipAllowed", true);
        search.addProperty("isContactless", true);
        search.addProperty("magStrpAllowed", true);
        search.addProperty("timeout", SEARCH_SECONDS);
        int found = request(SEARCH_CARD, search) == null ? 0 : awaitCard();
        if (found == 0) {
            return null;
        }

        JsonObject emv = new JsonObject();
        emv.add("transactionData", transaction);
        JsonArray tags = new JsonArray();
        for (String tag : TAGS) {
            tags.add(tag);
        }
        emv.add("tags", tags);
        JsonObject answer = request(EMV_PROCESS, emv);
        // A card with several applications lets the cardholder choose first.
        while (answer != null && answer.has("appDataList") && !answer.get("appDataList").isJsonNull()) {
            JsonObject choice = new JsonObject();
            choice.add("appDataList", answer.get("appDataList"));
            answer = request(SELECT_APPLICATION, choice);
        }
        if (answer != null) {
            answer.addProperty("contactless", found == CONTACTLESS_CARD);
        }
        return answer;
    }

    /**
     * The PED answers the text at once and tells the cardholder's key as an event; after a
     * refusal the card's flow ends with its final answer.
     */
    @Override
    public boolean confirmAmount(long amount, String currencyAlphaCode) {
        JsonObject text = new JsonObject();
        text.addProperty("displayTextType", CONFIRM_AMOUNT);
        text.addProperty("optionalString1", String.valueOf(amount));
        text.addProperty("optionalString2", currencyAlphaCode);
        if (request(DISPLAY_TEXT, text) == null) {
            return false;
        }
        for (JsonObject frame; (frame = read()) != null; ) {
            JsonObject body = frame.getAsJsonObject("body");
            if (frame.get("kind").getAsInt() != RESPONSE && body.has("eventType")
                    && body.get("eventType").getAsInt() == KEY_PRESSED) {
                if (body.get("eventCode").getAsInt() == KEY_ENTER) {
                    return true;
                }
                response();
                return false;
            }
        }
        return false;
    }

    @Override
    public JsonObject completeOnline(JsonObject onlineInfo) {
        return request(SEND_ONLINE_INFO, onlineInfo);
    }

    @Override
    public JsonObject deviceInfo() {
        JsonObject request = new JsonObject();
        request.addProperty("code", 0);
        return request(DEVICE_INFO, request);
    }

    @Override
    public void cancel() {
        cancelled = true;
        write(DISCONNECT, new JsonObject());
    }

    /**
     * Writes a request and waits for the PED's response.
     */
    JsonObject request(int type, JsonObject body) {
        write(type, body);
        return response();
    }

    /**
     * Waits for the PED's next response, passing over its events.
     */
    private JsonObject response() {
        for (JsonObject frame; (frame = read()) != null; ) {
            if (frame.get("kind").getAsInt() == RESPONSE) {
                return frame.getAsJsonObject("body");
            }
        }
        return null;
    }

    /**
     * @return the event telling a card was inserted or tapped (it may have come before the card
     * search's response), 0 when cancelled
     */
    private int awaitCard() {
        while (cardEvent == 0) {
            if (read() == null) {
                return 0;
            }
        }
        return cardEvent;
    }

    static void write(int type, JsonObject body) {
        byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[2 + json.length];
        frame[0] = (byte) (type >> 8);
        frame[1] = (byte) type;
        System.arraycopy(json, 0, frame, 2, json.length);
        AbstractPaymentProvider.callbackpedwrite(frame, frame.length);
    }

    /**
     * @return {kind, body} of the next frame, noting a card event; null once cancelled (the PED
     * then answers with an empty frame)
     */
    private JsonObject read() {
        if (cancelled) {
            return null;
        }
        byte[] frame = AbstractPaymentProvider.callbackpedread(READ);
        if (cancelled || frame == null || frame.length < 4) {
            return null;
        }
        int length = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        JsonObject body = JsonParser.parseString(new String(frame, 4, Math.min(length, frame.length - 4),
                StandardCharsets.UTF_8)).getAsJsonObject();
        int event = frame[1] != RESPONSE && body.has("eventType") ? body.get("eventType").getAsInt() : 0;
        if (event == INSERT_CARD || event == CONTACTLESS_CARD) {
            cardEvent = event;
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", frame[1]);
        result.add("body", body);
        return result;
    }

    /**
     * The terminal's EMV configuration as TLV hex: transaction currency, country (Portugal),
     * terminal type (merchant, attended, online only), capabilities (manual entry, magnetic stripe
     * and chip; online PIN, signature and no CVM).
     */
    private static String terminalTlv(String currency) {
        return "5F2A02" + ("0000" + currency).substring(currency.length()) + "9F1A020620" + "9F350121"
                + "9F3303E06800";
    }
}
