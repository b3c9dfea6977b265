// Stand-in for the native payment core libpedsdk-android-lib, which can't be had (reached through stubs/native/pedsdk-android-lib.c): runs payments and service requests over AbstractPaymentProvider's static callbacks.
package pedsdk;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import sibs.pedsdkandroidlib.framework.payment.AbstractPaymentProvider;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.CallbackType;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.ServicesType;

/**
 * The core's side of each native method of AbstractPaymentProvider. Payments, their UI requests
 * and events go back through callback, callbackpayment, callbackpedwrite/callbackpedread and
 * callbackhost; the host paths and their JSON are this stand-in's own.
 */
public final class NativeCore {
    private static final String TAG = "pedsdk";

    /**
     * Payment types (PaymentType ordinals) and methods (PaymentMethod ordinals) the core tells
     * apart, and the host path of each type it runs (not MB WAY status inquiries).
     */
    private static final int PT_AUTHORISATION = 0;
    private static final int PT_AUTHORISATION_WITH_CAPTURE = 1;
    private static final int PT_RECONCILIATION = 5;
    private static final int PT_STATUS_INQUIRY = 7;
    private static final int METHOD_CARD = 1;
    private static final int METHOD_QRCODE = 3;
    private static final String[] TYPE_PATHS = {"authorisation", "authorisation", "capture", "cancellation",
            "refund", "reconciliation", "reversal", "status"};

    /**
     * The terminal's currency (euro) and the host's connect timeout.
     */
    private static final String CURRENCY = "978";
    private static final String CURRENCY_CODE = "EUR";
    private static final int HOST_TIMEOUT = 30000;
    private static final String JSON = "application/json";
    /**
     * Authorisation response code for "unable to go online", which the card declines.
     */
    private static final String UNABLE_TO_GO_ONLINE = "Z3";

    private static final int COMPLETION = 4096;
    private static final int QR_CODE_INFO = 32;
    private static final int REQUEST_SIGNATURE = 1280;
    private static final int INSTALMENTS = 512;
    private static final int DCC = 2048;
    private static final int EVENT_PROCESSING_AUTHORISATION = 64;
    private static final int EVENT_QR_CODE_READ = 128;
    private static final int EVENT_REMOVE_QR_CODE = 256;
    private static final int EVENT_REQUEST_SIGNATURE = 1281;
    private static final int EVENT_AMOUNT = 32768;

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};
    private static final String[] BUSYBOX_PATHS = {"/system/bin/busybox", "/system/xbin/busybox", "/sbin/busybox",
            "/data/local/busybox", "/su/bin/busybox"};

    private static volatile boolean cancelled;
    private static volatile PedDialogue ped;
    /**
     * The last terminal configuration (paymentCredentials, terminalType) and private network list.
     */
    private static JsonObject terminal;
    private static JsonElement privateNetworkList;

    private NativeCore() {
    }

    // -------------------------
    // Payment
    // -------------------------

    /**
     * Runs one payment and ends it with callbackpayment(4096, PaymentResult).
     *
     * @return 0 when the payment was approved
     */
    static int process(int domainType, int pedSelected, String path, String request) {
        JsonObject info = object(request);
        if (info == null) {
            info = new JsonObject();
        }
        JsonObject result;
        try {
            result = pay(info, pedSelected, path);
        } catch (RuntimeException e) {
            Log.w(TAG, "payment failed", e);
            result = result(info, "DeviceError", e.toString());
        }
        ped = null;
        cancelled = false;
        AbstractPaymentProvider.callbackpayment(COMPLETION, result.toString());
        return "Success".equals(result.get("status").getAsString()) ? 0 : -1;
    }

    /**
     * Ends the running payment, or the one about to run: the PED dialogue stops waiting and the
     * payment ends as cancelled.
     */
    static void cancelProcess() {
        cancelled = true;
        PedDialogue running = ped;
        if (running != null) {
            running.cancel();
        }
    }

    private static JsonObject pay(JsonObject info, int pedSelected, String path) {
        JsonObject tx = appTx(info);
        if (!info.has("type")) {
            return result(info, "ConfigurationError", "type");
        }
        int type = info.get("type").getAsInt();
        if (type >= TYPE_PATHS.length || TYPE_PATHS[type] == null) {
            return result(info, "NotSupportTerminal", null);
        }
        if (type == PT_RECONCILIATION || type == PT_STATUS_INQUIRY) {
            return terminal == null || !terminal.has("paymentCredentials")
                    ? result(info, "MissingCredentials", null) : inquiry(info, type);
        }
        if (tx == null || !tx.has("details") || !tx.getAsJsonObject("details").has("amount")) {
            return result(info, "ConfigurationError", "appTx.details.amount");
        }
        if (terminal == null || !terminal.has("paymentCredentials")) {
            return result(info, "MissingCredentials", null);
        }

        JsonObject idRequest = new JsonObject();
        idRequest.add("sdkId", info.get("txId"));
        idRequest.add("sdkDateTime", tx.get("dateTime"));
        idRequest.add("paymentMethod", info.get("method"));
        JsonObject id = object(AbstractPaymentProvider.callback(CallbackType.GetTransactionID, idRequest.toString()));
        if (id == null || !id.has("status") || !id.get("status").getAsBoolean()) {
            return result(info, "ConfigurationError", "transactionID");
        }
        JsonObject connectivity = object(AbstractPaymentProvider.callback(CallbackType.CheckConnectivity, ""));
        if (connectivity == null || !connectivity.get("haveConnectivity").getAsBoolean()) {
            return result(info, "CommError", "connectivity");
        }

        JsonObject hostRequest = new JsonObject();
        hostRequest.add("sdkId", info.get("txId"));
        hostRequest.add("transactionId", id.get("transactionID"));
        hostRequest.addProperty("type", type);
        hostRequest.add("method", info.get("method"));
        hostRequest.addProperty("currency", CURRENCY);
        hostRequest.add("merchant", terminal.get("paymentCredentials"));
        hostRequest.add("payment", info);
        int method = info.has("method") ? info.get("method").getAsInt() : -1;
        if ((type == PT_AUTHORISATION || type == PT_AUTHORISATION_WITH_CAPTURE) && method == METHOD_CARD) {
            return payByCard(info, tx, pedSelected, path, id.get("transactionID").getAsString(), hostRequest);
        }
        if ((type == PT_AUTHORISATION || type == PT_AUTHORISATION_WITH_CAPTURE) && method == METHOD_QRCODE) {
            return payByQrCode(info, tx, hostRequest);
        }
        JsonObject answer = host(TYPE_PATHS[type], hostRequest);
        if (answer == null) {
            return result(info, "CommError", "host");
        }
        return financialResult(info, tx, answer, null);
    }

    private static JsonObject payByCard(JsonObject info, JsonObject tx, int pedSelected, String path,
                                        String transactionId, JsonObject hostRequest) {
        JsonObject details = tx.getAsJsonObject("details");
        JsonObject credentials = terminal.getAsJsonObject("paymentCredentials");
        JsonObject transaction = new JsonObject();
        transaction.addProperty("amount", Math.round(details.get("amount").getAsDouble() * 100));
        transaction.addProperty("currency", CURRENCY);
        transaction.addProperty("merchantID", credentials.get("merchantId").getAsString());
        transaction.addProperty("terminalID", credentials.get("terminalId").getAsString());
        transaction.addProperty("transactionID", transactionId);

        AbstractPaymentProvider.callbackpayment(EVENT_AMOUNT, "1");
        ped = PedDialogue.of(pedSelected, path);
        JsonObject card = cancelled ? null : ped.readCard(transaction);
        if (card == null) {
            return result(info, "UserCancelled", null);
        }
        int errorTk = card.get("errorTk").getAsInt();
        if (errorTk != 0) {
            // The PED's codes: -999 ended by the cardholder, -1001/-1003 refused by the card.
            String status = errorTk == -999 || errorTk == -1002 ? "UserCancelled"
                    : errorTk == -1001 || errorTk == -1003 ? "Declined" : "DeviceError";
            return result(info, status, String.valueOf(errorTk));
        }

        JsonObject dcc = dccOffer(card, transaction);
        JsonObject choice = dcc == null ? null : object(AbstractPaymentProvider.callbackpayment(DCC, dcc.toString()));
        if (choice != null && choice.get("cancelByUser").getAsBoolean()) {
            ped.cancel();
            return result(info, "UserCancelled", "dcc");
        }
        if (choice == null || !choice.get("acceptedByUser").getAsBoolean()) {
            dcc = null;
        } else {
            // The cardholder confirms the converted amount on the terminal before it is authorised.
            JsonObject target = dcc.getAsJsonObject("targetCurrency");
            if (!ped.confirmAmount(dcc.get("resultAmount").getAsLong(), target.get("alphaCode").getAsString())) {
                return result(info, "UserCancelled", "confirmation");
            }
            hostRequest.add("currency", target.get("numericCode"));
            hostRequest.add("currencyConversion", dcc);
        }

        AbstractPaymentProvider.callbackpayment(EVENT_PROCESSING_AUTHORISATION, "");
        String pan = string(card, "cardNO");
        hostRequest.addProperty("maskedPAN", mask(pan));
        hostRequest.add("aid", card.get("aid"));
        hostRequest.add("field55", card.get("tlvs"));
        hostRequest.addProperty("contactless", card.get("contactless").getAsBoolean());
        JsonObject answer = cancelled ? null : host("authorisation", hostRequest);
        boolean approved = answer != null && answer.get("approved").getAsBoolean();

        JsonObject online = new JsonObject();
        online.addProperty("success", answer != null);
        online.addProperty("authCode", answer == null ? "" : string(answer, "authCode"));
        online.addProperty("rejCode", answer == null ? UNABLE_TO_GO_ONLINE : string(answer, "responseCode"));
        JsonObject end = ped.completeOnline(online);
        if (answer == null) {
            return result(info, cancelled ? "UserCancelled" : "CommError", "host");
        }
        if (approved && (end == null || end.get("code").getAsInt() != 0)) {
            reverse(hostRequest, answer);
            return end == null ? result(info, "UserCancelled", null)
                    : result(info, "Declined", end.get("code").getAsString());
        }

        JsonObject receipt = receipt(card, pan);
        if (dcc != null) {
            receipt.add("dccObject", dcc);
            receipt.add("exchangeRate", dcc.get("exchangeRate"));
        }
        if (approved && (card.get("isPinBypass").getAsBoolean() || !end.get("authenticationByPin").getAsBoolean())
                && !card.get("contactless").getAsBoolean()) {
            if (!signature(details, receipt)) {
                reverse(hostRequest, answer);
                return result(info, "UserCancelled", "signature");
            }
            receipt.addProperty("authentcationBySignature", true);
        }
        if (approved && answer.has("instalments")) {
            instalments(answer.getAsJsonObject("instalments"), receipt);
        }
        return financialResult(info, tx, answer, receipt);
    }

    /**
     * Asks the host to close the period (reconciliation) or for the transaction of the status
     * inquiry's id, whose status and financial data the result carries.
     */
    private static JsonObject inquiry(JsonObject info, int type) {
        JsonObject request = new JsonObject();
        request.add("reconciliation", info.get("reconciliation"));
        request.add("statusInquiry", info.get("statusInquiry"));
        JsonObject answer = host(TYPE_PATHS[type], request);
        if (answer == null) {
            return result(info, "CommError", "host");
        }
        if (type == PT_RECONCILIATION) {
            JsonObject result = result(info, "Success", null);
            result.addProperty("wasOnline", true);
            result.add("reconciliation", answer);
            return result;
        }
        return answer.get("approved").getAsBoolean() ? financialResult(info, answer.getAsJsonObject("tx"), answer, null)
                : result(info, "Declined", string(answer, "responseCode"));
    }

    /**
     * The host's offer to pay in the card's application currency (9F42) when it is not the
     * terminal's (dynamic currency conversion), shown to the cardholder with 2048.
     *
     * @return null when there is none
     */
    private static JsonObject dccOffer(JsonObject card, JsonObject transaction) {
        JsonObject tags = tlv(string(card, "tlvs"));
        if (!tags.has("9F42") || tags.get("9F42").getAsInt() == Integer.parseInt(CURRENCY)) {
            return null;
        }
        JsonObject request = new JsonObject();
        request.addProperty("currency", CURRENCY);
        request.add("cardCurrency", tags.get("9F42"));
        request.add("amount", transaction.get("amount"));
        JsonObject offer = host("dcc", request);
        return offer != null && offer.has("targetCurrency") ? offer : null;
    }

    /**
     * Shows the host's QR code for the customer to pay with (32), then asks the host whether it
     * was paid.
     */
    private static JsonObject payByQrCode(JsonObject info, JsonObject tx, JsonObject hostRequest) {
        JsonObject issued = host("qrcode", hostRequest);
        if (issued == null) {
            return result(info, "CommError", "host");
        }
        JsonObject shown = new JsonObject();
        shown.add("QRCodeValue", issued.get("qrCode"));
        boolean kept = Boolean.parseBoolean(AbstractPaymentProvider.callbackpayment(QR_CODE_INFO, shown.toString()));
        AbstractPaymentProvider.callbackpayment(EVENT_REMOVE_QR_CODE, "");
        if (!kept || cancelled) {
            return result(info, "UserCancelled", null);
        }
        hostRequest.add("qrCodeId", issued.get("qrCodeId"));
        JsonObject answer = host("qrcode/status", hostRequest);
        if (answer == null) {
            return result(info, "CommError", "host");
        }
        AbstractPaymentProvider.callbackpayment(EVENT_QR_CODE_READ, "");
        JsonObject result = financialResult(info, tx, answer, null);
        result.add("appTx", tx);
        result.getAsJsonObject("financial").addProperty("entryMode", "QRCODE");
        return result;
    }

    /**
     * Asks the cardholder to sign for the amount paid, in its currency (1281 tells the screen,
     * 1280 asks).
     *
     * @return true when the signature was given
     */
    private static boolean signature(JsonObject details, JsonObject receipt) {
        JsonObject cardData = receipt.getAsJsonObject("cardData");
        JsonObject dcc = receipt.getAsJsonObject("dccObject");
        JsonObject request = new JsonObject();
        request.add("amount", dcc == null ? details.get("amount") : dcc.get("resultAmountDouble"));
        request.add("appId", cardData.get("appId"));
        request.add("appLabel", cardData.get("appLabel"));
        request.add("maskedPAN", cardData.get("maskedPAN"));
        request.addProperty("currencyAlphaCode", dcc == null ? CURRENCY_CODE
                : dcc.getAsJsonObject("targetCurrency").get("alphaCode").getAsString());
        request.addProperty("isDCC", dcc != null);
        request.addProperty("isCancellable", true);
        AbstractPaymentProvider.callbackpayment(EVENT_REQUEST_SIGNATURE, "");
        JsonObject answer = object(AbstractPaymentProvider.callbackpayment(REQUEST_SIGNATURE, request.toString()));
        return answer != null && answer.has("accepted") && answer.get("accepted").getAsBoolean();
    }

    /**
     * Offers the host's instalment plans to the cardholder; the plan chosen goes on the receipt.
     */
    private static void instalments(JsonObject offer, JsonObject receipt) {
        JsonObject answer = object(AbstractPaymentProvider.callbackpayment(INSTALMENTS, offer.toString()));
        if (answer != null && answer.has("IsAccepted") && answer.get("IsAccepted").getAsBoolean()) {
            receipt.add("instalmentDataObject", answer.get("ChosenInstalment"));
        }
    }

    private static void reverse(JsonObject hostRequest, JsonObject answer) {
        hostRequest.add("hostTxId", answer.get("hostTxId"));
        host("reversal", hostRequest);
    }

    // -------------------------
    // Service messages
    // -------------------------

    /**
     * Answers the ServicesType messages through callback: getDeviceInfo asks the PED, the others the
     * host.
     */
    static void processMessage(int message, String request) {
        JsonObject body = object(request);
        switch (message) {
            case ServicesType.getReversalRequest:
                reply(CallbackType.ResponseReversals, host("reversals", new JsonObject()), "{}");
                break;
            case ServicesType.deleteReversalRequest:
                reply(CallbackType.ResponseDeleteReversal, host("reversals/delete", body), "{\"resultStatus\":-1}");
                break;
            case ServicesType.requestMBSpotOperation:
                reply(CallbackType.ResponseMBSpotOperation, host("mbspot", new JsonObject()), "{}");
                break;
            case ServicesType.requestMBSpotServiceAvailable:
                reply(CallbackType.ResponseMBSpotServiceAvailable, host("mbspot", new JsonObject()), "{\"isMBSpotServiceAvailable\":false}");
                break;
            case ServicesType.requestCancellationScheduleTime:
                reply(CallbackType.ResponseCancellationScheduleTime, host("cancellationschedule", new JsonObject()), "{\"scheduleTime\":[]}");
                break;
            case ServicesType.getDeviceInfo:
                AbstractPaymentProvider.callback(CallbackType.ResponseDeviceInfo, deviceInfo(body).toString());
                break;
            case ServicesType.setPrivateNetwork:
                JsonObject answer = host("privatenetwork", body);
                if (answer != null && answer.get("resultStatus").getAsInt() == 0) {
                    privateNetworkList = body.get("privateNetworkList");
                }
                reply(CallbackType.ResponseSetPrivateNetwork, answer, "{\"resultStatus\":-1}");
                break;
            case ServicesType.testCommunications:
                long start = System.currentTimeMillis();
                boolean reached = host("communications", new JsonObject()) != null;
                JsonObject test = new JsonObject();
                test.addProperty("genericCommunicationResult", reached);
                test.addProperty("genericCommunicationTime", (int) (System.currentTimeMillis() - start));
                AbstractPaymentProvider.callback(CallbackType.ResponseTestCommunications, test.toString());
                break;
            case ServicesType.getCaptureRequest:
                reply(CallbackType.ResponseGetPendingCaptures, host("captures", new JsonObject()), "{}");
                break;
            case ServicesType.deleteCaptureRequest:
                reply(CallbackType.ResponseDeletePendingCapture, host("captures/delete", body), "{\"resultStatus\":false}");
                break;
            default:
                break;
        }
    }

    private static void reply(int type, JsonObject answer, String unanswered) {
        AbstractPaymentProvider.callback(type, answer != null ? answer.toString() : unanswered);
    }

    /**
     * The PED's device data and the terminal configuration the core holds.
     */
    private static JsonObject deviceInfo(JsonObject request) {
        JsonObject info = new JsonObject();
        PedDialogue dialogue = PedDialogue.of(request.get("pedType").getAsInt(), string(request, "pedSubType"));
        JsonObject device = dialogue.deviceInfo();
        if (device != null && device.get("code").getAsInt() == 0) {
            info.add("deviceManufacturer", device.get("device"));
            info.add("deviceSerialNumber", device.get("serialNumber"));
        }
        JsonObject credentials = terminal == null ? null : terminal.getAsJsonObject("paymentCredentials");
        info.addProperty("hasCredentials", credentials != null);
        if (credentials != null) {
            info.add("merchantID", credentials.get("merchantId"));
            info.add("terminalID", credentials.get("terminalId"));
        }
        info.add("privateNetworkList", privateNetworkList);
        return info;
    }

    // -------------------------
    // Terminal configuration, authentication, root check
    // -------------------------

    /**
     * Keeps the configuration for the payments that follow; "" clears it.
     */
    static void setTerminalConfiguration(Context context, String request) {
        terminal = object(request);
    }

    /**
     * The sign-in check: this stand-in has no way to verify a sign-in, so it refuses every one.
     */
    static void sdkAuthentication(Context context, String request, boolean useMock) {
        Log.w(TAG, "SDK authentication refused");
    }

    /**
     * Looks for an su binary on this machine, and for busybox too unless told to disregard it.
     */
    static boolean isRooted(boolean disregardBusyBox) {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        if (!disregardBusyBox) {
            for (String path : BUSYBOX_PATHS) {
                if (new File(path).exists()) {
                    return true;
                }
            }
        }
        return false;
    }

    // -------------------------
    // Host
    // -------------------------

    /**
     * @return the host's JSON answer, null when the host was not reached or did not answer JSON
     */
    private static JsonObject host(String path, JsonObject body) {
        try {
            return object(AbstractPaymentProvider.callbackhost(path, body.toString(), HOST_TIMEOUT, JSON));
        } catch (RuntimeException e) {
            Log.w(TAG, "host " + path + " not reached", e);
            return null;
        }
    }

    // -------------------------
    // Results
    // -------------------------

    private static JsonObject result(JsonObject info, String status, String errorCode) {
        JsonObject result = new JsonObject();
        result.add("type", info.get("type"));
        result.addProperty("status", status);
        if (errorCode != null) {
            result.addProperty("errorCode", errorCode);
        }
        return result;
    }

    /**
     * The result of a transaction the host answered: approved or declined, with the request's
     * transaction, the host's and the receipt.
     */
    private static JsonObject financialResult(JsonObject info, JsonObject tx, JsonObject answer, JsonObject receipt) {
        boolean approved = answer.get("approved").getAsBoolean();
        JsonObject result = result(info, approved ? "Success" : "Declined", string(answer, "responseCode"));
        result.addProperty("wasOnline", true);
        JsonObject financial = new JsonObject();
        financial.add("tx", tx);
        JsonObject recipientTx = new JsonObject();
        recipientTx.add("id", answer.get("hostTxId"));
        recipientTx.add("dateTime", answer.get("dateTime"));
        recipientTx.add("details", tx.get("details"));
        financial.add("recipientTx", recipientTx);
        if (receipt != null) {
            financial.addProperty("entryMode", receipt.remove("contactless").getAsBoolean()
                    ? "CARD_CHIP_CONTACTLESS" : "CARD_CHIP_CONTACT");
            JsonElement signed = receipt.remove("authentcationBySignature");
            financial.addProperty("authentcationBySignature", signed != null);
            financial.addProperty("handwrittenSignatureRequired", signed != null);
            receipt.addProperty("authId", string(answer, "authCode"));
            financial.add("receiptData", receipt);
        }
        result.add("financial", financial);
        return result;
    }

    /**
     * Receipt data from the card answer: application, masked PAN, expiry and the card's counter.
     */
    private static JsonObject receipt(JsonObject card, String pan) {
        JsonObject tags = tlv(string(card, "tlvs"));
        JsonObject cardData = new JsonObject();
        cardData.add("appId", card.get("aid"));
        // The card's own label (50): the PED's applicationLabel is hex once chosen from a list.
        cardData.addProperty("appLabel", tags.has("50")
                ? new String(Hal2Frames.bytes(tags.get("50").getAsString()), StandardCharsets.US_ASCII)
                : string(card, "applicationLabel"));
        cardData.addProperty("maskedPAN", mask(pan));
        cardData.addProperty("expiryDate", tags.has("5F24") ? tags.get("5F24").getAsString().substring(0, 4) : "");
        JsonObject receipt = new JsonObject();
        receipt.add("cardData", cardData);
        receipt.add("atc", tags.get("9F36"));
        receipt.add("tsi", tags.get("9B"));
        receipt.add("contactless", card.get("contactless"));
        return receipt;
    }

    /**
     * First six and last four digits, the others masked; an odd length is padded with F as the
     * card's BCD is.
     */
    private static String mask(String pan) {
        if (pan.length() < 10) {
            return pan;
        }
        StringBuilder masked = new StringBuilder(pan.substring(0, 6));
        for (int i = 6; i < pan.length() - 4; i++) {
            masked.append('*');
        }
        masked.append(pan.substring(pan.length() - 4));
        return masked.length() % 2 == 0 ? masked.toString() : masked.append('F').toString();
    }

    /**
     * The appTx of the request's method, capture, refund, cancellation or first reversal.
     */
    private static JsonObject appTx(JsonObject info) {
        for (String holder : new String[]{"card", "mbway", "qrCode", "blik", "captureInfo", "refundInfo",
                "cancellationInfo"}) {
            if (info.has(holder) && info.getAsJsonObject(holder).has("appTx")) {
                return info.getAsJsonObject(holder).getAsJsonObject("appTx");
            }
        }
        if (info.has("reversalList") && info.getAsJsonArray("reversalList").size() > 0) {
            return info.getAsJsonArray("reversalList").get(0).getAsJsonObject().getAsJsonObject("appTx");
        }
        return null;
    }

    /**
     * Primitive tags of a TLV hex string, by tag, values in hex.
     */
    private static JsonObject tlv(String hex) {
        JsonObject tags = new JsonObject();
        int i = 0;
        while (hex != null && i + 4 <= hex.length()) {
            int tagLength = (Integer.parseInt(hex.substring(i, i + 2), 16) & 0x1F) == 0x1F ? 4 : 2;
            String tag = hex.substring(i, i + tagLength).toUpperCase(Locale.ROOT);
            int length = Integer.parseInt(hex.substring(i + tagLength, i + tagLength + 2), 16);
            int start = i + tagLength + 2;
            if (start + 2 * length > hex.length()) {
                break;
            }
            tags.addProperty(tag, hex.substring(start, start + 2 * length));
            i = start + 2 * length;
        }
        return tags;
    }

    private static JsonObject object(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
