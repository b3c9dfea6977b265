// Stand-in for the native payment core's dialogue with a HAL2 PED (Hal2Services): requests go as [2-byte HAL2 command][JSON of its request], answers come as PedServicesFrames reads them.
package pedsdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class Hal2Frames extends PedServicesFrames {
    /**
     * HAL2 commands (HAL2CommandEnum).
     */
    private static final int CANCEL = 2;
    private static final int COMPLETE_EMV_PROCESS = 5;
    private static final int CONTINUE_EMV_PROCESS = 6;
    private static final int GET_DEVICE_INFO = 7;
    private static final int SEARCH_CARD = 20;
    private static final int START_EMV_PROCESS = 23;

    /**
     * Card types of a search: 2 is a card held on the reader. Cardholder verification 1 is the
     * online PIN. Transaction decision and disposition 0: approved.
     */
    private static final int CONTACTLESS_CARD = 2;
    private static final int ONLINE_PIN = 1;
    private static final int APPROVED = 0;
    private static final int DECLINED = 1;
    private static final int UNABLE_TO_GO_ONLINE = 2;
    private static final int SEARCH_SECONDS = 60;

    private boolean onlinePin;

    @Override
    public JsonObject readCard(JsonObject transaction) {
        JsonObject data = new JsonObject();
        data.addProperty("transactionType", "00");
        data.add("amount", transaction.get("amount"));
        data.addProperty("currencyCode", transaction.get("currency").getAsInt());
        data.addProperty("currencyExponent", 2);

        JsonObject search = new JsonObject();
        search.addProperty("isContactless", true);
        search.addProperty("timeout", SEARCH_SECONDS);
        search.add("transactionData", data);
        JsonObject card = request(SEARCH_CARD, search);
        if (card == null || card.get("result").getAsInt() != 0) {
            return card == null ? null : answer(card.get("result").getAsInt());
        }

        JsonObject start = new JsonObject();
        start.add("listOfTags", tags());
        start.add("transactionData", data);
        JsonObject started = request(START_EMV_PROCESS, start);
        if (started == null || started.get("result").getAsInt() != 0) {
            return started == null ? null : answer(started.get("result").getAsInt());
        }

        JsonObject proceed = new JsonObject();
        proceed.addProperty("forceOnline", true);
        proceed.add("listOfTags", tags());
        JsonObject decided = request(CONTINUE_EMV_PROCESS, proceed);
        if (decided == null || decided.get("result").getAsInt() != 0) {
            return decided == null ? null : answer(decided.get("result").getAsInt());
        }
        onlinePin = decided.get("cVM").getAsInt() == ONLINE_PIN;

        StringBuilder tlvs = new StringBuilder();
        String aid = "";
        String label = "";
        for (JsonElement tlv : decided.getAsJsonArray("listOfRequestedTLVs")) {
            String hex = tlv.getAsString();
            tlvs.append(hex);
            if (hex.startsWith("4F")) {
                aid = hex.substring(4);
            } else if (hex.startsWith("50")) {
                label = new String(bytes(hex.substring(4)), StandardCharsets.US_ASCII);
            }
        }
        JsonObject answer = answer(0);
        answer.add("cardNO", started.get("primaryAccountNumber"));
        answer.addProperty("aid", aid);
        answer.addProperty("applicationLabel", label);
        answer.addProperty("tlvs", tlvs.toString());
        answer.addProperty("isPinBypass", false);
        answer.addProperty("contactless", card.get("cardType").getAsInt() == CONTACTLESS_CARD);
        return answer;
    }

    @Override
    public JsonObject completeOnline(JsonObject onlineInfo) {
        JsonObject complete = new JsonObject();
        complete.addProperty("transactionDisposition", !onlineInfo.get("success").getAsBoolean() ? UNABLE_TO_GO_ONLINE
                : "00".equals(onlineInfo.get("rejCode").getAsString()) ? APPROVED : DECLINED);
        complete.add("listOfTags", tags());
        JsonObject completed = request(COMPLETE_EMV_PROCESS, complete);
        if (completed == null) {
            return null;
        }
        JsonObject end = new JsonObject();
        end.addProperty("code", completed.get("result").getAsInt() != 0 ? completed.get("result").getAsInt()
                : completed.get("transactionDecision").getAsInt());
        end.addProperty("authenticationByPin", onlinePin);
        return end;
    }

    @Override
    public JsonObject deviceInfo() {
        JsonObject device = request(GET_DEVICE_INFO, new JsonObject());
        if (device != null) {
            device.addProperty("code", 0);
        }
        return device;
    }

    @Override
    public void cancel() {
        cancelled = true;
        write(CANCEL, new JsonObject());
    }

    private static JsonObject answer(int errorTk) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errorTk", errorTk);
        return answer;
    }

    private static JsonArray tags() {
        JsonArray tags = new JsonArray();
        for (String tag : TAGS) {
            tags.add(tag);
        }
        return tags;
    }

    static byte[] bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
