/*
 * Adapts the SDK's core requests to the HAL backend: each HardwareBusiness call maps its Core
 * model to the matching HAL request type through a mapper and forwards it to the HalCommunication
 * link obtained at construction. Alongside the hardware call, many methods push a PedMessage2App,
 * serialized to JSON, to the app through CallbacksResponse, and a few answer the core directly
 * with a JSON response. Card-read events arriving in handleEventToCore set transactionChip, which
 * the later DCC calls read to decide whether they must answer the core themselves. clean resets
 * the per-transaction flags and the HAL side.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import pt.sibs.android.hall.AppData;
import pt.sibs.android.hall.ConfigRequest;
import pt.sibs.android.hall.DCCObject;
import pt.sibs.android.hall.DeviceInfoRequest;
import pt.sibs.android.hall.EmvProcessRequest;
import pt.sibs.android.hall.GetHashFileRequest;
import pt.sibs.android.hall.GetPinRequest;
import pt.sibs.android.hall.InitTerminalConfigRequest;
import pt.sibs.android.hall.RKLRequest;
import pt.sibs.android.hall.SaveCertificateRequest;
import pt.sibs.android.hall.SearchCardRequest;
import pt.sibs.android.hall.SendOnlineInfoRequest;

import sibs.pedsdkandroidlib.R;
import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.HalCommunication;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper.AppDataMapper;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper.ConfigRequestMapper;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper.DCCObjectMapper;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper.DeviceInfoRequestMapper;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper.EmvProcessRequestMapper;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper.GetHashFileRequestMapper;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper.GetPinRequestMapper;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper.InitTerminalConfigMapper;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper.RKLRequestMapper;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper.SaveCertificateRequestMapper;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper.SearchCardRequestMapper;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.mapper.SendOnlineInfoRequestMapper;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.CallbacksResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.EventReport;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.AppDataCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ConfigRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ContinueEMVProcessRequest;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCObjectCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DeviceInfoRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DisplayTextRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.EmvProcessRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.EmvProcessResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.EventReportModel;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.GetHashFileRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.GetPinRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.InitTerminalConfigRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.PedMessage2App;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.RKLRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SaveCertificateRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SearchCardRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SelectApplicationRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SendDisplayTextResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SendOnlineInfoRequestCore;

public class HalBusiness implements HardwareBusiness {
    private static final String TAG = "HalBusiness";
    private static final String SUBTYPE = "HAL";

    private final Context mContext;
    private final CallbacksResponse mCallbacksResponse;
    private final HalCommunication halHardwareInterface;
    private final EventReport eventReport;
    private int amountTransaction;
    private boolean isEMVProcess = false;
    /**
     * False after a swipe event and true after a contactless or inserted-card event. Any other
     * event type leaves it unchanged, and clean does not reset it, so it keeps the value from the
     * last card event.
     */
    private boolean transactionChip = false;
    /**
     * While true, searchCard sends no prompt to the app before starting the search. clean sets it
     * back to false.
     */
    private boolean isIssuerResponseCode65;

    /**
     * The EventReport built here reports key events through the same callbacks. The HAL link comes
     * from HalCommunication.getInstance rather than from a new object.
     */
    public HalBusiness(Context context, CallbacksResponse callbacksResponse) {
        mContext = context;
        mCallbacksResponse = callbacksResponse;
        eventReport = new EventReport(callbacksResponse);
        halHardwareInterface = HalCommunication.getInstance(callbacksResponse);
        Logging.log(TAG, "using hardware implementation: " + halHardwareInterface);
    }

    public static void breakingLog(String eventName, String data) {
        data.length();
    }

    /**
     * The runnable is posted to the main looper instead of run inline, so it always executes later
     * on the main thread, even when the caller is already on that thread.
     */
    private void runOnUiThread(Runnable runnable) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }

    /**
     * Answers the core with an EmvProcessResponse carrying the international-card flag and error
     * code 0. The DCC methods call it only when the card was not read by chip or contactless.
     */
    private void setResponseDCCToCore(boolean isInternationalCard) {
        EmvProcessResponse emvProcessResponse = new EmvProcessResponse();
        emvProcessResponse.setInternationalCard(isInternationalCard);
        emvProcessResponse.setErrorTk(0);
        mCallbacksResponse.callbackResponseToCore(JsonBuilder.toJson(emvProcessResponse));
    }

    @Override
    public void cancelTransaction() {
        halHardwareInterface.cancelTransaction();
    }

    /**
     * Restart is checked before cancel, so a request with both flags set takes the
     * foreign-currency path. A request with neither flag falls through to local currency.
     */
    @Override
    public void continueEMVProcess(ContinueEMVProcessRequest request) {
        if (request.isRestartEMV()) {
            processDCCWithForeignCurrency(request.getDccObject());
        } else if (request.isCancelEMV()) {
            cancelTransaction();
        } else {
            processDCCWithLocalCurrency();
        }
    }

    /**
     * The core receives a SendDisplayTextResponse with questionAnswer false before the dialog is
     * shown. The user's choice is then reported as an ENTER or CANCEL key event, and a refusal
     * also cancels the HAL transaction.
     */
    @Override
    public void displayText(DisplayTextRequestCore requestCore) {
        boolean result;
        SendDisplayTextResponse displayTextResponse = new SendDisplayTextResponse();
        displayTextResponse.setQuestionAnswer(false);
        mCallbacksResponse.callbackResponseToCore(JsonBuilder.toJson(displayTextResponse));
        String text = "";
        switch (requestCore.getDisplayTextType()) {
            case DisplayTextRequestCore.CONFIRM_APP_AMOUNT_TRANSACTION:
                String valueTransaction = requestCore.getOptionalString2();
                // The first optional string holds the amount in minor units, so "1250" gives
                // 12.5f. confirm_amount formats that value with the currency from the second
                // optional string, or with the default currency resource when that string is null
                // or empty.
                float amount = Float.valueOf(requestCore.getOptionalString1()) / 100;
                if(valueTransaction == null || valueTransaction.isEmpty()){
                    valueTransaction = mContext.getString(R.string.currency);
                }
                text = mContext.getString(R.string.confirm_amount, amount, valueTransaction);
                break;
            case DisplayTextRequestCore.CONFIRM_APP_AUTHORISATION:
                text = mContext.getString(R.string.confirm_transaction_authorisation);
                break;
        }
        // The key event and the possible cancel follow only after this call has returned the
        // user's decision.
        result = mCallbacksResponse.showDialogToConfirmValueAndAID(text);
        eventReport.sendKeyEvent(result ? EventReport.KEY_ENTER : EventReport.KEY_CANCEL);
        if (!result) halHardwareInterface.cancelTransaction();
    }

    /**
     * The app is told a card is being processed before the HAL starts the swipe DCC step.
     */
    @Override
    public void executeSwipeDCC() {
        PedMessage2App pedMessage2App = new PedMessage2App();
        pedMessage2App.setType(PedMessage2App.PROCESSING_CARD);
        String messageToCoreJson = JsonBuilder.toJson(pedMessage2App);
        mCallbacksResponse.callbackToApp(messageToCoreJson);
        halHardwareInterface.executeSwipeDCC();
    }

    @Override
    public void getStatusKeys() {
        halHardwareInterface.getStatusKeys();
    }

    @Override
    public void handleEventToCore(String eventAction) {
        // When the conversion yields null, the event is dropped and transactionChip keeps its
        // previous value.
        EventReportModel eventReportModel = JsonBuilder.fromJsonConverted(eventAction, EventReportModel.class);
        if (eventReportModel == null) return;
        if (eventReportModel.getEventType() == EventReport.SWIPED_CARD) {
            transactionChip = false;
        } else if (eventReportModel.getEventType() == EventReport.CONTACTLESS_CARD){
            transactionChip = true;
            PedMessage2App message = new PedMessage2App();
            message.setType(PedMessage2App.CTL_READ_SUCCESS);
            message.setMessage("CTL READ SUCCESS");
            mCallbacksResponse.callbackToApp(JsonBuilder.toJson(message));
        } else if(eventReportModel.getEventType() == EventReport.INSERT_CARD){
            transactionChip = true;
        }
    }

    @Override
    public void initConfigTerminal(InitTerminalConfigRequestCore initTerminalConfigRequestCore) {
        Logging.logw("initConfigTerminal", getSubType());
        InitTerminalConfigRequest initTerminalConfigRequest = InitTerminalConfigMapper.map(initTerminalConfigRequestCore);
        halHardwareInterface.initConfigTerminal(initTerminalConfigRequest);
    }

    /**
     * The mapped DCC object goes to the HAL first. Then an AMOUNT message with the converted
     * amount, target currency exponent and alpha code is posted to the main thread. After a swipe
     * (transactionChip false) the core is also answered here with international set to true. After
     * a chip or contactless read, this method sends nothing to the core.
     */
    @Override
    public void processDCCWithForeignCurrency(DCCObjectCore dccObjectCore) {
        DCCObject dccObject = DCCObjectMapper.map(dccObjectCore);
        halHardwareInterface.processDCCWithForeignCurrency(dccObject);

        PedMessage2App pedMessage2App = new PedMessage2App();
        pedMessage2App.setType(PedMessage2App.AMOUNT);
        pedMessage2App.setAmount(dccObjectCore.getResultAmountDouble());
        pedMessage2App.setCurrencyExponent(dccObjectCore.getTargetCurrency().getExponent());
        pedMessage2App.setCurrencyCode(dccObjectCore.getTargetCurrency().getAlphaCode());
        runOnUiThread(() -> mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App)));
        if (!transactionChip) {
            setResponseDCCToCore(true);
        }
    }

    /**
     * Follows the same rule as the foreign-currency path: only a non-chip read gets the direct
     * core answer, here with international set to false.
     */
    @Override
    public void processDCCWithLocalCurrency() {
        halHardwareInterface.processDCCWithLocalCurrency();
        if (!transactionChip) {
            setResponseDCCToCore(false);
        }
    }

    @Override
    public void readCertificate() {
        halHardwareInterface.readCertificate();
    }

    @Override
    public void rkl(RKLRequestCore rklRequestCore) {
        RKLRequest request = RKLRequestMapper.map(rklRequestCore);
        halHardwareInterface.rkl(request);
    }

    @Override
    public void saveCertificate(SaveCertificateRequestCore saveCertificateRequestCore) {
        SaveCertificateRequest request = SaveCertificateRequestMapper.map(saveCertificateRequestCore);
        halHardwareInterface.saveCertificate(request);
    }

    /**
     * Unless the issuer-65 flag is set or the request is a smartphone two-tap retry, the app gets
     * a prompt before the search starts. A contactless error asks for another interface with
     * transaction type 1, and a chip-read error asks for another interface with type 0. Anything
     * else asks for an inserted card. Each prompt that is sent carries one of these three types,
     * and the HAL search starts whether or not a prompt went out.
     */
    @Override
    public void searchCard(SearchCardRequestCore searchCardRequestCore) {
        SearchCardRequest request = SearchCardRequestMapper.map(searchCardRequestCore);
        PedMessage2App pedMessage2App = new PedMessage2App();
        pedMessage2App.setType(PedMessage2App.REPEAT_PROCESS_INIT);

        if (!isIssuerResponseCode65 && !searchCardRequestCore.isRetryProcessWithSmartphone2Tap()) {
            if (request.isErrorContactless()) {
                pedMessage2App.setType(PedMessage2App.TRY_ANOTHER_INTERFACE);
                pedMessage2App.setMessage("only use one card");
                pedMessage2App.setTransactiontype(1);
            } else if (request.isErrorReadChip()) {
                pedMessage2App.setType(PedMessage2App.TRY_ANOTHER_INTERFACE);
                pedMessage2App.setTransactiontype(0);
                pedMessage2App.setMessage("insert Card");
            } else {
                pedMessage2App.setType(PedMessage2App.INSERT_CARD);
                pedMessage2App.setMessage("insert Card");
            }

            pedMessage2App.setSchemeDataList(request.getSchemeDataList());
            String messageToCoreJson = JsonBuilder.toJson(pedMessage2App);
            mCallbacksResponse.callbackToApp(messageToCoreJson);
        }
        halHardwareInterface.searchCard(request);
    }

    /**
     * The app's alert handles the choice of application. Nothing is sent to the HAL here.
     */
    @Override
    public void selectApplication(SelectApplicationRequestCore selectApplicationRequestCore) {
        mCallbacksResponse.showAlertToSelectApplication(selectApplicationRequestCore.getAppDataList());
    }

    /**
     * Only the HAL link gets the new context. mContext, which displayText uses for string
     * resources, keeps the context from construction.
     */
    @Override
    public void setContext(Context context) {
        halHardwareInterface.setContext(context);
    }

    /**
     * isEMVProcess is cleared by each of the non-EMV requests here, from getDeviceInfo through
     * print and sendOnlineInfoResponse. startEMVProcess and selectAppData set it.
     */
    @Override
    public void getDeviceInfo(DeviceInfoRequestCore requestCore) {
        isEMVProcess = false;
        DeviceInfoRequest request = DeviceInfoRequestMapper.map(requestCore);
        halHardwareInterface.getDeviceInfo(request);
    }

    @Override
    public void getHash(GetHashFileRequestCore requestCore) {
        isEMVProcess = false;
        GetHashFileRequest request = GetHashFileRequestMapper.map(requestCore);
        halHardwareInterface.getHash(request);
    }

    @Override
    public void getPin(GetPinRequestCore requestCore) {
        isEMVProcess = false;
        GetPinRequest request = GetPinRequestMapper.map(requestCore);
        halHardwareInterface.getPin(request);
    }

    @Override
    public void loadConfiguration(ConfigRequestCore requestCore) {
        isEMVProcess = false;
        PedMessage2App pedMessage2App = new PedMessage2App();
        ConfigRequest request = ConfigRequestMapper.map(requestCore);
        halHardwareInterface.loadConfiguration(request);
    }

    /**
     * The int comes straight from HalCommunication.print and is returned as it is.
     */
    @Override
    public int print(String data) {
        isEMVProcess = false;
        return halHardwareInterface.print(data);
    }

    /**
     * Marks an EMV run and keeps the transaction amount. It then tells the app a card is being
     * processed, and only after that hands the mapped request to the HAL.
     */
    @Override
    public void startEMVProcess(EmvProcessRequestCore emvProcessRequestCore) {
        isEMVProcess = true;
        amountTransaction = emvProcessRequestCore.getTransactionData().getAmount();
        PedMessage2App pedMessage2App = new PedMessage2App();
        pedMessage2App.setType(PedMessage2App.PROCESSING_CARD);
        String message = JsonBuilder.toJson(pedMessage2App);
        mCallbacksResponse.callbackToApp(message);
        EmvProcessRequest request = EmvProcessRequestMapper.map(emvProcessRequestCore);
        halHardwareInterface.startEMVProcess(request);
    }

    /**
     * Clears the issuer-65 and EMV flags and the HAL state, but not transactionChip, which only
     * the next card event changes.
     */
    @Override
    public void clean() {
        isIssuerResponseCode65 = false;
        isEMVProcess = false;
        halHardwareInterface.clean();
    }

    /**
     * The HAL backend accepts this call and does nothing with it.
     */
    @Override
    public void confirmCardNoResponse() {
    }

    /**
     * The app is shown the chosen application's label as SELECTED_APP before the mapped choice is
     * passed to the HAL.
     */
    @Override
    public void selectAppData(AppDataCore appData) {
        isEMVProcess = true;
        PedMessage2App pedMessage2App = new PedMessage2App();
        pedMessage2App.setType(PedMessage2App.SELECTED_APP);
        pedMessage2App.setMessage(appData.getAppLabel());
        String message = JsonBuilder.toJson(pedMessage2App);
        mCallbacksResponse.callbackToApp(message);
        AppData data = AppDataMapper.map(appData);
        halHardwareInterface.selectAppData(data);
    }

    /**
     * The app message is filled in and sent on the main thread through a post. When this method
     * itself runs on the main thread, the message therefore goes out after the mapped response has
     * already reached the HAL. A retry becomes REPEAT_PREVIOUS_TRANSACTION, with transaction type
     * 0 for a contactless retry and 1 for any other retry type. A non-retry becomes
     * DISMISS_PIN_CONTINUE, and both cases carry the same processing text.
     */
    @Override
    public void sendOnlineInfoResponse(SendOnlineInfoRequestCore sendOnlineInfoRequestCore) {
        isEMVProcess = false;
        PedMessage2App pedMessage2App = new PedMessage2App();
        runOnUiThread(() -> {
            if(sendOnlineInfoRequestCore.isRetryTx()){
                pedMessage2App.setType(PedMessage2App.REPEAT_PREVIOUS_TRANSACTION);
                if(sendOnlineInfoRequestCore.getRetryType() == SendOnlineInfoRequestCore.RETRY_CTLS){
                    pedMessage2App.setTransactiontype(0);
                } else {
                    pedMessage2App.setTransactiontype(1);
                }
            } else {
                pedMessage2App.setType(PedMessage2App.DISMISS_PIN_CONTINUE);
            }
            pedMessage2App.setMessage("A Processar");
            mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App));
        });

        SendOnlineInfoRequest sendOnlineInfoRequest = SendOnlineInfoRequestMapper.map(sendOnlineInfoRequestCore);
        halHardwareInterface.sendOnlineInfoResponse(sendOnlineInfoRequest);
    }

    /**
     * Returns the fixed "HAL" tag, which initConfigTerminal also writes to the log.
     */
    @Override
    public String getSubType() {
        return SUBTYPE;
    }
}
