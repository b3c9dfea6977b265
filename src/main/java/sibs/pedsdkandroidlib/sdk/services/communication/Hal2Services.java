/*
 * Turns binary command frames into calls on the hardware business layer, and turns its JSON
 * responses and events back into byte frames on a response queue or, while printing, into printer
 * callbacks for the app. processMessage reads a command type from the first two bytes of each
 * frame and files the caller's message identifier under that type in commandMap before
 * dispatching. When the HalCallback gets a response, it maps the sender name to the same type,
 * takes the oldest identifier and wraps the content with it, so responses pair with requests in
 * arrival order per type. The sendEventToCore flag picks the route: print clears it and setContext
 * sets it again. Application selection and question confirmation block on CoreRequestManager and
 * feed the answer back through the same callback.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import pos.core.CoreRequestManager;

import connection.PedServiceApi;

import pos.core.ProviderManager;

import events.EventDispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.sibs.android.hal2.BuildCommonListOfApplicationsRequest;
import pt.sibs.android.hal2.CipherRequest;
import pt.sibs.android.hal2.CompleteEMVProcessRequest;
import pt.sibs.android.hal2.ConfigRequest;
import pt.sibs.android.hal2.ContinueEMVProcessRequest;
import pt.sibs.android.hal2.CustomizedPinPadRequest;
import pt.sibs.android.hal2.GetHashFileRequest;
import pt.sibs.android.hal2.GetPinRequest;
import pt.sibs.android.hal2.GetSecretCodeRequest;
import pt.sibs.android.hal2.InitTerminalConfigRequest;
import pt.sibs.android.hal2.ProcessCTLSTransactionRequest;
import pt.sibs.android.hal2.RKLRequest;
import pt.sibs.android.hal2.SaveCertificateRequest;
import pt.sibs.android.hal2.SearchCardRequest;
import pt.sibs.android.hal2.SelectApplicationRequest;
import pt.sibs.android.hal2.StartEMVProcessRequest;
import pt.sibs.android.hal2.response.AppData;
import pt.sibs.android.hal2.response.PrintReceiptResponse;
import pt.sibs.android.hal2.response.ToCoreEvent;

import sibs.pedsdkandroidlib.R;
import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.NumericHelper;
import sibs.pedsdkandroidlib.framework.payment.data.ApplicationLabelList;
import sibs.pedsdkandroidlib.framework.payment.data.ApplicationListObject;
import sibs.pedsdkandroidlib.framework.payment.data.SendApplicationListResponse;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.CallbackType;
import sibs.pedsdkandroidlib.framework.ped.Events.EventCode;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.HAL2CommandEnum;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2Dictionary;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2Business;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.HalCallback;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.EventReport;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.ManagerResponseRequest;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.QueueResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DisplayTextRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.EventReportModel;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.PedMessage2App;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SendDisplayTextResponse;

/**
 * Handles all JSON messages to communicate with HAL2.
 */
public class Hal2Services implements PedServiceApi {
    /**
     * The Log tag.
     */
    private final String TAG = "Hal2Services";

    /**
     * The Hardware business instance.
     */
    private final Hal2Business hardwareBusiness;

    /**
     * The Queue response.
     */
    private QueueResponse queueResponse;
    /**
     * The callback to process HAL2 events and responses.
     */
    private final HalCallback halCallback = new HalCallback() {
        /**
         * HAL2 response.
         *
         * @param content The response JSON string.
         * @param sender  The response command.
         */
        @Override
        public void response(String content, String sender) {
            Logging.logw(TAG, "Hal2Services: response RESPONSE TO CORE: sender = " + sender + " | content = " + content);

            // True sends everything to the core queue; false holds only while a receipt prints,
            // and then only print results reach the app.
            if (sendEventToCore) {

                // Stays empty when the sender is not a known command or no identifier is pending
                // for its type, yet it is still queued below, so the core always gets one entry
                // per response.
                byte data[] = new byte[0];
                try {
                    // valueOf throws IllegalArgumentException for a sender that is not an enum
                    // constant name, and the catch below only logs it.
                    HAL2CommandEnum hal2Command = HAL2CommandEnum.valueOf(sender);
                    int typeMessage = hal2Command.getCommandType();
                    synchronized (commandMap) {
                        if (commandMap.get(typeMessage) != null) {
                            List<Integer> listMessageId = commandMap.get(typeMessage);
                            // Takes the oldest identifier, so responses are matched first in,
                            // first out: with two GET_PIN requests filed as 5 then 9, the first
                            // GET_PIN response is wrapped with 5 and the next with 9.
                            int messageId = listMessageId.remove(0);
                            data = processResponse(content, messageId);
                            // The emptied list is dropped so the next request of this type starts
                            // a fresh list in processMessage.
                            if (listMessageId.size() == 0)
                                commandMap.remove(typeMessage);
                        }

                    }
                } catch (IllegalArgumentException ex) {
                    Logging.log(TAG, "Hal2Services: command " + sender + " not found");
                }

                // Sends the response to the CORE
                queueResponse.add(data);
            } else {
                // Sends the response to the App
                sendResponseDirectToApp(content, sender);
            }
        }

        /**
         * HAL2 event.
         *
         * @param coreEvent The core event.
         * @param sender The sender.
         */
        @Override
        public void toCore(ToCoreEvent coreEvent, String sender) {
            Logging.logw(TAG, "toCore: sender = " + sender + " | coreEvent = " + JsonBuilder.toJson(coreEvent));
            // HAL2 events carry no pending identifier, so they skip commandMap and go out as event
            // frames.
            if (sendEventToCore) {
                EventReportModel response = new EventReportModel();
                // Every forwarded HAL2 event gets the app-info type (7); only its code and message
                // identifier come from the HAL2 event.
                response.setEventType(EVENT_APP_INFO);
                response.setEventCode(coreEvent.getEventCode());
                response.setMessageIdentifier(coreEvent.getMessageIdentifier());
                sendEventToCore(response);
            } else {
                // Sends the response to the App
                sendEventDirectToApp(coreEvent, sender);
            }
        }
    };

    private Context context;
    /**
     * Value that getType reports for this service.
     */
    private final static int TYPE_HAL2 = 4;
    /**
     * Printer event codes as HAL2 reports them; paper out is remapped in printEventToApp and
     * printing-in-progress is filtered in sendEventDirectToApp.
     */
    private final static int EVENT_PAPER_OUT = 1;
    private final static int EVENT_PAPER_JAM = 2;
    private final static int EVENT_PRINTING = 3;
    private final static int EVENT_APP_INFO = 7;
    /**
     * Frame kinds passed to ManagerResponseRequest: responses carry a message identifier, events
     * do not.
     */
    private static final int RESPONSE_TYPE = 0;
    private static final int EVENT_TYPE = 1;
    /**
     * Routing switch read by both callback methods; see the callback above.
     */
    private boolean sendEventToCore;
    /**
     * True only while the application-selection prompt waits for an answer, so a CANCEL can close
     * it in cancelAllDialogs.
     */
    private boolean isShowAlertToSelectAplicationStarted;
    /**
     * Maps a command type to the identifiers of its requests still waiting for a response, oldest
     * first; every access locks the map because responses may arrive on another thread.
     */
    private final Map<Integer, List<Integer>> commandMap;

    /**
     * Instantiates a new Hal2 services.
     */
    public Hal2Services(Context context) {
        this.context = context;
        // The business layer gets halCallback, so all its responses and events come back through
        // the callback above.
        hardwareBusiness = new Hal2Business(halCallback, context);
        queueResponse = new QueueResponse();
        // Default
        sendEventToCore = true;
        isShowAlertToSelectAplicationStarted = false;
        commandMap = new HashMap<>();
    }

    /**
     * Answers the HAL2 displayQuestion command at once with questionAnswer false, then asks the
     * user and reports the choice to the core as a key-press event, Enter for yes and Cancel for
     * no; on no it also cancels the hardware operation.
     */
    private void displayQuestion(String content) {
        Logging.logw(TAG, "DISPLAY QUESTION");

        DisplayTextRequestCore displayTextRequestCore = (DisplayTextRequestCore) JsonBuilder.fromJson(content, DisplayTextRequestCore.class);
        SendDisplayTextResponse sendDisplayTextResponse = new SendDisplayTextResponse();
        sendDisplayTextResponse.setQuestionAnswer(false);
        // This synchronous answer uses up the identifier that processMessage filed just before
        // dispatch.
        halCallback.response(JsonBuilder.toJson(sendDisplayTextResponse), HAL2CommandEnum.displayQuestion.name());

        String message = "";
        switch (displayTextRequestCore.getDisplayTextType()) {
            case DisplayTextRequestCore.CONFIRM_APP_AMOUNT_TRANSACTION:
                // The amount arrives in minor units and is divided by 100, so "1250" shows as
                // 12.5; the currency falls back to R.string.currency when optionalString2 is null
                // or empty.
                message = CoreRequestManager.dispatchMessage(90,
                        context.getString(R.string.confirm_amount, Float.valueOf(displayTextRequestCore.getOptionalString1()) / 100, (displayTextRequestCore.getOptionalString2() != null && !displayTextRequestCore.getOptionalString2().isEmpty()) ? displayTextRequestCore.getOptionalString2() : context.getString(R.string.currency)));
                break;
            case DisplayTextRequestCore.CONFIRM_APP_AUTHORISATION:
                message = CoreRequestManager.dispatchMessage(90,
                        context.getString(R.string.confirm_transaction_authorisation));
                break;
            default:
                message = CoreRequestManager.dispatchMessage(90, "");
                break;
        }
        // parseBoolean is true only for "true" in any letter case, so any other reply, null
        // included, counts as a decline.
        boolean askAnswer = Boolean.parseBoolean(message);

        EventReportModel eventReportModel = new EventReportModel();
        eventReportModel.setEventType(EventReport.KEY_PRESSED);
        eventReportModel.setEventCode(askAnswer ? EventReport.KEY_ENTER : EventReport.KEY_CANCEL);
        sendEventToCore(eventReportModel);

        // A declined question also cancels the current hardware operation, after the Cancel key
        // event has been queued.
        if (!askAnswer) {
            hardwareBusiness.cancel();
        }
    }

    /**
     * Forwards a printer status to the app; only paper out (1) is remapped to -1005, and any other
     * code, such as paper jam 2, is forwarded as it stands.
     */
    private void printEventToApp(int eventCode) {
        Logging.log(TAG, "printEventToApp: retCode = " + eventCode);
        int eventCodePed = eventCode;
        if (eventCode == EVENT_PAPER_OUT) {
            eventCodePed = -1005;
        }
        ProviderManager.forwardMessage(CallbackType.ResponsePrinter, String.valueOf(eventCodePed));
    }

    /**
     * Process event.
     *
     * @param content The event content.
     * @return The event byte array.
     */
    private byte[] processEvent(String content) {
        // Events are framed without a message identifier.
        return ManagerResponseRequest.convertContentToBytes(content, EVENT_TYPE);
    }

    /**
     * Process response.
     *
     * @param content   The response content.
     * @param messageId The message ID.
     * @return The response byte array.
     */
    private byte[] processResponse(String content, int messageId) {
        // messageId is the identifier taken from commandMap, so the core can match this frame to
        // its request.
        return ManagerResponseRequest.convertContentToBytes(content, messageId, RESPONSE_TYPE);
    }

    private void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void sendBuildCommonListOfApplications(String content) {
        Logging.logw(TAG, "BUILD COMMON LIST OF APPLICATIONS");
        BuildCommonListOfApplicationsRequest buildCommonListOfApplicationsRequest = JsonBuilder.fromJsonConverted(content, BuildCommonListOfApplicationsRequest.class);
        hardwareBusiness.buildCommonListOfApplications(buildCommonListOfApplicationsRequest);
    }

    private void sendCancel() {
        Logging.logw(TAG, "sendCancel");
        hardwareBusiness.cancel();
    }

    private void sendCheckICCPresence() {
        hardwareBusiness.checkICCPresence();
    }

    private void sendCipher(String content) {
        Logging.logw(TAG, "CIPHER");
        CipherRequest cipherRequest = JsonBuilder.fromJsonConverted(content, CipherRequest.class);
        hardwareBusiness.cipher(cipherRequest);
    }

    private void sendCompleteEmvProcess(String content) {
        Logging.logw(TAG, "COMPLETE EMV PROCESS");
        CompleteEMVProcessRequest completeEMVProcessRequest = JsonBuilder.fromJsonConverted(content, CompleteEMVProcessRequest.class);
        hardwareBusiness.completeEMVProcess(completeEMVProcessRequest);
    }

    private void sendContinueEmvProcess(String content) {
        Logging.logw(TAG, "CONTINUE EMV PROCESS");
        ContinueEMVProcessRequest continueEMVProcessRequest = JsonBuilder.fromJsonConverted(content, ContinueEMVProcessRequest.class);
        hardwareBusiness.continueEMVProcessRequest(continueEMVProcessRequest);
    }

    /**
     * Used only when routing bypasses the core; events from senders other than the print-receipt
     * command are dropped.
     */
    private void sendEventDirectToApp(ToCoreEvent coreEvent, String sender) {
        Logging.log(TAG, "sendEventDirectToApp: sender = " + sender);
        if (coreEvent != null && sender.equalsIgnoreCase(HAL2CommandEnum._printReceipt.name())) {
            int eventCode = coreEvent.getEventCode();
            // Printing-in-progress (3) is not passed on, so the app hears only of other states
            // such as paper out or jam.
            if (eventCode != EVENT_PRINTING) {
                printEventToApp(eventCode);
            }
        }
    }

    private void sendGetDeviceInfo() {
        Logging.logw(TAG, "GET DEVICE INFO");
        hardwareBusiness.getDeviceInfo();
    }

    private void sendGetHash(String content) {
        Logging.logw(TAG, "GET HASH");
        GetHashFileRequest getHashFileRequest = JsonBuilder.fromJsonConverted(content, GetHashFileRequest.class);
        hardwareBusiness.getHash(getHashFileRequest);
    }

    private void sendGetPin(String content) {
        Logging.logw(TAG, "GET PIN");
        GetPinRequest getPinRequest = JsonBuilder.fromJsonConverted(content, GetPinRequest.class);
        hardwareBusiness.getPin(getPinRequest);
    }

    private void sendGetSecretCode(String content) {
        Logging.logw(TAG, "GET SECRET CODE");
        GetSecretCodeRequest getSecretCodeRequest = JsonBuilder.fromJsonConverted(content, GetSecretCodeRequest.class);
        hardwareBusiness.getSecretCode(getSecretCodeRequest);
    }

    private void sendGetStatusKey() {
        Logging.logw(TAG, "GET STATUS KEY");
        hardwareBusiness.getStatusKeys();
    }

    private void sendGetTracks() {
        Logging.logw(TAG, "GET TRACKS");
        hardwareBusiness.getTracks();
    }

    private void sendInitTerminalConfig(String content) {
        Logging.logw(TAG, "INIT TERMINAL CONFIG");
        InitTerminalConfigRequest initTerminalConfigRequest = JsonBuilder.fromJsonConverted(content, InitTerminalConfigRequest.class);
        hardwareBusiness.initTerminalConfig(initTerminalConfigRequest);
    }

    private void sendLoadConfiguration(String content) {
        Logging.logw(TAG, "LOAD CONFIGURATION");
        ConfigRequest configRequest = JsonBuilder.fromJsonConverted(content, ConfigRequest.class);
        hardwareBusiness.loadConfiguration(configRequest);
    }

    private void sendProcessCTLSTransaction(String content) {
        Logging.logw(TAG, "PROCESS CTLS TRANSACTION");
        ProcessCTLSTransactionRequest processCTLSTransactionRequest = JsonBuilder.fromJsonConverted(content, ProcessCTLSTransactionRequest.class);
        hardwareBusiness.processCTLSTransaction(processCTLSTransactionRequest);
    }

    private void sendRKL(String content) {
        Logging.logw(TAG, "RKL");
        RKLRequest rklRequest = JsonBuilder.fromJsonConverted(content, RKLRequest.class);
        hardwareBusiness.rkl(rklRequest);
    }

    private void sendReadCertificate() {
        Logging.logw(TAG, "READ CERTIFICATE");
        hardwareBusiness.readCertificate();
    }

    /**
     * Only print-receipt responses reach the app; their result code goes through the same remap as
     * events, so a result of 1 arrives as -1005.
     */
    private void sendResponseDirectToApp(String content, String sender) {
        Logging.log(TAG, "sendResponseDirectToApp: sender = " + sender + " | content = " + content);
        if (content != null && sender.equalsIgnoreCase(HAL2CommandEnum._printReceipt.name())) {
            printEventToApp(JsonBuilder.fromJsonConverted(content, PrintReceiptResponse.class).getResult());
        }
    }

    private void sendSaveCertificate(String content) {
        Logging.logw(TAG, "SAVE CERTIFICATE");
        SaveCertificateRequest saveCertificateRequest = JsonBuilder.fromJsonConverted(content, SaveCertificateRequest.class);
        hardwareBusiness.saveCertificate(saveCertificateRequest);
    }

    private void sendSearchCard(String content) {
        Logging.logw(TAG, "SEARCH CARD");
        SearchCardRequest searchCardRequest = JsonBuilder.fromJsonConverted(content, SearchCardRequest.class);
        hardwareBusiness.searchCard(searchCardRequest);
    }

    private void sendSelectApplication(String content) {
        Logging.logw(TAG, "SELECT APPLICATION");
        SelectApplicationRequest selectICCApplicationRequest = JsonBuilder.fromJsonConverted(content, SelectApplicationRequest.class);
        hardwareBusiness.selectApplication(selectICCApplicationRequest);
    }

    /**
     * Takes the application list from the JSON and opens the selection prompt; the HAL2 answer is
     * sent from showAlertToSelectApplication, not from here.
     */
    private void sendSelectApplicationList(String content) {
        Logging.logw(TAG, "SELECT APPLICATION LIST");
        ApplicationListObject applicationListObject = JsonBuilder.fromJsonConverted(content, ApplicationListObject.class);
        List<AppData> listOfApplications = applicationListObject.getAppDataList();
        boolean flagCTLS = true;
        showAlertToSelectApplication(listOfApplications, flagCTLS);
    }

    private void sendSetCustomizedPinPad(String content) {
        Logging.logw(TAG, "SET CUSTOMIZED PIN PAD");
        CustomizedPinPadRequest customizedPinPadRequest = JsonBuilder.fromJsonConverted(content, CustomizedPinPadRequest.class);
        hardwareBusiness.setCustomizedPinPad(customizedPinPadRequest);
    }

    private void sendStartEmvProcess(String content) {
        Logging.logw(TAG, "START EMV PROCESS");
        StartEMVProcessRequest startEMVProcessRequest = JsonBuilder.fromJsonConverted(content, StartEMVProcessRequest.class);
        hardwareBusiness.startEMVProcess(startEMVProcessRequest);
    }

    private void sendWaitIccRemoval() {
        Logging.logw(TAG, "WAIT ICC REMOVAL");
        hardwareBusiness.waitICCRemoval();
    }

    /**
     * Asks for one of the applications to be selected and sends the selection back as a HAL2 response.
     *
     * @param listOfApplications The applications to choose from.
     * @param flagCTLS           Not used here.
     */
    private void showAlertToSelectApplication(List<AppData> listOfApplications, boolean flagCTLS) {
        Logging.logw(TAG, "showAlertToSelectApplication");
        // Set before the blocking request so a CANCEL handled meanwhile knows a prompt is open and
        // must be answered.
        isShowAlertToSelectAplicationStarted = true;
        PedMessage2App pedMessage2App = new PedMessage2App();
        // Tells the app to hide its processing indicator while the prompt is shown; it is set to
        // PROCESSING_CARD again at the end.
        pedMessage2App.setType(PedMessage2App.DISMISS_PROCESSING);
        EventDispatcher.notify(EventCode.INFO_TO_APP, JsonBuilder.toJson(pedMessage2App));
        ApplicationLabelList applicationLabelList = new ApplicationLabelList();
        // Labels keep list order, so the index returned by the prompt points at the same position
        // in listOfApplications.
        for (AppData appData : listOfApplications) {
            applicationLabelList.getAppLabelList().add(appData.getAppLabel());
        }
        String content = CoreRequestManager.dispatchMessage(97, JsonBuilder.toJson(applicationLabelList));
        // parseInt throws NumberFormatException if the reply is not an integer, and then no
        // selection response is sent.
        Integer itemSelected = Integer.parseInt(content);
        isShowAlertToSelectAplicationStarted = false;
        SendApplicationListResponse sendApplicationListResponse = new SendApplicationListResponse();
        sendApplicationListResponse.setSelectedApplication(itemSelected);
        // The chosen index goes back as the sendApplicationList response, which takes the
        // identifier filed for that command.
        halCallback.response(JsonBuilder.toJson(sendApplicationListResponse), HAL2CommandEnum.sendApplicationList.name());
        pedMessage2App.setType(PedMessage2App.PROCESSING_CARD);
        EventDispatcher.notify(EventCode.INFO_TO_APP, JsonBuilder.toJson(pedMessage2App));
    }

    @Override
    public void clean() {
        // Stops queuing responses, closes no open prompt but forgets it, and empties the pending
        // queue.
        Logging.logw(TAG, "clean");
        this.enableMessagesToCore(false);
        isShowAlertToSelectAplicationStarted = false;
        if (queueResponse != null) {
            queueResponse.clean();
        }
    }

    @Override
    public void enableMessagesToCore(boolean enable) {
        queueResponse.setAddResponseToQueue(enable);
    }

    /**
     * Gets the response.
     *
     * @return The response byte array. {@link QueueResponse#get}
     */
    @Override
    public byte[] getResponse(int timeout) {
        // Callers poll this for the frames that the callback and sendEventToCore put on the queue.
        return queueResponse.get(timeout);
    }

    @Override
    public int getType() {
        return TYPE_HAL2;
    }

    @Override
    public String getSubType() {
        return "HAL2";
    }

    @Override
    public int print(String data) {
        Logging.logw(TAG, "print: json = " + data);
        // Sends the receipt's results and events straight to the app instead of the core queue;
        // this holds until setContext sets the flag back.
        this.sendEventToCore = false;
        hardwareBusiness.printReceipt(data);
        // Always returns 0; the print result comes later through printEventToApp.
        return 0;
    }

    @Override
    public int processMessage(byte[] data, int messageIdentifier) {
        // The whole frame counts as consumed, whatever the command.
        int result = data.length;
        // The command type is read from the first two bytes of the frame; the rest becomes the
        // JSON content.
        int typeMessage = NumericHelper.toInt(data, 0, 2);
        String content = ManagerResponseRequest.convertContentToString(data);
        Logging.logw(TAG, "processMessage: typeMessage = " + typeMessage + " | callbackQueueId = " + messageIdentifier + " | processMessage " + content + " [" + Thread.currentThread() + "]");
        // The identifier is filed before dispatch because some handlers, such as displayQuestion,
        // answer at once on this thread, and that answer must find it.
        synchronized (commandMap) {
            if (commandMap.containsKey(typeMessage)) {
                commandMap.get(typeMessage).add(messageIdentifier);
            } else {
                List<Integer> listMessageId = new ArrayList<>();
                listMessageId.add(messageIdentifier);
                commandMap.put(typeMessage, listMessageId);
            }
        }

        // Dispatches the message by its command type
        switch (typeMessage) {
            case Hal2Dictionary.BUILD_COMMON_LIST_OF_APPLICATIONS:
                sendBuildCommonListOfApplications(content);
                break;
            // The cancel goes to the hardware first; then any open prompt is closed and answered.
            case Hal2Dictionary.CANCEL:
                sendCancel();
                // Cancel own dialogs if exist
                cancelAllDialogs();
                break;
            case Hal2Dictionary.CHECK_ICC_PRESENCE:
                sendCheckICCPresence();
                break;
            case Hal2Dictionary.CIPHER:
                sendCipher(content);
                break;
            case Hal2Dictionary.COMPLETE_EMV_PROCESS:
                sendCompleteEmvProcess(content);
                break;
            case Hal2Dictionary.CONTINUE_EMV_PROCESS:
                sendContinueEmvProcess(content);
                break;
            case Hal2Dictionary.GET_DEVICE_INFO:
                sendGetDeviceInfo();
                break;
            case Hal2Dictionary.GET_HASH:
                sendGetHash(content);
                break;
            case Hal2Dictionary.GET_PIN:
                sendGetPin(content);
                break;
            case Hal2Dictionary.GET_SECRET_CODE:
                sendGetSecretCode(content);
                break;
            case Hal2Dictionary.GET_STATUS_KEYS:
                sendGetStatusKey();
                break;
            case Hal2Dictionary.GET_TRACKS:
                sendGetTracks();
                break;
            case Hal2Dictionary.INIT_TERMINAL_CONFIG:
                sendInitTerminalConfig(content);
                break;
            case Hal2Dictionary.LOAD_CONFIGURATION:
                sendLoadConfiguration(content);
                break;
            // Goes through print, so from here on results go to the app rather than the queue.
            case Hal2Dictionary.PRINT_RECEIPT:
                print(content);
                break;
            case Hal2Dictionary.PROCESS_CTLS_TRANSACTION:
                sendProcessCTLSTransaction(content);
                break;
            case Hal2Dictionary.READ_CERTIFICATE:
                sendReadCertificate();
                break;
            case Hal2Dictionary.RKL:
                sendRKL(content);
                break;
            case Hal2Dictionary.SAVE_CERTIFICATE:
                sendSaveCertificate(content);
                break;
            case Hal2Dictionary.SEARCH_CARD:
                sendSearchCard(content);
                break;
            case Hal2Dictionary.SELECT_APPLICATION:
                sendSelectApplication(content);
                break;
            case Hal2Dictionary.SET_CUSTOMIZED_PIN_PAD:
                sendSetCustomizedPinPad(content);
                break;
            case Hal2Dictionary.START_EMV_PROCESS:
                sendStartEmvProcess(content);
                break;
            case Hal2Dictionary.WAIT_ICC_REMOVAL:
                sendWaitIccRemoval();
                break;
            // Opens the blocking selection prompt; the answer is sent as a sendApplicationList
            // response.
            case Hal2Dictionary.SEND_APPLICATION_LIST:
                sendSelectApplicationList(content);
                break;
            case Hal2Dictionary.DISPLAY_QUESTION:
                displayQuestion(content);
                break;
        }
        return result;
    }

    /**
     * Send event to core.
     *
     * @param eventReportModel The event report model.
     */
    public void sendEventToCore(EventReportModel eventReportModel) {
        // Events are queued as they are, with no entry in commandMap, so they never use up a
        // pending identifier.
        String content = JsonBuilder.toJson(eventReportModel);
        Logging.logw(TAG, "sendEventToCore: content = " + content);
        byte data[] = processEvent(content);

        // Sends the response to the CORE
        queueResponse.add(data);
    }

    /**
     * If the selection prompt is open, closes it (request 98) and answers the pending
     * sendApplicationList command with result 65535 so it does not stay unanswered; request 96 is
     * sent in every case.
     */
    private void cancelAllDialogs() {
        if (isShowAlertToSelectAplicationStarted) {
            CoreRequestManager.dispatchMessage(98, new String());
            isShowAlertToSelectAplicationStarted = false;
            SendApplicationListResponse sendApplicationListResponse = new SendApplicationListResponse();
            sendApplicationListResponse.setResult(65535);
            halCallback.response(JsonBuilder.toJson(sendApplicationListResponse), HAL2CommandEnum.sendApplicationList.name());
        }
        CoreRequestManager.dispatchMessage(96, "");
    }

    @Override
    public void setContext(Context context) {
        // The context goes to the business layer too, and routing returns to the core queue,
        // undoing any earlier print call.
        this.context = context;
        hardwareBusiness.setContext(context);
        this.sendEventToCore = true;
        isShowAlertToSelectAplicationStarted = false;
    }

    @Override
    public void startResponseQueue() {
        // Resets the old queue and puts a new one in its place; if there is no queue, nothing
        // changes.
        if (queueResponse != null) {
            queueResponse.reset();
            queueResponse = new QueueResponse();
        }
    }
}
