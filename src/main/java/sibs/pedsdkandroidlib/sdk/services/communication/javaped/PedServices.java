/*
 * Bridges a core that exchanges byte frames with a hardware implementation built by
 * HardwareFactory. Incoming frames enter processMessage, which reads a command code from the first
 * two bytes, parses the rest as JSON into a request model and calls the matching hardwareBusiness
 * method. Results flow back through the CallbacksResponse methods. Events and responses are framed
 * by ManagerResponseRequest and queued in QueueResponse, which the core drains with getResponse;
 * app notices go through EventDispatcher, and dialogs block on CoreRequestManager.dispatchMessage
 * for the user's reply. clean stops queueing and wakes the reader, while startResponseQueue
 * installs a fresh queue that accepts frames again.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped;

import pos.core.CoreRequestManager;

import pos.core.ProviderManager;

import connection.PedServiceApi;

import events.EventDispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.helpers.Latch;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.NumericHelper;
import sibs.pedsdkandroidlib.framework.payment.data.ApplicationLabelList;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.CallbackType;
import sibs.pedsdkandroidlib.framework.ped.Events.EventCode;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.HalBusiness;
import sibs.pedsdkandroidlib.sdk.services.communication.HardwareBusiness;
import sibs.pedsdkandroidlib.sdk.services.communication.HardwareFactory;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.AppDataCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ConfigRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ContinueEMVProcessRequest;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCObjectCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DeviceInfoRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DisplayTextRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.EmvProcessRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.GetHashFileRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.GetPinRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.InitTerminalConfigRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.PedMessage2App;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.RKLRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SaveCertificateRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SearchCardRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SelectApplicationRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SendOnlineInfoRequestCore;

public class PedServices implements PedServiceApi,CallbacksResponse {
    private final String TAG = "PedServices";

    /**
     * Message-type byte of outgoing frames: responses use 0 and events use 1.
     */
    public static final int RESPONSE_TYPE = 0;
    public static final int EVENT_TYPE = 1;
    /**
     * Value reported by getType.
     */
    public static final int TYPE_DORVOVAN = 3;
    /**
     * Command codes matched against the first two bytes of an incoming frame in processMessage.
     */
    public static final int CONFIGURATION = 1;
    public static final int DEVICE_INFO = 7;
    public static final int SEARCH_CARD = 2;
    public static final int EMV_PROCESS = 3;
    public static final int SEND_ONLINE_INFO = 4;
    public static final int LOAD_TLVS = 5;
    public static final int DISCONNECT = 6;
    public static final int GET_ONLINE_PIN = 8;
    public static final int LOAD_CONFIGURATION = 9;
    public static final int GET_HASH = 10;
    public static final int SELECT_APPLICATION = 11;
    public static final int READ_CERT = 12;
    public static final int RKL = 13;
    public static final int GET_STATUS_KEYS = 14;
    public static final int SAVE_CERT = 15;
    public static final int NEX_DISPLAY_TEXT = 16;
    public static final int SHOW_INFO_DCC = 17;
    public static final int EXECUTE_SWIPE_DCC = 18;
    public static final int REQUEST_SIGNATURE = 19;
    public static final int CONTINUE_EMV_PROCESS = 20;
    /**
     * Receipt print command; processMessage handles it through this class's own print rather than
     * a dedicated hardware call.
     */
    public static final int printReceipt = 500;

    private Latch<Boolean> signatureLatch = new Latch<>();

    private HardwareBusiness hardwareBusiness;

    /**
     * Outgoing frames wait here for getResponse; startResponseQueue replaces this object.
     */
    private QueueResponse queueResponse;

    public PedServices(Context context) {
        // The hardware implementation receives this object as its callback sink, so its events and
        // responses come back through the methods below.
        hardwareBusiness = new HardwareFactory(context,this).createImpl();
        queueResponse =  new QueueResponse();
    }

    /**
     * Event frame: callback id 0, type 1.
     */
    private byte[] processEvent(final String message) {
        return ManagerResponseRequest.convertContentToBytes(message,EVENT_TYPE);
    }

    /**
     * Response frame: callback id 0, type 0.
     */
    private byte[] processResponse(String message) {
        return ManagerResponseRequest.convertContentToBytes(message,RESPONSE_TYPE);
    }

    private void runOnUiThread(Runnable r) {
        // Posts to the main looper and returns at once; the runnable runs later on the UI thread.
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void callbackEventToCore(String message) {

        HalBusiness.breakingLog("EVENT_TO_CORE", message);
        Logging.logw(TAG, "callbackEventToCore " + message);
        // The hardware layer sees each event before it is framed. The frame is queued only while
        // messages to the core are enabled.
        hardwareBusiness.handleEventToCore(message);
        byte[] messageBytes = processEvent(message);
        queueResponse.add(messageBytes);
    }

    @Override
    public void callbackResponseToCore(String message) {

        HalBusiness.breakingLog("RESPONSE_TO_CORE", message);
        Logging.logw(TAG,"callbackResponseToCore " + message);
        // Unlike events, responses go to the queue without notifying hardwareBusiness.
        byte[] messageBytes = processResponse(message);
        queueResponse.add(messageBytes);
    }

    @Override
    public void callbackResponseToPrinterFlow(String message) {
        // Only the message field of the parsed PedMessage2App is forwarded to the printer flow.
        PedMessage2App msgServices = (PedMessage2App) JsonBuilder.fromJson(message, PedMessage2App.class);
        ProviderManager.forwardMessage(CallbackType.ResponsePrinter, msgServices.getMessage());
    }

    @Override
    public void callbackToApp(String message) {

        HalBusiness.breakingLog("TO APP", message);
        Logging.logw(TAG,"callbackToApp " + message);
        // Goes to app listeners directly and never enters the response queue.
        EventDispatcher.notify(EventCode.INFO_TO_APP, message);
    }

    @Override
    public void clean() {
        // The order is hardware first, then queueing is switched off so late callbacks are
        // dropped, then the queue is cleared, which hands a blocked getResponse an empty array.
        // Queueing resumes only through enableMessagesToCore(true) or startResponseQueue.
        hardwareBusiness.clean();
        enableMessagesToCore(false);
        if (queueResponse != null) {
            queueResponse.clean();
        }
    }

    @Override
    public void dismissDialogToConfirmValueAndAID() {
        // Sends dispatch code 96 with an empty payload and ignores the reply.
        CoreRequestManager.dispatchMessage(96, "");

    }

    @Override
    public void enableMessagesToCore(boolean enable) {
        // Only gates add; frames already queued can still be read.
        queueResponse.setAddResponseToQueue(enable);
    }

    @Override
    public byte[] getResponse(int timeout) {
        // Blocks until a frame arrives or clean wakes it with an empty array. QueueResponse.get
        // waits with take, so the timeout does not limit the wait.
        return queueResponse.get(timeout);

    }

    @Override
    public String getSubType() {
        return hardwareBusiness.getSubType();
    }

    @Override
    public int getType() {
        return TYPE_DORVOVAN;
    }

    @Override
    public int print( final String json ) {
        Logging.logw( TAG, "print: json = " + json );
        return hardwareBusiness.print(json);
    }

    @Override
    public int processMessage(byte[] content, int size) {
        // The size argument is not read; the whole array is decoded and its full length is
        // returned.
        int messageLength = content.length;
        // Example: a frame whose first two bytes decode to 2 is a SEARCH_CARD request. Its payload
        // is parsed as SearchCardRequestCore and passed to searchCard.
        int messageType =  NumericHelper.toInt(content, 0, 2);
        // Drops the two command-code bytes and decodes the rest as the JSON payload.
        String message = ManagerResponseRequest.convertContentToString(content);
        Logging.logw(TAG,"processMessage: type = "+ messageType + " | message = " + message);
        // Codes without a case, and LOAD_TLVS, only log. Some cases skip the call when parsing
        // yields null; the others pass the parse result on as is.
        switch (messageType) {

            case CONFIGURATION:
                Logging.logw(TAG,"CONFIGURATION");
                InitTerminalConfigRequestCore initTerminalConfigRequestCore = (InitTerminalConfigRequestCore) JsonBuilder.fromJson(message, InitTerminalConfigRequestCore.class);
                if(initTerminalConfigRequestCore != null) {
                    hardwareBusiness.initConfigTerminal(initTerminalConfigRequestCore);
                }
                break;

            case DEVICE_INFO:
                Logging.logw(TAG, "DEVICE_INFO");
                DeviceInfoRequestCore deviceInfoRequestCore = (DeviceInfoRequestCore) JsonBuilder.fromJson(message, DeviceInfoRequestCore.class);
                hardwareBusiness.getDeviceInfo(deviceInfoRequestCore);
                break;

            case EXECUTE_SWIPE_DCC:
                // No payload is read for this command.
                hardwareBusiness.executeSwipeDCC();
                break;

            case SEARCH_CARD:
                Logging.logw(TAG,"SEARCH_CARD");
                SearchCardRequestCore searchCardRequestCore = (SearchCardRequestCore) JsonBuilder.fromJson(message, SearchCardRequestCore.class);
                if(searchCardRequestCore != null) {
                    hardwareBusiness.searchCard(searchCardRequestCore);
                }
                break;

            case EMV_PROCESS:
                Logging.logw(TAG,"EMV_PROCESS");
                EmvProcessRequestCore emvProcessRequestCore =  (EmvProcessRequestCore)  JsonBuilder.fromJson(message, EmvProcessRequestCore.class);
                if(emvProcessRequestCore != null) {
                    hardwareBusiness.startEMVProcess(emvProcessRequestCore);
                }
                break;

            case SEND_ONLINE_INFO:
                Logging.logw(TAG,"SEND_ONLINE_INFO");
                SendOnlineInfoRequestCore sendOnlineInfoRequestCore =  (SendOnlineInfoRequestCore)  JsonBuilder.fromJson(message, SendOnlineInfoRequestCore.class);
                if(sendOnlineInfoRequestCore != null) {
                    hardwareBusiness.sendOnlineInfoResponse(sendOnlineInfoRequestCore);
                }
                break;

            case LOAD_TLVS:
                Logging.logw(TAG,"LOAD_TLVS");
                break;

            case DISCONNECT:
                Logging.logw(TAG,"DISCONNECT");
                // Stops queueing and wakes any reader blocked in getResponse.
                clean();
                break;

            case GET_ONLINE_PIN:
                Logging.logw(TAG,"GET_ONLINE_PIN");
                GetPinRequestCore getPinRequestCore = (GetPinRequestCore) JsonBuilder.fromJson(message, GetPinRequestCore.class);
                if(getPinRequestCore != null) {
                    hardwareBusiness.getPin(getPinRequestCore);
                }
                break;

            case LOAD_CONFIGURATION:
                Logging.logw(TAG,"LOAD_CONFIGURATION");
                ConfigRequestCore configRequestCore = (ConfigRequestCore) JsonBuilder.fromJson(message, ConfigRequestCore.class);
                hardwareBusiness.loadConfiguration(configRequestCore);
                break;

            case GET_HASH:
                Logging.logw(TAG,"GET_HASH");
                GetHashFileRequestCore getHashFileRequestCore = (GetHashFileRequestCore) JsonBuilder.fromJson(message, GetHashFileRequestCore.class);
                hardwareBusiness.getHash(getHashFileRequestCore);
                break;

            case SELECT_APPLICATION:
                Logging.logw(TAG,"SELECT_APPLICATION");
                SelectApplicationRequestCore selectApplicationRequestCore = (SelectApplicationRequestCore) JsonBuilder.fromJson(message, SelectApplicationRequestCore.class);
                hardwareBusiness.selectApplication(selectApplicationRequestCore);
                break;

            case READ_CERT:
                Logging.logw(TAG,"READ_CERT");
                hardwareBusiness.readCertificate();
                break;

            case RKL:
                Logging.logw(TAG,"RKL");
                RKLRequestCore rklRequestCore = (RKLRequestCore) JsonBuilder.fromJson(message, RKLRequestCore.class);
                hardwareBusiness.rkl(rklRequestCore);
                break;

            case GET_STATUS_KEYS:
                Logging.logw(TAG,"GET_STATUS_KEYS");
                hardwareBusiness.getStatusKeys();
                break;

            case SAVE_CERT:
                Logging.logw(TAG,"SAVE_CERT");
                SaveCertificateRequestCore saveCertificateRequestCore = (SaveCertificateRequestCore) JsonBuilder.fromJson(message, SaveCertificateRequestCore.class);
                hardwareBusiness.saveCertificate(saveCertificateRequestCore);
                break;

            case CONTINUE_EMV_PROCESS:
                Logging.logw(TAG,"CONTINUE_EMV_PROCESS");
                ContinueEMVProcessRequest continueEMVProcessRequest = (ContinueEMVProcessRequest) JsonBuilder.fromJson(message, ContinueEMVProcessRequest.class);
                hardwareBusiness.continueEMVProcess(continueEMVProcessRequest);
                break;

            case NEX_DISPLAY_TEXT:
                Logging.logw(TAG,"NEX_DISPLAY_TEXT");
                DisplayTextRequestCore displayTextRequestCore = (DisplayTextRequestCore) JsonBuilder.fromJson(message, DisplayTextRequestCore.class);
                hardwareBusiness.displayText(displayTextRequestCore);
                break;

            case printReceipt:
                Logging.logw(TAG,"printReceipt");
                // The status returned by print is not passed on.
                print( message );
                break;
        }

        return messageLength;
    }

    @Override
    public void setContext(Context context) {
        hardwareBusiness.setContext(context);
    }

    @Override
    public void showAlertToSelectApplication(List<AppDataCore> appList) {
        ApplicationLabelList applicationLabelList = new ApplicationLabelList();
        // Labels keep the order of appList, so the returned index maps back to the same entry.
        for (AppDataCore appDataCore : appList) {
            applicationLabelList.getAppLabelList().add(appDataCore.getAppLabel());
        }
        // Code 97 blocks until the user chooses; the choice comes back as the index in text form.
        String selected = CoreRequestManager.dispatchMessage(97, JsonBuilder.toJson(applicationLabelList));
        Integer index = Integer.parseInt(selected);
        // Example: apps [A, B] and reply "1" select B. A non-numeric reply throws
        // NumberFormatException, and an index outside the list throws IndexOutOfBoundsException.
        hardwareBusiness.selectAppData(appList.get(index));
    }

    @Override
    public void showAlertToUserWithDCCInformation(DCCObjectCore dccObject) {
        // Only logs the DCC data; nothing is shown or returned.
        HalBusiness.breakingLog("SHOW_ALERT_TO_USER_WITH_DCC_INFORMATION",JsonBuilder.toJson(dccObject));
    }

    @Override
    public boolean showDialogToConfirmValueAndAID(String message) {
        HalBusiness.breakingLog("DIALOG",message);
        // Code 90 blocks until the user answers.
        String response = CoreRequestManager.dispatchMessage(90, message);
        // Returns true only for a reply equal to "true", ignoring case; anything else, null
        // included, gives false.
        return Boolean.parseBoolean(response);
    }

    @Override
    public void showInfoSmartphone() {
        HalBusiness.breakingLog("SHOW_INFO_SMARTPHONE","");
        final PedMessage2App msgServices = new PedMessage2App();
        msgServices.setType(PedMessage2App.SHOW_INFO_SMARTPHONE);
        msgServices.setMessage("showInfoSmarphone");
        // callbackToApp runs later on the main thread, after this method has returned.
        runOnUiThread(() -> callbackToApp(JsonBuilder.toJson(msgServices)));
    }

    @Override
    public void startResponseQueue() {
        if (queueResponse != null) {
            // Clears the old queue before replacing it. QueueResponse keeps its queue in a static
            // field, so the new instance's constructor swaps the shared queue. The new instance
            // also starts with queueing enabled, even after clean.
            queueResponse.reset();
            queueResponse = new QueueResponse();
        }
    }
}
