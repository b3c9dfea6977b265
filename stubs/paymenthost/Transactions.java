// Stand-in for the payment host's transaction services: authorises and keeps every transaction, with its pending captures and reversals, and answers the terminal's service queries.
package paymenthost;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The host's routes for the native core stand-in (pedsdk.NativeCore), all JSON:
 * <ul>
 * <li>authorisation, capture, cancellation, refund, reversal: a transaction ({sdkId,
 * transactionId, type, method, currency, merchant, payment, and for cards maskedPAN, aid, field55,
 * contactless}), answered with {approved, responseCode, authCode, hostTxId, dateTime}. An
 * authorisation without capture leaves a pending capture, a capture takes it; a reversal is kept
 * until deleted.</li>
 * <li>qrcode: issues a QR code ({qrCodeId, qrCode}) for a payment; qrcode/status {qrCodeId}:
 * the stand-in customer has paid it once it was shown, so a QR code issued and not yet paid is
 * authorised as above.</li>
 * <li>dcc {currency, cardCurrency, amount (minor units)}: the host's offer to pay in the card's
 * currency (the DCCObjectCore the core shows), {} when it has no rate for that currency.</li>
 * <li>reversals, reversals/delete {txId}; captures, captures/delete {captureSdkId}.</li>
 * <li>reconciliation {reconciliation {id, dateTime, merchantAccount}}: closes the period,
 * answered with {id, recipientId, dateTime, merchantAccount, items}, an item {paymentName,
 * nrTotalTransactions, totalPaymentsAmount} for each kind of transaction approved since the last
 * reconciliation.</li>
 * <li>status {statusInquiry {id}}: the transaction the host authorised under that id,
 * answered as it was, with its tx; response code 25 when the host has none.</li>
 * <li>mbspot, cancellationschedule, privatenetwork {privateNetworkList}, communications.</li>
 * </ul>
 */
public final class Transactions {
    private static final int PT_AUTHORISATION = 0;
    private static final int PT_CAPTURE = 2;
    private static final int PT_REVERSAL = 6;
    /**
     * The name of each transaction type (PaymentType ordinal) in a reconciliation's items.
     */
    private static final String[] TYPE_NAMES = {"authorisation", "purchase", "capture", "cancellation", "refund",
            null, "reversal"};
    /**
     * The largest amount the host authorises; above it, response code 61 (exceeds the limit).
     */
    private static final double LIMIT = 5000.00;
    /**
     * From this amount on, the host offers to pay a card purchase in 3 or 6 instalments.
     */
    private static final double INSTALMENTS_FROM = 100.00;
    /**
     * The host's exchange rates: units of each currency (numeric code) to the euro, and the
     * markup (percent) it adds to a conversion.
     */
    private static final Map<String, Object[]> RATES = new LinkedHashMap<>();
    private static final double MARKUP = 3.5;

    static {
        RATES.put("978", new Object[]{"EUR", 1.0});
        RATES.put("840", new Object[]{"USD", 1.0476});
        RATES.put("826", new Object[]{"GBP", 0.8412});
        RATES.put("756", new Object[]{"CHF", 0.9403});
    }

    private static final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    private static final Map<String, JsonObject> captures = new LinkedHashMap<>();
    private static final Map<String, JsonObject> reversals = new LinkedHashMap<>();
    private static final Map<String, JsonObject> qrCodes = new LinkedHashMap<>();
    /**
     * The transactions approved since the last reconciliation.
     */
    private static final List<JsonObject> period = new ArrayList<>();
    private static int sequence;

    private Transactions() {
    }

    /**
     * Registers the routes on HostServer.
     */
    public static void register() {
        for (String path : new String[]{"authorisation", "capture", "cancellation", "refund", "reversal"}) {
            HostServer.route(path, (contentType, body) -> json(transaction(object(body))));
        }
        HostServer.route("qrcode", (contentType, body) -> json(issueQrCode(object(body))));
        HostServer.route("qrcode/status", (contentType, body) -> {
            JsonObject issued = paidQrCode(object(body));
            return json(issued != null ? transaction(issued) : declined("25"));
        });
        HostServer.route("dcc", (contentType, body) -> json(dcc(object(body))));
        HostServer.route("reconciliation", (contentType, body) -> json(reconciliation(object(body))));
        HostServer.route("status", (contentType, body) -> json(statusInquiry(object(body))));
        HostServer.route("reversals", (contentType, body) -> json(list("reversalsInfo", reversals)));
        HostServer.route("reversals/delete", (contentType, body) ->
                json(status(remove(reversals, object(body), "txId") ? 0 : -1)));
        HostServer.route("captures", (contentType, body) -> {
            JsonObject answer = list("pendingCaptureList", captures);
            answer.addProperty("totalPendingCaptures", answer.getAsJsonArray("pendingCaptureList").size());
            return json(answer);
        });
        HostServer.route("captures/delete", (contentType, body) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("resultStatus", remove(captures, object(body), "captureSdkId"));
            return json(answer);
        });
        HostServer.route("mbspot", (contentType, body) -> json(mbSpot()));
        HostServer.route("cancellationschedule", (contentType, body) -> {
            JsonObject answer = new JsonObject();
            JsonArray times = new JsonArray();
            times.add("23:00");
            answer.add("scheduleTime", times);
            return json(answer);
        });
        HostServer.route("privatenetwork", (contentType, body) -> json(status(privateNetwork(object(body)))));
        HostServer.route("communications", (contentType, body) -> json(new JsonObject()));
    }

    /**
     * Authorises a transaction and keeps it, with the pending capture or the reversal it leaves.
     * A capture, cancellation, refund or reversal must name a transaction the host authorised
     * (response code 25 otherwise).
     */
    private static synchronized JsonObject transaction(JsonObject request) {
        JsonObject payment = request.getAsJsonObject("payment");
        int type = request.get("type").getAsInt();
        double amount = appTx(payment).getAsJsonObject("details").get("amount").getAsDouble();
        String original = original(request, payment);
        String hostTxId = String.format(Locale.ROOT, "%012d", ++sequence);
        String dateTime = now();
        String sdkId = string(request, "sdkId");
        boolean reversal = type == PT_REVERSAL || request.has("hostTxId");
        String responseCode = "00";
        if (amount > LIMIT) {
            responseCode = "61";
        } else if (original != null && (!transactions.containsKey(original)
                || type == PT_CAPTURE && pendingCapture(original) == null)) {
            responseCode = "25";
        }
        if (!responseCode.equals("00")) {
            return declined(responseCode);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("approved", true);
        answer.addProperty("responseCode", responseCode);
        answer.addProperty("authCode", hostTxId.substring(6));
        answer.addProperty("hostTxId", hostTxId);
        answer.addProperty("dateTime", dateTime);
        request.add("answer", answer);
        transactions.put(hostTxId, request);
        period.add(request);
        if (original != null) {
            captures.values().remove(pendingCapture(original));
        }
        if (type == PT_AUTHORISATION && !reversal) {
            JsonObject capture = new JsonObject();
            capture.addProperty("captureSdkId", sdkId);
            capture.add("captureApplicationId", appTx(payment).get("id"));
            capture.addProperty("captureAmount", amount);
            capture.addProperty("captureDateTime", dateTime);
            capture.addProperty("authorisationServerId", hostTxId);
            capture.addProperty("authorisationSdkId", sdkId);
            captures.put(sdkId, capture);
        }
        if (reversal) {
            JsonObject financial = new JsonObject();
            financial.add("tx", appTx(payment));
            JsonObject recipientTx = new JsonObject();
            recipientTx.addProperty("id", hostTxId);
            recipientTx.addProperty("dateTime", dateTime);
            financial.add("recipientTx", recipientTx);
            JsonObject kept = new JsonObject();
            kept.add("financialResult", financial);
            kept.addProperty("internalTxId", sdkId);
            reversals.put(sdkId, kept);
        } else if (request.has("field55") && amount >= INSTALMENTS_FROM) {
            answer.add("instalments", instalments(amount));
        }
        return answer;
    }

    /**
     * Closes the period: totals of what was approved since the last reconciliation, by kind.
     */
    private static synchronized JsonObject reconciliation(JsonObject request) {
        Map<String, JsonObject> totals = new LinkedHashMap<>();
        for (JsonObject transaction : period) {
            String name = transaction.has("hostTxId") ? "reversal" : TYPE_NAMES[transaction.get("type").getAsInt()];
            JsonObject item = totals.computeIfAbsent(name, key -> {
                JsonObject total = new JsonObject();
                total.addProperty("paymentName", key);
                total.addProperty("nrTotalTransactions", 0);
                total.addProperty("totalPaymentsAmount", 0.0);
                return total;
            });
            item.addProperty("nrTotalTransactions", item.get("nrTotalTransactions").getAsInt() + 1);
            item.addProperty("totalPaymentsAmount", item.get("totalPaymentsAmount").getAsDouble()
                    + appTx(transaction.getAsJsonObject("payment")).getAsJsonObject("details").get("amount").getAsDouble());
        }
        period.clear();
        JsonObject reconciliation = request.getAsJsonObject("reconciliation");
        JsonObject answer = new JsonObject();
        answer.add("id", reconciliation.get("id"));
        answer.addProperty("recipientId", String.format(Locale.ROOT, "%012d", ++sequence));
        answer.addProperty("dateTime", now());
        answer.add("merchantAccount", reconciliation.get("merchantAccount"));
        JsonArray items = new JsonArray();
        totals.values().forEach(items::add);
        answer.add("items", items);
        return answer;
    }

    /**
     * The answer the host gave the transaction asked for, with its tx.
     */
    private static synchronized JsonObject statusInquiry(JsonObject request) {
        JsonObject transaction = transactions.get(string(request.getAsJsonObject("statusInquiry"), "id"));
        if (transaction == null) {
            return declined("25");
        }
        JsonObject answer = transaction.getAsJsonObject("answer").deepCopy();
        answer.add("tx", appTx(transaction.getAsJsonObject("payment")));
        return answer;
    }

    private static synchronized JsonObject issueQrCode(JsonObject request) {
        String id = String.format(Locale.ROOT, "%012d", ++sequence);
        qrCodes.put(id, request);
        JsonObject answer = new JsonObject();
        answer.addProperty("qrCodeId", id);
        answer.addProperty("qrCode", "pay:" + id + ":" + appTx(request.getAsJsonObject("payment"))
                .getAsJsonObject("details").get("amount").getAsString());
        return answer;
    }

    private static synchronized JsonObject paidQrCode(JsonObject request) {
        return qrCodes.remove(string(request, "qrCodeId"));
    }

    /**
     * @return the host id of the transaction the request refers to: the one the core reverses,
     * or the original of a capture, cancellation, refund or reversal; null for none
     */
    private static String original(JsonObject request, JsonObject payment) {
        if (request.has("hostTxId")) {
            return string(request, "hostTxId");
        }
        for (String holder : new String[]{"captureInfo", "cancellationInfo", "refundInfo"}) {
            if (payment.has(holder)) {
                return string(payment.getAsJsonObject(holder).getAsJsonObject("oriTx"), "recipientId");
            }
        }
        if (payment.has("reversalList")) {
            return string(payment.getAsJsonArray("reversalList").get(0).getAsJsonObject().getAsJsonObject("oriTx"),
                    "recipientId");
        }
        return null;
    }

    private static JsonObject pendingCapture(String authorisation) {
        for (JsonObject capture : captures.values()) {
            if (authorisation.equals(string(capture, "authorisationServerId"))) {
                return capture;
            }
        }
        return null;
    }

    /**
     * Interest-free plans in 3 and 6 instalments.
     */
    private static JsonObject instalments(double amount) {
        JsonObject offer = new JsonObject();
        offer.addProperty("TotalAmount", Math.round(amount * 100));
        JsonArray plans = new JsonArray();
        for (int count : new int[]{3, 6}) {
            JsonObject plan = new JsonObject();
            plan.addProperty("NumberOfInstalments", String.valueOf(count));
            plan.addProperty("AmountOfEachInstalment", String.format(Locale.ROOT, "%.2f", amount / count));
            plan.addProperty("TotalInstalmentAmount", String.format(Locale.ROOT, "%.2f", amount));
            plan.addProperty("MonthlyInterestRate", "0.00");
            plans.add(plan);
        }
        offer.add("Instalments", plans);
        return offer;
    }

    /**
     * Converts the amount at the host's rate plus its markup, rounded to the card currency's
     * cents.
     */
    private static JsonObject dcc(JsonObject request) {
        String from = string(request, "currency");
        String to = String.valueOf(request.get("cardCurrency").getAsInt());
        JsonObject offer = new JsonObject();
        if (!RATES.containsKey(from) || !RATES.containsKey(to) || from.equals(to)) {
            return offer;
        }
        double rate = Math.round((Double) RATES.get(to)[1] / (Double) RATES.get(from)[1] * (1 + MARKUP / 100) * 10000)
                / 10000.0;
        long amount = request.get("amount").getAsLong();
        long converted = Math.round(amount * rate);
        offer.add("sourceCurrency", currency(from));
        offer.add("targetCurrency", currency(to));
        offer.addProperty("exchangeRate", rate);
        offer.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
        offer.addProperty("originalAmount", amount);
        offer.addProperty("resultAmount", converted);
        offer.addProperty("resultAmountDouble", converted / 100.0);
        JsonObject markup = new JsonObject();
        markup.addProperty("rate", MARKUP);
        JsonArray markups = new JsonArray();
        markups.add(markup);
        offer.add("markupDetails", markups);
        return offer;
    }

    private static JsonObject currency(String numericCode) {
        JsonObject currency = new JsonObject();
        currency.addProperty("alphaCode", (String) RATES.get(numericCode)[0]);
        currency.addProperty("exponent", 2);
        currency.addProperty("numericCode", numericCode);
        return currency;
    }

    /**
     * The host's payment services: one service with one sub-service.
     */
    private static JsonObject mbSpot() {
        JsonObject subService = new JsonObject();
        subService.addProperty("id", 1);
        subService.addProperty("name", "Prepaid top-up");
        subService.addProperty("entity", "10010");
        JsonArray values = new JsonArray();
        values.add(10.0);
        values.add(20.0);
        subService.add("values", values);
        subService.addProperty("maxReferenceSize", 9);
        subService.addProperty("availableRequestNif", false);
        JsonObject service = new JsonObject();
        service.addProperty("id", 1);
        service.addProperty("name", "Telecommunications");
        service.addProperty("sector", "1");
        JsonArray subServices = new JsonArray();
        subServices.add(subService);
        service.add("subServices", subServices);
        JsonArray services = new JsonArray();
        services.add(service);
        JsonObject answer = new JsonObject();
        answer.add("serviceData", services);
        answer.addProperty("hasMissingCredentials", false);
        answer.addProperty("isMBSpotServiceAvailable", true);
        return answer;
    }

    /**
     * @return 0 when every range is whole (rangeMin up to rangeMax), 1 otherwise
     */
    private static int privateNetwork(JsonObject request) {
        for (JsonElement range : request.getAsJsonArray("privateNetworkList")) {
            JsonObject bounds = range.getAsJsonObject();
            if (bounds.get("rangeMin").getAsLong() > bounds.get("rangeMax").getAsLong()) {
                return 1;
            }
        }
        return 0;
    }

    private static synchronized JsonObject list(String name, Map<String, JsonObject> kept) {
        JsonArray list = new JsonArray();
        for (JsonObject entry : kept.values()) {
            list.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add(name, list);
        return answer;
    }

    private static synchronized boolean remove(Map<String, JsonObject> kept, JsonObject request, String key) {
        return kept.remove(string(request, key)) != null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT).format(new Date());
    }

    private static JsonObject declined(String responseCode) {
        JsonObject answer = new JsonObject();
        answer.addProperty("approved", false);
        answer.addProperty("responseCode", responseCode);
        return answer;
    }

    private static JsonObject status(int status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultStatus", status);
        return answer;
    }

    /**
     * The appTx of the payment's method, capture, cancellation or refund, or its first reversal's
     * tx.
     */
    private static JsonObject appTx(JsonObject payment) {
        for (String holder : new String[]{"card", "mbway", "qrCode", "blik", "captureInfo", "refundInfo",
                "cancellationInfo"}) {
            if (payment.has(holder)) {
                return payment.getAsJsonObject(holder).getAsJsonObject("appTx");
            }
        }
        return payment.getAsJsonArray("reversalList").get(0).getAsJsonObject().getAsJsonObject("appTx");
    }

    private static JsonObject object(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] json(JsonObject answer) {
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
