/*
 * Drives card payments on a terminal SDK for a core component. Requests arriving through
 * PedServicesInterface start work on the card reader, EMV kernel, PIN pad, printer and DUKPT key
 * manager, and the SDK's asynchronous callbacks then carry the transaction forward. Each answer
 * goes to the core as JSON through callbackResponseToCore, while screen hints go to the app
 * through callbackToApp on the main thread. A typical sale runs setContext, _initConfigTerminal,
 * _searchCard, onCardInfo, _startEMVProcess, the kernel callbacks up to onOnlineProc, then
 * _setOnlineInfoResponse and onFinish. The instance fields, several static flags and
 * dorvovanEMVFlowStateEnum, which records the last kernel callback reached, are the shared state
 * that links these steps.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan;

import mpos.core.FileStorage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.common.util.Base64Utils;
import com.dorvovan.common.ByteUtils;
import com.dorvovan.oaf.apiv3.APIProxy;
import com.dorvovan.oaf.apiv3.DeviceEngine;
import com.dorvovan.oaf.apiv3.DeviceInfo;
import com.dorvovan.oaf.apiv3.device.led.LightModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.AlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.OnPinPadInputListener;
import com.dorvovan.oaf.apiv3.device.pinpad.PinKeyboardModeEnum;
import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;
import com.dorvovan.oaf.apiv3.device.reader.CardReader;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.OnCardInfoListener;
import com.dorvovan.oaf.apiv3.emv.CandidateAppInfoEntity;
import com.dorvovan.oaf.apiv3.emv.CapkEntity;
import com.dorvovan.oaf.apiv3.emv.DynamicReaderLimitEntity;
import com.dorvovan.oaf.apiv3.emv.EmvChannelTypeEnum;
import com.dorvovan.oaf.apiv3.emv.EmvDataSourceEnum;
import com.dorvovan.oaf.apiv3.emv.EmvHandler;
import com.dorvovan.oaf.apiv3.emv.EmvOnlineResultEntity;
import com.dorvovan.oaf.apiv3.emv.EmvProcessResultEntity;
import com.dorvovan.oaf.apiv3.emv.EmvTransDataEntity;
import com.dorvovan.oaf.apiv3.emv.EmvTransFlowEnum;
import com.dorvovan.oaf.apiv3.emv.OnEmvProcessListener;
import com.dorvovan.oaf.apiv3.emv.PromptEnum;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.BuildConfig;
import sibs.pedsdkandroidlib.R;
import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.helpers.Latch;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.ByteHelper;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.HexHelper;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.NumericHelper;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.StringHelper;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.TLVHelper;
import sibs.pedsdkandroidlib.framework.payment.data.ApplicationLabelList;
import sibs.pedsdkandroidlib.framework.payment.data.SchemeData;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.SIBSCommonPinPad;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.CallbacksResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.EventReport;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.PedServicesInterface;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.AppDataCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ConfigAidContactlessData;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ConfigAidsContactlessData;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ConfigAidsData;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ConfigRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ConfigResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ContinueEMVProcessRequest;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCSelectedObject;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DeviceInfoRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DeviceInfoResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DisplayTextRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.EmvProcessRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.EmvProcessResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.EmvUtils;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ExecuteDCCResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.GetHashFileRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.GetHashFileResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.GetPinRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.GetPinResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.InitTerminalConfigRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.InitTerminalConfigResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.KeyInfoResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.PedMessage2App;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.RKLRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.RKLResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SaveCertificateRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SaveCertificateResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SearchCardRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SearchCardResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SelectApplicationRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SendDisplayTextResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SendOnlineInfoRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SendOnlineInfoResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.TagValueConfig;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.TransactionData;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.pinpad.IPinPadListener;

import pos.core.CoreRequestManager;

/**
 * One object is the listener for the card search, the EMV process and the PIN pad at once, so
 * every callback reads and writes the same fields that the request methods set.
 */
public class DorvoVanServices implements PedServicesInterface, OnCardInfoListener, OnEmvProcessListener, OnPinPadInputListener, IPinPadListener {

    /**
     * Storage names of the AID and contactless configuration files; _loadConfiguration stores
     * content under the request's filename, and updateConfigs matches these names without regard
     * to case.
     */
    private static final String AID_CFG = "inbas_aid";
    private static final String CONTACTLESS_CFG = "inbas_contactless";
    private static final byte FORCE_CVM_TAP_GAIN = (byte) 0xC0;

    private final EventReport eventReport;
    private final PrinterService printerService;
    private DeviceEngine deviceEngine;
    private CardReader cardReader;
    private byte[] aidSelected;
    private byte[] aidName;
    private EmvHandler emvHandler;
    private EmvTransDataEntity emvTransDataEntity;
    private boolean isAuthenticationBySignature;
    private boolean isAuthenticationByPin;
    private boolean isCancelByUser;
    /**
     * True while the kernel has not yet received the host reply; _BuilderOnFinish then builds an
     * EmvProcessResponse, otherwise a SendOnlineInfoResponse. _setOnlineInfoResponse clears it
     * before handing the reply to the kernel.
     */
    private boolean isEMVProcess;
    /**
     * Created by _initConfigTerminal, and again by showInputPin for a standalone PIN with a given
     * text; resetVariables sets it to null, so key, certificate, PIN and track encryption calls
     * need a new init after setContext.
     */
    private DUKPTManager dukptManager;
    /**
     * PIN key serial number, read in showInputPin just before an online PIN entry and sent beside
     * the PIN block.
     */
    private byte[] pinKsn;
    /**
     * Encrypted PIN block returned by the pad in onInputResult; onOnlineProc and
     * _sendInfoPinToCore send it as hex.
     */
    private byte[] pinPad;
    /**
     * Taken from the host reply; while true, _searchCard skips its insert-card notice.
     */
    private boolean isRetryTx;
    private String amountTransaction_s;
    private int amountTransaction;
    private HashSet<CardSlotTypeEnum> slotTypes;
    /**
     * Static, so it is shared by every instance; holds the slot of the accepted card, decides
     * isTransactionChip and isTransactionContactless, and is the slot the removal watcher polls.
     */
    private static CardSlotTypeEnum mExistSlot;
    /**
     * Static; false after a contactless read, so removeCard shows no removal prompts unless asked,
     * and failed results mark errorContactless.
     */
    private static boolean usedChipOrSwipe = true;

    public List<SchemeData> schemeDataList;
    /**
     * Set after chip results -8012 or -8014; while true, onCardInfo accepts a swiped card whose
     * service code starts with 2 or 6 instead of treating it as fallback.
     */
    private boolean useStripe = false;
    private int timeout;
    private CardInfoEntity cardInfo;

    /**
     * One-based position of the chosen application in the kernel's candidate list, kept so that a
     * DCC restart in onSelApp picks the same application without asking again.
     */
    public int oldPosition = -1;
    public  EmvProcessResponse emvProcessResponse = null;
    /**
     * Last kernel callback reached; _clean and _continueEMVProcess choose how to release the
     * waiting kernel from it, and the Cancel value makes onFinish return at once.
     */
    private DorvovanEMVFlowStateEnum dorvovanEMVFlowStateEnum;

    /**
     * Static; when true, onInputResult answers the core directly with a GetPinResponse instead of
     * passing the PIN to the kernel.
     */
    private static boolean isStandaloneRequestPin;
    private String pwdText;
    public TransactionData transactionData = null;
    private List<String> requestedTags;
    /**
     * Static; true once the user picked an application, which lets onConfirmCardNo skip the
     * confirmation popup.
     */
    private static boolean userSelectedAID;

    /**
     * Failure marks from the previous attempt; _searchCard uses them to ask for another interface,
     * the contactless mark taking precedence.
     */
    private boolean errorReadChip = false;
    private boolean errorContactless = false;
    private Context mContext;
    private final CallbacksResponse mCallbacksResponse;
    /**
     * Released by the removal watcher thread when the chip card leaves the slot, and awaited by
     * removeCard. resetVariables replaces both latches so that a value from an earlier transaction
     * is not reused.
     */
    private Latch<Boolean> latchRemovedCard = new Latch<>();
    /**
     * Carries the chosen position from showAlertToSelectApplication back to showPopupToConfirmAID.
     */
    private Latch<Integer> latchConfirmAID = new Latch<>();
    /**
     * True when the host asked for a contactless retry; suppresses the UPDATING notice in
     * updateConfigs and _readCertificate.
     */
    private boolean isTapAgain = false;
    /**
     * Cleared when the removal watcher starts and set by onFinish; if the card is pulled while it
     * is still false, the watcher reports a generic error and cancels the kernel.
     */
    private boolean transactionFinished;
    public  ConfigAidsContactlessData configAidsContactlessData = null;
    private DCCSelectedObject dccSelectedObject = null;
    private CardInfoContext cardInfoContext = null;
    private boolean isDCC = false;
    private boolean isShowAlertToSelectAplicationStarted = false;
    private BroadcastReceiver mReceiver;
    /**
     * Negative codes sent to the core in errorTk in place of kernel results; the mapping from
     * kernel codes is in _BuilderOnFinish.
     */
    private static final int FALLBACKCODE__USE_ALL_TYPE = -995;
    private static final int FALLBACK_CODE = -998;
    private static final int GENERIC_ERROR_CODE = -999;
    private static final int SMARTPHONE_2TAP = -997;
    private static final int TXS_CTL_USE_ICC = -994;
    private static final int DETECTED_MULTICARD_CODE = -996;
    private static final int TRM_GET_PIN = -992;


    private static final int REFUSED_BY_CARD = -1001;
    private static final int TERMINATED_BY_PED = -1002;
    private static final int REFUSED_BY_CARD_OFFLINE = -1003;
    /**
     * Static; lets onMultipleCards notify the app only once per card search, and _searchCard
     * clears it.
     */
    private static boolean multipleCardsBarrier;
    private static boolean doRevert;
    /**
     * Set when PIN entry ends with -7003; passed to the kernel and reported in the online and PIN
     * responses.
     */
    public boolean isPinBypass;

    /**
     * Allows one success beep per contactless transaction; the first beep clears it and
     * resetVariables restores it.
     */
    public boolean canBeep = true;
    private SIBSCommonPinPad sibsPinPad;
    /**
     * Shared notification object; lambdas posted with runOnUiThread read this field's type and
     * message when they run, not when they are posted, so a change made in between is what gets
     * sent.
     */
    private PedMessage2App pedMessage2App = new PedMessage2App();
    private final ManagerHardware managerHardware;
    private final String TAG = "DorvoVanServices | Events";


    /**
     * Takes the device engine from ApplicationLib, so it must exist before construction; the
     * hardware manager comes from ManagerHardware.getInstance with the engine's LED driver and
     * beeper.
     */
    public DorvoVanServices(Context mContext, CallbacksResponse mCallbacksResponse) {
        this.mContext = mContext;
        this.mCallbacksResponse = mCallbacksResponse;
        this.eventReport = new EventReport(mCallbacksResponse);
        this.deviceEngine = ApplicationLib.deviceEngine;
        this.managerHardware = ManagerHardware.getInstance(deviceEngine.getLEDDriver(), deviceEngine.getBeeper());
        this.printerService = new PrinterService(deviceEngine, mCallbacksResponse);
    }

    /**
     * Aborts whatever is running. The state moves to Cancel before a pending online request is
     * answered with -6, so the onFinish that follows returns without building a result; then the
     * kernel process and card search stop and the LEDs return to the idle loop.
     */
    @Override
    public void _clean() {
        Logging.logw(TAG, "_clean: dorvovanEMVFlowStateEnum = " + dorvovanEMVFlowStateEnum);
        isEMVProcess = false;

        if (dorvovanEMVFlowStateEnum == DorvovanEMVFlowStateEnum.onOnlineProc){
            dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.Cancel;

            this.emvHandler.onSetOnlineProcResponse(-6,null);
        }

        if (this.emvHandler != null) {
            this.emvHandler.emvProcessCancel();
        }

        if (this.cardReader != null){
            this.cardReader.stopSearch();
        }

        if (this.managerHardware != null) {
            this.managerHardware.startloopIdleLed();
        }
    }

    /**
     * Shows a confirmation dialog for the amount or for the authorisation. The core gets a reply
     * with questionAnswer false before the dialog appears; the user's choice then travels as a key
     * event, and a refusal answers the kernel's pending online request with -1.
     */
    @Override
    public void _displayText(DisplayTextRequestCore displayTextRequestCore) {
        String amountMessage;
        boolean result;
        SendDisplayTextResponse displayTextResponse = new SendDisplayTextResponse();
        displayTextResponse.setQuestionAnswer(false);
        mCallbacksResponse.callbackResponseToCore(JsonBuilder.toJson(displayTextResponse));

        switch (displayTextRequestCore.getDisplayTextType()) {
            case DisplayTextRequestCore.CONFIRM_APP_AMOUNT_TRANSACTION:
                // The first optional string holds the amount in cents, so "1250" gives 12.5 for
                // the format string; a null or empty second string falls back to the currency
                // resource.
                float valuerAmount = Float.valueOf(displayTextRequestCore.getOptionalString1()) / 100;
                String currency =  displayTextRequestCore.getOptionalString2() != null && !displayTextRequestCore.getOptionalString2().isEmpty() ? displayTextRequestCore.getOptionalString2() : mContext.getString(R.string.currency);
                amountMessage = mContext.getString(R.string.confirm_amount, valuerAmount, currency);
                break;

            case DisplayTextRequestCore.CONFIRM_APP_AUTHORISATION:
                amountMessage = mContext.getString(R.string.confirm_transaction_authorisation);
                break;

            default:
                amountMessage = "";
                break;
        }

        // Blocks this thread until the user answers; pulling a chip card dismisses the dialog from
        // the watcher thread.
        result = mCallbacksResponse.showDialogToConfirmValueAndAID(amountMessage);

        eventReport.sendKeyEvent(result ? EventReport.KEY_ENTER : EventReport.KEY_CANCEL); // event pressed CONFIRMATION

        if (!result) {
            this.emvHandler.onSetOnlineProcResponse(-1, null);
        }
    }

    /**
     * Answers a DCC request for a swiped card with the selected application, the DUKPT-encrypted
     * track 2, the requested kernel tags and the amount, then tells the app the card is being
     * processed. It relies on cardInfo set by onCardInfo.
     */
    @Override
    public void _executeSwipeDCC() {
        ExecuteDCCResponse executeDCCResponse = new ExecuteDCCResponse();

        if (this.aidSelected != null) {
            executeDCCResponse.setAid(HexHelper.toHexString(this.aidSelected));
        }
        if (this.aidName != null) {
            executeDCCResponse.setApplicationLabel(HexHelper.toHexString(this.aidName));
        }

        if (this.cardInfo.isTk2Valid() && this.cardInfo.getTk2() != null && !this.cardInfo.getTk2().isEmpty()) {
            // Track 2 is framed with the ';' start and '?' end sentinels and wrapped as a TLV
            // before encryption.
            byte[] packagetk2 = ByteHelper.toBytes(";" + this.cardInfo.getTk2() + "?");
            byte[] data = TLVHelper.writeTLV(AuxTags.DORVOVAN_EQ_TRACK2_TAG, packagetk2);
            executeDCCResponse.setEncryptedTk2(HexHelper.toHexString(dukptManager.encrypt(data)));
            executeDCCResponse.setKsn(HexHelper.toHexString(dukptManager.getKSN()));
            executeDCCResponse.setCardNO(this.cardInfo.getCardNo());
            executeDCCResponse.setTk2(this.cardInfo.getTk2());
        }

        executeDCCResponse.setTlvs(loadTags());
        executeDCCResponse.setAmount(amountTransaction);

        if (this.cardInfo != null && this.cardInfo.getServiceCode() != null) {
            executeDCCResponse.setServiceCode(this.cardInfo.getServiceCode());
        }

        String json = JsonBuilder.toJson(executeDCCResponse);

        mCallbacksResponse.callbackResponseToCore(json);
        runOnUiThread(() -> {
            this.pedMessage2App.setType(PedMessage2App.PROCESSING_CARD);
            this.mCallbacksResponse.callbackToApp(JsonBuilder.toJson(this.pedMessage2App));
        });
    }

    /**
     * When isAuthenticationBySignature is true, the core gets a PIN response with code 0 and no
     * PIN. Otherwise the requested tags and the standalone flag are stored for onInputResult and
     * the PIN pad opens on the main thread.
     */
    @Override
    public void _getPin(GetPinRequestCore getPinRequest) {
        Logging.logw(TAG, "_getPin:");
        if (isAuthenticationBySignature) {
            _sendInfoPinToCore(0);
            return;
        }
        isEMVProcess = false;
        boolean isOnlinePin = getPinRequest.isOnlinePin();
        String ctif = getPinRequest.getTextToCif();

        requestedTags = getPinRequest.getTags();
        isStandaloneRequestPin = getPinRequest.isStandaloneRequestPin();

        runOnUiThread(() -> showInputPin(isOnlinePin, ctif));
    }

    /**
     * Needs dukptManager, so it works only after _initConfigTerminal.
     */
    @Override
    public void _getStatusKeys() {
        String response = JsonBuilder.toJson(dukptManager.getStatusKeys());
        mCallbacksResponse.callbackResponseToCore(response);
    }

    /**
     * Prepares the kernel for one application ID: fetches the engine again, takes that ID's EMV
     * handler, applies the hex terminal configuration, builds the DUKPT manager and parses the
     * stored contactless file into memory, then replies with code 0. updateConfigs also calls it
     * for a file named terminal, using the ID App1.
     */
    @Override
    public void _initConfigTerminal(InitTerminalConfigRequestCore initTerminalConfigRequest) {
        deviceEngine = APIProxy.getDeviceEngine(mContext);

        Logging.logw(TAG, "_initConfigTerminal");

        String appID = initTerminalConfigRequest.getApplicationID();
        emvHandler = deviceEngine.getEmvHandler(appID);

        managerHardware.stoploopIdleLed();
        managerHardware.onoffBlueLed(true);

        userSelectedAID = false;

        // The stored AID file is applied only when the kernel holds no AIDs, so lists already
        // loaded through _loadConfiguration are kept.
        if (emvHandler.getAidListNum() <= 0) {
            reloadAIDS();
        }

        emvHandler.initTermConfig(ByteHelper.hexStringToByteArray(initTerminalConfigRequest.getCnfgValuesHexString()));

        dukptManager = new DUKPTManager(deviceEngine.getPinPad());

        loadToMemoryContactlessConfiguration();

        InitTerminalConfigResponse configResponseCore = new InitTerminalConfigResponse();
        configResponseCore.setCode(0);
        String response = JsonBuilder.toJson(configResponseCore);
        mCallbacksResponse.callbackResponseToCore(response);
    }

    /**
     * Applies the content first and then stores it under the same name; a null request is answered
     * with code -1 and nothing is stored.
     */
    @Override
    public void _loadConfiguration(ConfigRequestCore configRequestCore) {
        Logging.logw(TAG, "_loadConfiguration");
        isEMVProcess = false;
        int code = 0;
        if (configRequestCore != null) {
            updateConfigs(configRequestCore.getFilename(), configRequestCore.getContent());
            FileStorage.instance.saveFile(configRequestCore.getFilename(), "");
            FileStorage.instance.saveFile(configRequestCore.getFilename(), configRequestCore.getContent());
        } else {
            code = -1;
        }

        ConfigResponse configResponseCore = new ConfigResponse();
        configResponseCore.setCode(code);
        String response = JsonBuilder.toJson(configResponseCore);
        mCallbacksResponse.callbackResponseToCore(response);
    }

    /**
     * Key injection is done by the DUKPT manager; the reply lists the key information it returns.
     */
    @Override
    public void _rkl(RKLRequestCore rklRequestCore) {
        List<KeyInfoResponse> keyInfoList = dukptManager.injectKeys(rklRequestCore);

        RKLResponse rklResponse = new RKLResponse();
        rklResponse.setKeyInfoResponse(keyInfoList);
        String response = JsonBuilder.toJson(rklResponse);
        mCallbacksResponse.callbackResponseToCore(response);
    }

    /**
     * The certificate arrives Base64-encoded and is decoded with default flags before saving; the
     * manager's code is returned as is.
     */
    @Override
    public void _savecertificate(SaveCertificateRequestCore saveCertificateRequestCore) {
        SaveCertificateResponse saveCertificateResponse = new SaveCertificateResponse();
        byte[] cert = Base64.decode(saveCertificateRequestCore.getCertificate(), Base64.DEFAULT);
        saveCertificateResponse.setCode(dukptManager.saveCertificate(cert));
        String response = JsonBuilder.toJson(saveCertificateResponse);
        mCallbacksResponse.callbackResponseToCore(response);
    }

    /**
     * Starts an asynchronous search over the allowed slots and replies at once with a placeholder
     * result (empty AID and label, RF slot, error 0); the actual card arrives through onCardInfo,
     * which repeats the search with the same slots and timeout after a rejected read.
     */
    @Override
    public void _searchCard(SearchCardRequestCore searchCardRequestCore) {
        Logging.logw(TAG, "_searchCard");
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.none;
        this.cardReader = ApplicationLib.getCardReader();
        this.schemeDataList = searchCardRequestCore.getSchemeDataList();

        slotTypes = new HashSet<>();

        if (searchCardRequestCore.isContactless()) slotTypes.add(CardSlotTypeEnum.RF);
        if (searchCardRequestCore.isChipAllowed()) {
            slotTypes.add(CardSlotTypeEnum.ICC1);
        }
        if (searchCardRequestCore.isMagStrpAllowed()) {
            slotTypes.add(CardSlotTypeEnum.SWIPE);
        }

        this.timeout = searchCardRequestCore.getTimeout();
        cardReader.searchCard(slotTypes, this.timeout, this);
        // Cleared after the search starts, so one multiple-card notice is allowed per search.
        multipleCardsBarrier = false;

        SearchCardResponse searchCardResponse = new SearchCardResponse();
        searchCardResponse.setAid("");
        searchCardResponse.setApplicationLabel("");
        searchCardResponse.setCardSlotType(CardSlotTypeEnum.RF.ordinal());
        searchCardResponse.setError(0);
        String response = JsonBuilder.toJson(searchCardResponse);
        mCallbacksResponse.callbackResponseToCore(response);

        // The posted lambda reads the error flags when it runs: a failed contactless read asks for
        // another interface with transaction type 1, a failed chip read with type 0, and otherwise
        // the app is asked to insert a card.
        if (!isRetryTx && !searchCardRequestCore.isRetryProcessWithSmartphone2Tap()) {
            PedMessage2App pedMessage2App = new PedMessage2App();
            pedMessage2App.setType(PedMessage2App.REPEAT_PROCESS_INIT);

            runOnUiThread(() -> {
                if (this.errorContactless) {
                    pedMessage2App.setType(PedMessage2App.TRY_ANOTHER_INTERFACE);
                    pedMessage2App.setMessage("only use one card");
                    pedMessage2App.setTransactiontype(1);
                } else if (this.errorReadChip) {
                    pedMessage2App.setType(PedMessage2App.TRY_ANOTHER_INTERFACE);
                    pedMessage2App.setTransactiontype(0);
                    pedMessage2App.setMessage("insert Card");
                } else {
                    pedMessage2App.setType(PedMessage2App.INSERT_CARD);
                    pedMessage2App.setMessage("insert Card");
                }
                pedMessage2App.setSchemeDataList(schemeDataList);
                mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App));
            });
        }
    }

    /**
     * Receives the candidate list that onSelApp sent to the core and shows the selection dialog;
     * passing true sends the chosen position straight to the kernel.
     */
    @Override
    public void _selectApplication(SelectApplicationRequestCore selectApplicationRequestCore) {
        Logging.logw(TAG, "_selectApplication");
        isEMVProcess = true;
        showAlertToSelectApplication(selectApplicationRequestCore.getAppDataList(), true);
    }

    /**
     * Hands the host reply to the kernel. isEMVProcess is cleared first so that the following
     * onFinish builds a SendOnlineInfoResponse. A contactless retry (RETRY_CTLS) is shown with
     * transaction type 0 and any other retry with type 1. Field 55 is passed only when non-empty,
     * and the kernel is always answered with code 0.
     */
    @Override
    public void _setOnlineInfoResponse(SendOnlineInfoRequestCore sendOnlineInfoRequest) {
        Logging.logw(TAG, "_setOnlineInfoResponse");

        managerHardware.setAllLed(true);

        isEMVProcess = false;

        EmvOnlineResultEntity emvOnlineResultEntity = new EmvOnlineResultEntity();
        emvOnlineResultEntity.setAuthCode(sendOnlineInfoRequest.getAuthCode());
        emvOnlineResultEntity.setRejCode(sendOnlineInfoRequest.getRejCode());
        isRetryTx = sendOnlineInfoRequest.isRetryTx();
        isTapAgain = sendOnlineInfoRequest.getRetryType() == SendOnlineInfoRequestCore.RETRY_CTLS;
        runOnUiThread( () ->  {
            if (isRetryTx) {
                pedMessage2App.setType(PedMessage2App.REPEAT_PREVIOUS_TRANSACTION);
                if (isTapAgain)
                    pedMessage2App.setTransactiontype(0);
                else
                pedMessage2App.setTransactiontype(1);
            } else {
                pedMessage2App.setType(PedMessage2App.DISMISS_PIN_CONTINUE);
            }
            pedMessage2App.setMessage("A Processar");
            mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App));
        });

        if (sendOnlineInfoRequest.getField55() != null && !sendOnlineInfoRequest.getField55().isEmpty()) {
            emvOnlineResultEntity.setRecvField55(ByteUtils.hexString2ByteArray(sendOnlineInfoRequest.getField55()));
        }

        emvHandler.onSetOnlineProcResponse(0, emvOnlineResultEntity);

        Logging.logw(TAG, "_setOnlineInfoResponse: DONE");

    }

    /**
     * Runs the EMV kernel for the card found in onCardInfo, which must have created
     * emvTransDataEntity, with emvHandler set by _initConfigTerminal. IDs and the amount are
     * left-padded with zeros, an amount of 1250 becoming 000000001250. emvProcess returns a code
     * that is only logged; the flow continues in the kernel callbacks.
     */
    @Override
    public void _startEMVProcess(EmvProcessRequestCore emvProcessRequestCore) {

        emvHandler.setTlv(AuxTags.CONFIG_EMV_PROCESS_TAG, new byte[]{(byte) 0xFA, 0x03});

        emvHandler.setTlv(AuxTags.TRANSACTION_TYPE_TAG, new byte[]{0x00});

        this.transactionData = emvProcessRequestCore.getTransactionData();
        isEMVProcess = true;
        emvTransDataEntity.setTermId(leftPad(this.transactionData.getTerminalID(), 8, '0'));
        emvTransDataEntity.setMerId(leftPad(this.transactionData.getMerchantID(), 15, '0'));
        emvTransDataEntity.setTransDate(new SimpleDateFormat("", Locale.getDefault()).format(new Date()));
        emvTransDataEntity.setTransTime(new SimpleDateFormat("", Locale.getDefault()).format(new Date()));
        emvTransDataEntity.setTraceNo(leftPad(this.transactionData.getTransactionID(), 8, '0'));

        this.amountTransaction = this.transactionData.getAmount();
        String amount = String.valueOf(amountTransaction);

        this.amountTransaction_s = leftPad(amount, 12, '0');
        emvTransDataEntity.setTransAmt(amountTransaction_s);
        emvTransDataEntity.setCashbackAmt("000000000000");

        emvHandler.setTlv(ByteHelper.toBytes(""), "000000000000".getBytes());

        // With a DCC choice the selected amount replaces the local one, and the numeric currency
        // code text is parsed as an integer and encoded by NumericHelper.toBcd into 2 bytes for
        // both the reference and the transaction currency tag.
        if (isDCC && dccSelectedObject != null) {

            amount = String.valueOf(dccSelectedObject.getSelectedAmount());
            this.amountTransaction_s = leftPad(amount, 12, '0');
            emvTransDataEntity.setTransAmt(amountTransaction_s);
            emvHandler.setTlv(AuxTags.TRANSACTION_REFERENCE_CURRENCY_CODE_TAG, NumericHelper.toBcd(Integer.parseInt(dccSelectedObject.getSelectedCurrencyCode()), 2));
            emvHandler.setTlv(AuxTags.TRANSACTION_CURRENCYCODE_TAG, NumericHelper.toBcd(Integer.parseInt(dccSelectedObject.getSelectedCurrencyCode()), 2));
        }

        emvTransDataEntity.setB9C((byte) 0x00);

        requestedTags = emvProcessRequestCore.getTags();

        runOnUiThread(() -> {
            pedMessage2App.setType(PedMessage2App.PROCESSING_CARD);
            mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App));
        });

        // Set before emvProcess so that a callback arriving during the call already sees this
        // state.
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.startEmvProcess;

        int retCode = this.emvHandler.emvProcess(emvTransDataEntity, this);
        Logging.logw("", "_startEMVProcess " + retCode);

    }

    /**
     * Reads the final AID from the kernel and matches its hex form against a fixed text; no AID
     * gives false.
     */
    public boolean isPayPass() {
        boolean isPayPassTransaction = false;
        byte[] aid = emvHandler.getTlv(AuxTags.AID_TAG, EmvDataSourceEnum.FROM_KERNEL);
        if (aid != null) {
            isPayPassTransaction = HexHelper.toHexString(aid).contains("");
        }
        return isPayPassTransaction;
    }

    /**
     * Same AID check, but true only for a contactless read.
     */
    public boolean isPayWave() {
        boolean isPayPassTransaction = false;
        byte[] aid = emvHandler.getTlv(AuxTags.AID_TAG, EmvDataSourceEnum.FROM_KERNEL);
        if (aid != null) {
            isPayPassTransaction = HexHelper.toHexString(aid).contains("") && isTransactionContactless();
        }
        return isPayPassTransaction;
    }

    /**
     * With no slot recorded (null after resetVariables) this returns true, since null is neither
     * RF nor SWIPE.
     */
    public boolean isTransactionChip() {
        return !isTransactionContactless() && (mExistSlot != CardSlotTypeEnum.SWIPE);
    }

    public boolean isTransactionContactless() {
        return mExistSlot == CardSlotTypeEnum.RF;
    }

    /**
     * Only contactless reads are handled: the first in-memory contactless configuration whose AID
     * is contained in the selected AID (uppercase hex) has its tags written into the kernel, then
     * the kernel is told to go on and the app hears of the successful read. Without a match the
     * kernel keeps its own values.
     */
    @Override
    public void onAfterFinalSelectedApp() {
        Logging.logw(TAG, "onAfterFinalSelectedApp");
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.onAfterFinalSelectedApp;

        if (mExistSlot == CardSlotTypeEnum.RF) {
            doRevert = false;
            byte[] aid = emvHandler.getTlv(AuxTags.AID_TAG, EmvDataSourceEnum.FROM_KERNEL);
            if (aid != null) {
                ConfigAidContactlessData config = null;
                final String aidSelected = ByteUtils.byteArray2HexString(aid).toUpperCase();
                if (configAidsContactlessData != null) {
                    for (ConfigAidContactlessData tempConfig : configAidsContactlessData.getAidContactlessDataArray()) {
                        if (aidSelected.contains(tempConfig.getAid())) {
                            config = tempConfig;
                            break;
                        }
                    }
                }
                if (config != null) {
                    configurationTerminal(config);
                }
            }
            emvHandler.onSetAfterFinalSelectedAppResponse(true);
            if (isTransactionContactless()) {
                managerHardware.setAllLed(true);
                pedMessage2App = new PedMessage2App();
                pedMessage2App.setType(PedMessage2App.CTL_READ_SUCCESS);
                pedMessage2App.setMessage("CTL READ SUCCESS");
                runOnUiThread( () ->  {
                    mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App));
                });
            }
        }
    }

    /**
     * The kernel asks for a PIN: the first call in a contactless transaction beeps once, the LEDs
     * switch to blue only, and a single posted task first sends the application label and then
     * opens the PIN pad, so the app receives them in that order.
     */
    @Override
    public void onCardHolderInputPin(boolean isOnlinePin, int leftTimes) {
        Logging.logw(TAG, "onCardHolderInputPin:");
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.onCardHolderInputPin;
        if (isTransactionContactless() && canBeep) {
            managerHardware.simpleBeep();
            canBeep = false;
        }
        managerHardware.setAllLed(false);
        managerHardware.setLed(LightModeEnum.BLUE);
        String aidLabel = StringHelper.toString(resolveApplicationName());
        PedMessage2App pedMessage2App = new PedMessage2App();
        pedMessage2App.setType(PedMessage2App.SELECTED_APP);
        pedMessage2App.setMessage(aidLabel);

        runOnUiThread(() -> {
            mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App));
            showInputPin(isOnlinePin, "");
        });
    }

    /**
     * Handles a card found by the search. A DCC restart goes straight back into _startEMVProcess
     * with the saved transaction data and tags. An accepted card sets the slot and a fresh
     * EmvTransDataEntity: contactless uses the quick flow with dynamic reader limits, chip and
     * swipe use the full ICC flow, and an inserted chip starts the removal watcher. A fallback
     * swipe, a non-zero code or a null entity restarts the search.
     */
    @Override
    public void onCardInfo(int retCode, CardInfoEntity cardInfoEntity) {
        Logging.logw(TAG, "onCardInfo");

        isEMVProcess = false;
        if (this.isDCC) {
            EmvProcessRequestCore emvProcessRequestCore = new EmvProcessRequestCore();
            emvProcessRequestCore.setTransactionData(this.transactionData);
            emvProcessRequestCore.setTags(requestedTags);
            _startEMVProcess(emvProcessRequestCore);
            return;
        }

        boolean isfallback = false;
        if (cardInfoEntity != null && cardInfoEntity.getServiceCode() != null && !cardInfoEntity.getServiceCode().isEmpty()) {
            Logging.logw(TAG, "onCardInfo case1");
            // Example: service code 201 swiped with useStripe false gives 2, so isfallback is true
            // and the read is rejected; once a chip result -8012 or -8014 has set useStripe, the
            // same swipe is accepted.
            int serviceCode = Character.getNumericValue(cardInfoEntity.getServiceCode().charAt(0));
            if (!useStripe) {
                if ((cardInfoEntity.getCardExistslot() == CardSlotTypeEnum.SWIPE) && ((serviceCode == 2) || (serviceCode == 6))) {
                    isfallback = true;
                }
                errorReadChip = false;
            }
        }
        if ((retCode == 0) && (cardInfoEntity != null) && (!isfallback || errorReadChip)) {
            Logging.logw(TAG, "onCardInfo case2");
            errorReadChip = false;
            this.emvTransDataEntity = new EmvTransDataEntity();
            mExistSlot = cardInfoEntity.getCardExistslot();
            this.cardInfo = cardInfoEntity;
            if (cardInfoEntity.getCardExistslot() == CardSlotTypeEnum.RF) {
                usedChipOrSwipe = false;
                emvTransDataEntity.setProcType(EmvTransFlowEnum.QPASS);
                emvTransDataEntity.setChannelType(EmvChannelTypeEnum.FROM_PICC);
                this.setPaywaveDrl();
                this.eventReport.sendEventContactlessCard(0);

            } else {
                usedChipOrSwipe = true;
                emvTransDataEntity.setProcType(EmvTransFlowEnum.FULL);
                emvTransDataEntity.setChannelType(EmvChannelTypeEnum.FROM_ICC);
                emvTransDataEntity.setIsSupportEC(true);
                emvTransDataEntity.setIsSupportCDCVM(true);

                if (cardInfoEntity.getCardExistslot() == CardSlotTypeEnum.ICC1) {
                    eventReport.sendEventInsertCard(0);
                    verifyRemovedCard();
                } else if (cardInfoEntity.getCardExistslot() == CardSlotTypeEnum.SWIPE) {
                    eventReport.sendEventSwipedCard(0);

                }
            }
        } else {
            Logging.logw(TAG, "onCardInfo case2 else");
            PedMessage2App pedMessage2App = new PedMessage2App();
            pedMessage2App.setType(PedMessage2App.REPEAT_PROCESS_INIT);
            pedMessage2App.setMessage("Insira/Encoste o cart\u00e3o");
            pedMessage2App.setSchemeDataList(this.schemeDataList);
            runOnUiThread( () ->  mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App)));
            // A new reader is taken from the engine and the search repeats with the last slots and
            // timeout.
            this.cardReader = deviceEngine.getCardReader();
            cardReader.searchCard(slotTypes, this.timeout, this);
        }
    }

    /**
     * Certificate checks are always accepted.
     */
    @Override
    public void onCertVerify(String str1, String str2) {
        Logging.logw(TAG, "ERROR onCertVerify");
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.onCertVerify;
        this.emvHandler.onSetCertVerifyResponse(true);
    }

    /**
     * The kernel asks to confirm the card number. For a chip card, unless BuildConfig.isPL is true
     * or the user already picked an application, the resolved label is confirmed in a popup, and a
     * cancel (-1) stops the kernel. For a non-contactless card where isInternationalCard is true
     * outside a DCC restart, the card data goes to the core flagged as international and the
     * kernel is left waiting until _continueEMVProcess restarts, cancels or confirms. All other
     * cases confirm at once.
     */
    @Override
    public void onConfirmCardNo(CardInfoEntity cardInfoEntity) {
        Logging.logw(TAG, "onConfirmCardNo");
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.onConfirmCardNo;
        cardInfo = cardInfoEntity;


        boolean isTransactionChip = isTransactionChip();
        if (!BuildConfig.isPL && !userSelectedAID && isTransactionChip && showPopupToConfirmAID() == -1) {
            emvHandler.onSetConfirmCardNoResponse(false);
            return;
        }

        if (!isTransactionContactless()) {
            _getCardInfoContext();
            if (!isDCC && isInternationalCard(cardInfoContext.getAidSelected())) {
                if (emvProcessResponse == null) {
                    emvProcessResponse = new EmvProcessResponse();
                }

                emvProcessResponse.setTlvs(cardInfoContext.getTags());
                emvProcessResponse.setInternationalCard(true);
                emvProcessResponse.setAid(cardInfoContext.getAidSelected());
                emvProcessResponse.setApplicationLabel(cardInfoContext.getAidName());
                emvProcessResponse.setErrorTk(0);

                if (!cardInfoContext.getTk1().isEmpty()) {
                    emvProcessResponse.setTk1(cardInfoContext.getTk1());
                }
                emvProcessResponse.setCardNO(cardInfoContext.getCardNo());
                emvProcessResponse.setTk2(cardInfoContext.getTk2());
                emvProcessResponse.setKsn(HexHelper.toHexString(dukptManager.getKSN()));

                emvProcessResponse.setICC(cardInfoContext.getICC());
                emvProcessResponse.setAmount(amountTransaction);

                String json = JsonBuilder.toJson(emvProcessResponse);
                mCallbacksResponse.callbackResponseToCore(json);

                return;
            }
        }
        emvHandler.onSetConfirmCardNoResponse(true);
    }

    /**
     * Always answers true.
     */
    @Override
    public void onConfirmEcSwitch() {
        Logging.logw(TAG, "onConfirmEcSwitch");
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.onConfirmEcSwitch;
        this.emvHandler.onSetConfirmEcSwitchResponse(true);
    }

    /**
     * Ends a kernel run. The screen-off receiver is released first, and a Cancel state set by
     * _clean skips the rest. A DCC restart starts the card search again, so the next onCardInfo
     * re-enters EMV with the chosen amount. Otherwise the chip decision is taken before the
     * response is built, a failed contactless run double-beeps, and the response from
     * _BuilderOnFinish goes to the core before cardInfo is cleared.
     */
    @Override
    public void onFinish(int retCode, EmvProcessResultEntity emvProcessResultEntity) {
        Logging.logw(TAG, "onFinish: retCode = "+ retCode + " | dorvovanEMVFlowStateEnum = " + dorvovanEMVFlowStateEnum);
        disableBroadCastScreenOff();

        if (dorvovanEMVFlowStateEnum == DorvovanEMVFlowStateEnum.Cancel)
            return;

        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.onFinish;

        if (this.isDCC) {
            runOnUiThread( () -> cardReader.searchCard(this.slotTypes, this.timeout, this));
            return;
        }

        managerHardware.setAllLed(false);

        boolean isTransactionChip = isTransactionChip();
        // Marks the end for the removal watcher thread, so pulling the card from now on sends no
        // second error.
        transactionFinished = true;

        if (retCode != 0 && isTransactionContactless() && canBeep) {
            managerHardware.doubleBeep();
        }

        String response = _BuilderOnFinish(retCode, emvProcessResultEntity, isTransactionChip);
        this.mCallbacksResponse.callbackResponseToCore(response);
        managerHardware.finishParty();
        managerHardware.finishBeep();
        cardInfo = null;
        Logging.logw(TAG, "onFinish: DONE");

    }

    /**
     * Receives the PIN pad result, answering a standalone request directly. Result 0 is accepted,
     * -7003 becomes a bypass without a PIN block, and -7004 is treated as a user cancel that drops
     * DCC and keeps isEMVProcess so onFinish builds an EmvProcessResponse. The kernel hears
     * success for every accepted result except -7004 and failure for any other code. A swiped card
     * also sends its PIN data to the core.
     */
    @Override
    public void onInputResult(int errorPIN, byte[] pinPad) {
        Logging.logw(TAG, "onInputResult");
        this.sibsPinPad.close();

        if (isStandaloneRequestPin) {
            _sendResponseStandaloneRequestPin(pinPad, errorPIN);
            return;
        }

        if (errorPIN == 0 || errorPIN == -7004 || errorPIN == -7003) {
            if (errorPIN == -7004) {
                this.isDCC = false;
                this.dccSelectedObject = null;
                this.isEMVProcess = true;
                isCancelByUser = true;
            }
            if (errorPIN == -7003) {
                isPinBypass = true;
                errorPIN = 0;
                pinPad = null;
            }

            pedMessage2App.setType(PedMessage2App.DISMISS_PIN_CONTINUE);
            pedMessage2App.setMessage("Hiding pin pad");

            if (pinPad != null) {
                // Only the first 8 bytes of the returned block go into kernel tag DF36, while the
                // full block is kept for the online responses, so the returned array must hold at
                // least 8 bytes.
                byte[] pinpadEmv = new byte[8];
                System.arraycopy(pinPad, 0, pinpadEmv, 0, 8);
                emvHandler.setTlv(new byte[]{(byte) 0xDF, 0x36}, pinpadEmv);

                this.pinPad = pinPad;
            }
            emvHandler.onSetPinInputResponse(errorPIN != -7004, isPinBypass);
        } else {
            emvHandler.onSetPinInputResponse(false, false);
        }

        if (mExistSlot == CardSlotTypeEnum.SWIPE)
            _sendInfoPinToCore(errorPIN);

        // For rejected results the shared notification keeps whatever type it had before.
        runOnUiThread( () ->  mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App)));

    }

    /**
     * Turns a kernel result into the JSON for the core. Results -8008 and -8020 cancel PIN input
     * and give a generic error. Otherwise the card is released first; while isEMVProcess is true
     * the code becomes an errorTk through the chains below, and after the host reply it is sent as
     * a SendOnlineInfoResponse. isEMVProcess is cleared on every path.
     */
    private String _BuilderOnFinish(int retCode, EmvProcessResultEntity emvProcessResultEntity, boolean isTransactionChip) {

        String response;

        if (retCode == -8008 || retCode == -8020) {
            deviceEngine.getPinPad().cancelInput();

            pedMessage2App.setType(PedMessage2App.DISMISS_PIN_CONTINUE_WITH_ERROR);
            pedMessage2App.setMessage("Hiding pin pad");
            runOnUiThread( () ->  mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App)));

            EmvProcessResponse emvProcessResponse = new EmvProcessResponse();
            emvProcessResponse.setErrorTk(GENERIC_ERROR_CODE);

            JsonBuilder.toJson(emvProcessResponse);
            response = sendEMVProcessResponseAfterRejectPin();

            if (isTransactionChip) {
                removeCard(false);
            }


        } else {

            // Results -8014, -8012 and -1 show removal messages even after a contactless read and
            // choose the fallback variant of the removed message.
            removeCard(retCode == -8014 || retCode == -8012 || retCode == -1);
            if (isEMVProcess) {
                EmvProcessResponse emvProcessResponse;
                // Any failure before the host reply marks the chip read as failed, which makes the
                // next _searchCard ask for another interface unless the contactless mark is also
                // set.
                errorReadChip = true;
                emvProcessResponse = new EmvProcessResponse();

                // && binds tighter than ||, so -8014 matches for any slot while -8012, -8001,
                // -8025 and -8028 match here only for a chip card; on a chip, -8028 gives
                // TERMINATED_BY_PED, -8025 REFUSED_BY_CARD_OFFLINE and the rest FALLBACK_CODE.
                if (retCode == -8014 || retCode == -8012 && isTransactionChip || retCode == -8001 && isTransactionChip || retCode == -8025 && isTransactionChip || retCode == -8028 && isTransactionChip) {
                    if (-8012 == retCode || -8014 == retCode) {
                        useStripe = true;
                    }

                    if (retCode == -8028)
                        emvProcessResponse.setErrorTk(TERMINATED_BY_PED);
                    else if (retCode == -8025)
                        emvProcessResponse.setErrorTk(REFUSED_BY_CARD_OFFLINE);
                    else

                        emvProcessResponse.setErrorTk(FALLBACK_CODE);


                    if (!usedChipOrSwipe)
                        errorContactless = true;

                } else if (retCode == -1 || retCode == -8009 || retCode == -8001 && !isTransactionChip || retCode == -8012 && !isTransactionChip || retCode == -8025 && !isTransactionChip || retCode == -8028 && !isTransactionChip) {
                    // Contactless or swiped cards: -8025, and -8028 without a user cancel, ask for
                    // the chip (TXS_CTL_USE_ICC) when isPayPass is true; -8028 after a cancel is a
                    // generic error; -1, -8009, -8001 and -8012 give FALLBACKCODE__USE_ALL_TYPE,
                    // or TERMINATED_BY_PED after a cancel. Example: contactless -8012 without
                    // cancel yields -995.
                    if (retCode == -8025) {
                        if (isPayPass()) {
                            errorContactless = true;
                            emvProcessResponse.setErrorTk(TXS_CTL_USE_ICC);
                        } else {
                            if (BuildConfig.isPL)
                                emvProcessResponse.setTlvs(loadTags());

                            emvProcessResponse.setErrorTk(REFUSED_BY_CARD_OFFLINE);
                        }
                    } else if (retCode == -8028) {
                        if (!isPayPass() || isCancelByUser) {
                            if (isCancelByUser) {
                                emvProcessResponse.setErrorTk(GENERIC_ERROR_CODE);
                            } else {
                                emvProcessResponse.setErrorTk(TERMINATED_BY_PED);
                            }

                        } else {
                            errorContactless = true;
                            emvProcessResponse.setErrorTk(TXS_CTL_USE_ICC);
                        }
                    } else {
                        emvProcessResponse.setErrorTk(isCancelByUser ? TERMINATED_BY_PED : FALLBACKCODE__USE_ALL_TYPE);
                    }
                } else if (retCode == -8029 && isPayWave()) {
                    emvProcessResponse.setErrorTk(FALLBACKCODE__USE_ALL_TYPE);
                } else if (retCode == -8027) {
                    emvProcessResponse.setErrorTk(SMARTPHONE_2TAP);
                } else if (retCode == -10206) {
                    emvProcessResponse.setErrorTk(DETECTED_MULTICARD_CODE);
                    if (!usedChipOrSwipe)
                        errorContactless = true;
                } else {
                    emvProcessResponse.setErrorTk(retCode);
                }

                // The issuer script result, when present, is sent Base64-encoded.
                if (emvProcessResultEntity != null && emvProcessResultEntity.getScriptResult() != null) {
                    emvProcessResponse.setScriptResult(Base64Utils.encode(emvProcessResultEntity.getScriptResult()));
                }

                response = JsonBuilder.toJson(emvProcessResponse);
            } else {
                SendOnlineInfoResponse sendOnlineInfoResponse = new SendOnlineInfoResponse();
                if (retCode == -8021) {
                    retCode = REFUSED_BY_CARD;
                }
                sendOnlineInfoResponse.setCode(retCode);
                // The result entity is read only for a zero result; unless the result is 0 with a
                // script result, a contactless read is marked errorContactless.
                if (retCode == 0 && emvProcessResultEntity.getScriptResult() != null) {
                    sendOnlineInfoResponse.setScriptResult(Base64Utils.encode(emvProcessResultEntity.getScriptResult()));
                } else if (!usedChipOrSwipe) {
                    errorContactless = true;
                }

                sendOnlineInfoResponse.setAuthenticationByPin(isAuthenticationByPin);
                response = JsonBuilder.toJson(sendOnlineInfoResponse);

            }

            // Only a zero result calls increaseDuktp.
            if (retCode == 0) {
                this.dukptManager.increaseDuktp();
            }
        }

        isEMVProcess = false;

        return response;
    }

    /**
     * The kernel needs host authorisation: after one success beep for contactless, the card
     * context, tracks, KSNs, PIN block and requested tags go to the core in an EmvProcessResponse.
     * The kernel then waits for _setOnlineInfoResponse or a cancel answering -6 or -1. A DCC run
     * reports the chosen amount as international and clears isDCC, so any later restart needs a
     * new DCC choice.
     */
    @Override
    public void onOnlineProc() {
        if (isTransactionContactless() && canBeep) {
            managerHardware.simpleBeep();
            canBeep = false;
        }
        Logging.logw("", "onOnlineProc");
        // _clean and _continueEMVProcess check this state to answer the waiting kernel with -6.
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.onOnlineProc;
        managerHardware.setAllLed(false);
        emvProcessResponse = new EmvProcessResponse();

        _getCardInfoContext();

        emvProcessResponse.setAid(cardInfoContext.getAidSelected());
        emvProcessResponse.setApplicationLabel(cardInfoContext.getAidName());
        emvProcessResponse.setErrorTk(0);
        if (!cardInfoContext.getTk1().isEmpty()) {
            emvProcessResponse.setTk1(cardInfoContext.getTk1());
        }
        emvProcessResponse.setCardNO(cardInfoContext.getCardNo());
        emvProcessResponse.setTk2(cardInfoContext.getTk2());
        if (!cardInfoContext.getTk3().isEmpty()) {
            emvProcessResponse.setTk3(cardInfoContext.getTk3());
        }
        emvProcessResponse.setKsn(HexHelper.toHexString(dukptManager.getKSN()));
        if (this.pinPad != null) {
            emvProcessResponse.setPinEnc(HexHelper.toHexString(this.pinPad));
        }
        if (this.pinKsn != null) {
            emvProcessResponse.setPinKsn(HexHelper.toHexString(this.pinKsn));
        }
        emvProcessResponse.setICC(cardInfoContext.getICC());
        emvProcessResponse.setTlvs(cardInfoContext.getTags());

        if (isDCC) {
            emvProcessResponse.setAmount(dccSelectedObject.getSelectedAmount());
            emvProcessResponse.setInternationalCard(true);
            isDCC = false;
        }

        emvProcessResponse.setPinBypass(isPinBypass);
        String json = JsonBuilder.toJson(emvProcessResponse);
        mCallbacksResponse.callbackResponseToCore(json);
    }

    /**
     * Prompts are always accepted without being shown.
     */
    @Override
    public void onPrompt(PromptEnum promptEnum) {
        Logging.logw(TAG, "onPrompt");
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.onPrompt;
        emvHandler.onSetPromptResponse(true);
    }

    /**
     * Only records the state; nothing is answered here.
     */
    @Override
    public void onReadCardAgain() {
        Logging.log(TAG, "onReadCardAgain");
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.onReadCardAgain;
    }

    /**
     * Acknowledged at once; the card itself is watched by verifyRemovedCard.
     */
    @Override
    public void onRemoveCard() {
        Logging.log(TAG, "onRemoveCard");
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.onRemoveCard;

        emvHandler.onSetRemoveCardResponse();
    }

    @Override
    public void onRequestAmount() {
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.onRequestAmount;
    }

    /**
     * Application selection. On a DCC restart the position chosen earlier is reused without
     * asking. Otherwise labels and AIDs go to the core with one-based positions, pairing list and
     * list1 by index, and the answer comes back through _selectApplication.
     */
    @Override
    public void onSelApp(List<String> list, List<CandidateAppInfoEntity> list1, boolean c) {
        Logging.logw("", "");
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.onSelApp;

        if (isDCC) {
            emvHandler.onSetSelAppResponse(this.oldPosition);
        } else {
            EmvProcessResponse emvProcessResponse = new EmvProcessResponse();
            emvProcessResponse.setOrderAppIDList(true);
            List<AppDataCore> appDataList = new ArrayList<>();
            for (int i = 0; i < list1.size(); i++) {
                String AID = StringHelper.toString(list1.get(i).getAid());
                String AppLabel = list.get(i);
                AppDataCore appDataCore = new AppDataCore();
                appDataCore.setAid(AID);
                appDataCore.setAppLabel(AppLabel);
                appDataCore.setOldPosition(i + 1);
                appDataList.add(appDataCore);
            }
            emvProcessResponse.setAppDataList(appDataList);

            String json = JsonBuilder.toJson(emvProcessResponse);
            mCallbacksResponse.callbackResponseToCore(json);
        }
    }

    /**
     * Each key except -2 adds one '*' to the masked text and -2 clears it: three digits give ***
     * and type PIN1, then -2 gives an empty text and type DEL_ALL. The update runs on the main
     * thread, where key events are applied in the order posted.
     */
    @Override
    public void onSendKey(byte c) {
        runOnUiThread( () ->  {
            pedMessage2App.setMessage("PIN INSERT");
            if (c == -2) {
                pwdText = "";
            } else {
                pwdText = pwdText + "*";
            }
            if (pwdText.length() == 0) {
                pedMessage2App.setType(PedMessage2App.DEL_ALL);
            } else {
                pedMessage2App.setType(PedMessage2App.PIN1);
            }
            mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App));
        });
    }

    /**
     * Only a zero result shows the pad; errors send nothing.
     */
    @Override
    public void onShowResult(int error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (error == 0) {
                    pedMessage2App.setType(PedMessage2App.SHOW_PIN_PAD);
                    pedMessage2App.setMessage("");
                    mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App));
                }
            }
        });
    }

    /**
     * When the first byte of the tag read as APPLICATION_NAME_11_TAG is 0x01, the preferred name
     * is used, otherwise the application label; either may be null.
     */
    public byte[] resolveApplicationName() {
        byte[] retImplicitSelectionName = emvHandler.getTlv(AuxTags.APPLICATION_NAME_11_TAG, EmvDataSourceEnum.FROM_KERNEL);
        if (retImplicitSelectionName != null && retImplicitSelectionName.length > 0 && retImplicitSelectionName[0] == 0x01) {
            retImplicitSelectionName = emvHandler.getTlv(AuxTags.APPLICATION_PREFERRED_NAME_TAG, EmvDataSourceEnum.FROM_KERNEL);
        } else {
            retImplicitSelectionName = emvHandler.getTlv(AuxTags.APPLICATION_LABEL_TAG, EmvDataSourceEnum.FROM_KERNEL);
        }
        return retImplicitSelectionName;
    }

    /**
     * Round-trips the bytes through an ASCII string and may drop its final character depending on
     * lastIndexOf; getPanBlock calls it only for non-empty, even-length PANs.
     */
    private byte[] removePadding(byte[] value) {
        String componentus = ByteUtils.asciiByteArray2String(value);
        int index = componentus.lastIndexOf("");
        if (index == componentus.length() - 1) {
            componentus = componentus.substring(0, componentus.length() - 1);
        }

        byte[] componentus_b = ByteUtils.string2ASCIIByteArray(componentus);
        return componentus_b;
    }

    /**
     * Applies one configuration file by name, ignoring case: terminal re-runs _initConfigTerminal
     * with application ID App1, the AID and CAPK files replace the kernel lists, and the
     * contactless file is parsed again from storage. Other names only show the UPDATING notice,
     * which is skipped during a contactless retry.
     */
    private void updateConfigs(String filename, String value) {
        PedMessage2App pedMessage2App = new PedMessage2App();
        if (!isTapAgain) {
            pedMessage2App.setType(PedMessage2App.UPDATING);
            runOnUiThread( () ->  mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App)));
        }

        if (filename.equalsIgnoreCase("terminal")) {
            InitTerminalConfigRequestCore initRequest = new InitTerminalConfigRequestCore();
            initRequest.setApplicationID("App1");
            initRequest.setCnfgValuesHexString(value);
            _initConfigTerminal(initRequest);
        } else if (filename.equalsIgnoreCase(AID_CFG)) {
            loadAIDS(value);
        } else if (filename.equalsIgnoreCase("inbas_capk")) {
            loadCAKeys(value);
        } else if (filename.equalsIgnoreCase(CONTACTLESS_CFG)) {
            loadToMemoryContactlessConfiguration();
        }
    }

    /**
     * Parses the stored contactless JSON and caches byte forms of each tag and value, so
     * configurationTerminal writes them without parsing during a transaction. Entries without a
     * value are skipped and get no byte form; two specific tags keep the value's text bytes
     * instead of hex decoding. Missing or empty storage leaves the previous in-memory
     * configuration.
     */
    private void loadToMemoryContactlessConfiguration() {
        final String datafile = FileStorage.instance.loadFile(CONTACTLESS_CFG);
        if (datafile == null || datafile.isEmpty()) {
            return;
        }
        configAidsContactlessData = (ConfigAidsContactlessData) JsonBuilder.fromJson(datafile, ConfigAidsContactlessData.class);
        if (configAidsContactlessData != null && configAidsContactlessData.getAidContactlessDataArray() != null) {
            for (ConfigAidContactlessData data : configAidsContactlessData.getAidContactlessDataArray()) {
                for (TagValueConfig tagvalue : data.getTagList()) {
                    if (tagvalue.getValue() == null || tagvalue.getValue().isEmpty()) {
                        continue;
                    }
                    tagvalue.setTagb(ByteHelper.hexStringToByteArray(tagvalue.getTag()));
                    if (tagvalue.getTag().equalsIgnoreCase("") || tagvalue.getTag().equalsIgnoreCase(""))
                        tagvalue.setValueb(tagvalue.getValue().getBytes());
                    else
                        tagvalue.setValueb(ByteHelper.hexStringToByteArray(tagvalue.getValue()));
                }
            }
        }
    }

    /**
     * Writes the cached bytes for one AID's configuration into the kernel, skipping valueless
     * entries just as the loader does; it needs loadToMemoryContactlessConfiguration to have
     * filled the byte forms.
     */
    private void configurationTerminal(ConfigAidContactlessData data) {
        for (TagValueConfig tagvalue : data.getTagList()) {
            if (tagvalue.getValue() == null || tagvalue.getValue().isEmpty()) {
                continue;
            }
            if (tagvalue.getTag().equalsIgnoreCase("")) {
                // keeps byte 1 of the kernel value and takes bytes 0, 2 and 3 from the configuration
                byte[] kernelValue = emvHandler.getTlv(AuxTags.TTQKERNEL_TAG, EmvDataSourceEnum.FROM_KERNEL);
                // Both the kernel value and the configured value must hold at least 4 bytes, or
                // the indexing throws.
                byte[] configValue = tagvalue.getValueb();
                kernelValue[0] = configValue[0];
                kernelValue[2] = configValue[2];
                kernelValue[3] = configValue[3];
                emvHandler.setTlv(tagvalue.getTagb(), kernelValue);
                continue;
            }
            emvHandler.setTlv(tagvalue.getTagb(), tagvalue.getValueb());
        }
    }

    /**
     * Only a non-empty stored AID file is applied.
     */
    private void reloadAIDS() {
        String datafile = FileStorage.instance.loadFile(AID_CFG);
        if (datafile != null && !datafile.isEmpty()) {
            loadAIDS(datafile);
        }
    }

    /**
     * Both kernel AID lists are cleared before parsing, so content that does not parse leaves the
     * kernel with no AIDs; the file's two arrays feed the two lists separately, and exceptions are
     * only logged.
     */
    private void loadAIDS(String value) {
        try {
            if (value == null || value.isEmpty()) return;
            emvHandler.delAllAid();
            emvHandler.newDelAllAid();
            ConfigAidsData aidData = (ConfigAidsData) JsonBuilder.fromJson(value, ConfigAidsData.class);
            if (aidData != null && aidData.getAidDataArray() != null) {
                emvHandler.setAidParaList(aidData.getAidDataArray());
            }
            if (aidData != null && aidData.getAidDataMBArray() != null) {
                emvHandler.newSetAidParaList(aidData.getAidDataMBArray());
            }
        } catch (Exception e) {
            Logging.logw("", e.getMessage());
        }
    }

    /**
     * Unlike the AID loader, nothing is deleted unless the parsed map has entries; then all CA
     * keys are replaced, OTHERS going to setCAPKList and MB to newSetCAPKList.
     */
    private void loadCAKeys(String value) {
        if (value == null || value.isEmpty())
            return;
        HashMap<EmvUtils.ENUMCAPTYPE, List<CapkEntity>> o_capk_hasmap = EmvUtils.getCapkList(value);
        if (o_capk_hasmap == null || o_capk_hasmap.size() <= 0)
            return;
        emvHandler.delAllCapk();
        List<CapkEntity> o_list_capk_others = o_capk_hasmap.get(EmvUtils.ENUMCAPTYPE.OTHERS);
        if (o_list_capk_others != null)
            emvHandler.setCAPKList(o_list_capk_others);
        List<CapkEntity> o_list_capk_mb = o_capk_hasmap.get(EmvUtils.ENUMCAPTYPE.MB);
        if (o_list_capk_mb != null)
            emvHandler.newSetCAPKList(o_list_capk_mb);
    }

    /**
     * Builds a hex TLV string of the tags the core asked for, in request order: each hex tag name
     * is read from the kernel and kept only when it has a value. Example: a request for 9F02 and
     * 5A where only 9F02 has data yields one TLV; a null request list gives an empty string.
     */
    private String loadTags() {
        byte[] result = new byte[0];
        if (requestedTags != null) {
            for (String tagRequested : requestedTags) {
                byte[] tagRequested_b = ByteHelper.hexStringToByteArray(tagRequested);
                byte[] tagEncoded = emvHandler.getTlv(tagRequested_b, EmvDataSourceEnum.FROM_KERNEL);
                if (tagEncoded != null && tagEncoded.length != 0) {
                    byte[] encodedTLVValue = TLVHelper.writeTLV(tagRequested_b, tagEncoded);
                    result = ByteHelper.concat(result, encodedTLVValue);
                }
            }
        }
        return HexHelper.toHexString(result);
    }

    /**
     * Starts a thread that polls the card slot every 650 ms. When the card is gone it releases
     * removeCard, dismisses any open selection or confirmation dialog, and, if onFinish has not
     * yet run, reports a generic error to the core and cancels the kernel.
     */
    private void verifyRemovedCard() {
        this.transactionFinished = false;

        new Thread( () ->  {
            while (cardReader.isCardExist(mExistSlot)) {
                try {

                    Thread.sleep(650);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            latchRemovedCard.set(true);
            Logging.logw("LATCH", "SET");
            if (isShowAlertToSelectAplicationStarted) {
                // dismisses the application selection dialog
                CoreRequestManager.dispatchMessage(98, new String());
                isShowAlertToSelectAplicationStarted = false;
            }
            if (this.mCallbacksResponse != null) {
                this.mCallbacksResponse.dismissDialogToConfirmValueAndAID();
            }

            if (!transactionFinished) {
                EmvProcessResponse emvProcessResponse = new EmvProcessResponse();
                emvProcessResponse.setErrorTk(GENERIC_ERROR_CODE);
                String response = JsonBuilder.toJson(emvProcessResponse);
                CallbacksResponse mCallbacksResponse = this.mCallbacksResponse;
                if (mCallbacksResponse != null) {
                    mCallbacksResponse.callbackResponseToCore(response);
                }
                try {
                    emvHandler.emvProcessCancel();
                } catch (Exception e) {
                    Logging.logw(TAG, "verifyRemovedCard" + e.getMessage());
                }
            }


        }).start();
    }

    /**
     * Closes the card slot and, for a chip card, prompts for removal and then blocks until the
     * watcher sees the card leave, so onFinish replies to the core only after removal. nosay true
     * shows the prompts even after a contactless read and picks the fallback variant of the
     * removed message.
     */
    private void removeCard(boolean nosay) {
        Logging.logw(TAG, "removeCard");

        if (cardReader != null)
            cardReader.close(mExistSlot);

        if (isTransactionChip()) {
            if (usedChipOrSwipe || nosay) {
                runOnUiThread( () ->  {
                    pedMessage2App.setType(PedMessage2App.REMOVE_CARD);
                    pedMessage2App.setMessage("Remove Card");
                    mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App));
                });
            }


            try {
                Logging.logw("LATCH", "GET");
                // The latch get inside this log call is where the wait happens; an exception is
                // printed and the flow continues.
                Logging.logw("BOOLEAN", "" + latchRemovedCard.get().booleanValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (usedChipOrSwipe || nosay) {
            runOnUiThread( () ->  {
                pedMessage2App.setType(nosay ? PedMessage2App.CARD_REMOVED_WITHFALLBACK : PedMessage2App.CARD_REMOVED);
                pedMessage2App.setMessage("Card Removed");
                mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App));
            });
        }
        eventReport.sendEventRemovedCard(0);
    }

    /**
     * Posts to the main looper and returns immediately; the action runs later on the main thread.
     */
    private void runOnUiThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /**
     * Posts the dismiss-with-error notice and returns a generic error response without sending it;
     * the caller decides what to do with it.
     */
    private String sendEMVProcessResponseAfterRejectPin() {
        pedMessage2App.setType(PedMessage2App.DISMISS_PIN_CONTINUE_WITH_ERROR);
        pedMessage2App.setMessage("Hiding pin pad");
        runOnUiThread( () ->  mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App)));
        EmvProcessResponse emvProcessResponse = new EmvProcessResponse();
        emvProcessResponse.setErrorTk(GENERIC_ERROR_CODE);
        return JsonBuilder.toJson(emvProcessResponse);
    }

    /**
     * Installs four dynamic reader limit entries with identical settings: zero-amount and
     * CVM-limit checks on, status and transaction-limit checks off, and a six-byte zero floor
     * limit. Nothing is set when emvHandler is null.
     */
    private void setPaywaveDrl() {
        List<DynamicReaderLimitEntity> drlList = new ArrayList<>();

        DynamicReaderLimitEntity drl0 = new DynamicReaderLimitEntity();
        drl0.setDrlSupport(true);
        drl0.setAppProgID(new byte[]{});
        drl0.setAuthOfZeroCheck(true);
        drl0.setStatusCheck(false);
        drl0.setReaderCVMReqLimitCheck(true);
        drl0.setReaderContactlessFloorLimitCheck(true);
        drl0.setReaderContactlessTransLimitCheck(false);
        drl0.setReaderCVMReqLimit(new byte[]{});
        drl0.setReaderContactlessFloorLimit(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00});
        drl0.setReaderContactlessTransLimit(new byte[]{});
        drlList.add(drl0);

        DynamicReaderLimitEntity drl1 = new DynamicReaderLimitEntity();
        drl1.setDrlSupport(true);
        drl1.setAppProgID(new byte[]{});
        drl1.setStatusCheck(false);
        drl1.setAuthOfZeroCheck(true);
        drl1.setReaderCVMReqLimitCheck(true);
        drl1.setReaderContactlessFloorLimitCheck(true);
        drl1.setReaderContactlessTransLimitCheck(false);
        drl1.setReaderCVMReqLimit(new byte[]{});
        drl1.setReaderContactlessFloorLimit(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00});
        drl1.setReaderContactlessTransLimit(new byte[]{});
        drlList.add(drl1);

        DynamicReaderLimitEntity drl2 = new DynamicReaderLimitEntity();
        drl2.setDrlSupport(true);
        drl2.setAppProgID(new byte[]{});
        drl2.setAuthOfZeroCheck(true);
        drl2.setStatusCheck(false);
        drl2.setReaderCVMReqLimitCheck(true);
        drl2.setReaderContactlessFloorLimitCheck(true);
        drl2.setReaderContactlessTransLimitCheck(false);
        drl2.setReaderCVMReqLimit(new byte[]{});
        drl2.setReaderContactlessFloorLimit(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00});
        drl2.setReaderContactlessTransLimit(new byte[]{});
        drlList.add(drl2);

        DynamicReaderLimitEntity drl3 = new DynamicReaderLimitEntity();
        drl3.setDrlSupport(true);
        drl3.setAppProgID(new byte[]{});
        drl3.setAuthOfZeroCheck(true);
        drl3.setStatusCheck(false);
        drl3.setReaderCVMReqLimitCheck(true);
        drl3.setReaderContactlessFloorLimitCheck(true);
        drl3.setReaderContactlessTransLimitCheck(false);
        drl3.setReaderCVMReqLimit(new byte[]{});
        drl3.setReaderContactlessFloorLimit(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00});
        drl3.setReaderContactlessTransLimit(new byte[]{});
        drlList.add(drl3);

        if (emvHandler != null) {
            emvHandler.setDynamicReaderLimitList(drlList);
        }
    }

    private void checkAuthenticationMethodMagstripe() {
        if (BuildConfig.isPL && cardInfo.getCardExistslot() == CardSlotTypeEnum.SWIPE
                && cardInfo.getServiceCode() != null && cardInfo.getServiceCode().length() > 2) {
            // third service code digit 1 means signature authentication
            isAuthenticationBySignature = Character.getNumericValue(cardInfo.getServiceCode().charAt(2)) == 1;
        }
    }


    /**
     * Builds the clear data for track encryption: the PAN as BCD padded on the right to its digit
     * count, as a PAN TLV, followed by the track 2 TLV.
     */
    private byte[] writeData(byte[] track2, String cardNo) {
        byte[] cardnumber_b = NumericHelper.toBcdPaddingRight(cardNo, cardNo.length());
        byte[] encodedPANValue = TLVHelper.writeTLV(AuxTags.PAN_TAG, cardnumber_b);
        byte[] encodedTrackDUKPT2 = TLVHelper.writeTLV(AuxTags.TRACK2_TAG, track2);
        return ByteHelper.concat(encodedPANValue, encodedTrackDUKPT2);
    }

    /**
     * Never true for contactless; for the two AIDs checked, true when neither card currency tag
     * (CURRENCYCODE_CARD_2, then CURRENCYCODE_CARD) is present, or when its hex differs from the
     * terminal currency, ignoring case.
     */
    private boolean isInternationalCard(String aidSelecionado) {
        if (mExistSlot == CardSlotTypeEnum.RF) {
            return false;
        }
        if (aidSelecionado.contains("") || aidSelecionado.contains("")) { // se algum dos AID de cartão internacional for o selecionado
            byte[] cardCurrencyCode = emvHandler.getTlv(AuxTags.CURRENCYCODE_CARD_2, EmvDataSourceEnum.FROM_KERNEL);
            if (cardCurrencyCode == null) {
                cardCurrencyCode = emvHandler.getTlv(AuxTags.CURRENCYCODE_CARD, EmvDataSourceEnum.FROM_KERNEL);
                if (cardCurrencyCode == null) {
                    return true;
                }
            }

            String cardCurrency = HexHelper.toHexString(cardCurrencyCode);
            byte[] terminalCurrencyCode = emvHandler.getTlv(AuxTags.CURRENCYCODE_TERMINAL, EmvDataSourceEnum.FROM_KERNEL);
            String terminalCurrency = HexHelper.toHexString(terminalCurrencyCode);
            if (!cardCurrency.equalsIgnoreCase(terminalCurrency)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends one multicard notice per search without stopping the search.
     */
    @Override
    public void onMultipleCards() {
        if (!multipleCardsBarrier) {
            pedMessage2App = new PedMessage2App();
            pedMessage2App.setType(PedMessage2App.CTL_MULTICARD_ERROR);
            runOnUiThread( () ->  mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App)));
            multipleCardsBarrier = true;
        }
    }

    /**
     * Pads on the left up to length and never truncates: "1234" with 8 and '0' gives 00001234, a
     * 9-character ID stays as it is, and null gives only pad characters.
     */
    private String leftPad(String content, int length, char pad) {
        StringBuilder tempSB = new StringBuilder(content == null ? "" : content);
        while (tempSB.length() < length) {
            tempSB.insert(0, pad); // left pad
        }
        return tempSB.toString();
    }


    /**
     * Clears all per-transaction state, static flags included; because emvHandler, dukptManager
     * and cardReader become null, _initConfigTerminal and _searchCard must run again before a new
     * transaction.
     */
    private void resetVariables() {
        canBeep = true;
        dorvovanEMVFlowStateEnum = DorvovanEMVFlowStateEnum.none;
        isTapAgain = false;
        isEMVProcess = false;
        isCancelByUser = false;
        isRetryTx = false;
        isAuthenticationByPin = false;
        isAuthenticationBySignature = false;
        doRevert = true;
        this.configAidsContactlessData = null;
        this.emvProcessResponse = null;
        isStandaloneRequestPin = false;
        userSelectedAID = false;
        this.isDCC = false;
        this.pedMessage2App = new PedMessage2App();

        this.emvHandler = null;
        this.emvTransDataEntity = null;
        mExistSlot = null;
        this.dukptManager = null;
        this.aidSelected = null;
        this.aidName = null;
        this.pinPad = null;
        this.pinKsn = null;
        this.cardInfo = null;
        this.pwdText = null;
        this.requestedTags = null;
        usedChipOrSwipe = true;
        this.useStripe = false;
        this.cardReader = null;
        this.amountTransaction = 0;
        this.amountTransaction_s = null;
        this.errorReadChip = false;
        this.errorContactless = false;
        this.transactionFinished = false;

        this.latchRemovedCard = new Latch<>();
        this.latchConfirmAID = new Latch<>();
        this.isEMVProcess = false;
        this.timeout = -1;
        this.slotTypes = null;
        this.isRetryTx = false;
        this.dccSelectedObject = null;
        this.cardInfoContext = null;
        multipleCardsBarrier = false;
        this.isShowAlertToSelectAplicationStarted = false;
        this.schemeDataList = null;
        this.isPinBypass = false;
    }

    /**
     * Sends the labels to the app as message 97, which blocks and returns the chosen index as
     * text, -1 meaning cancel. A choice stores the AID, label and one-based position and replaces
     * the index by that position: entries with positions 1 and 2 and index 1 chosen give 2. isCore
     * true answers the kernel directly; false hands the value to the waiting popup. The started
     * flag lets the removal watcher close the dialog.
     */
    private void showAlertToSelectApplication(List<AppDataCore> appDataList, boolean isCore) {
        Logging.logw(TAG, "showAlertToSelectApplication");
        this.isShowAlertToSelectAplicationStarted = true;
        ApplicationLabelList applicationsLabelList = new ApplicationLabelList();
        for (AppDataCore appDataCore : appDataList) {
            applicationsLabelList.getAppLabelList().add(appDataCore.getAppLabel());
        }
        // asks the app to pick one of the labels and returns the chosen position
        String position = CoreRequestManager.dispatchMessage(97, JsonBuilder.toJson(applicationsLabelList));
        // Integer.parseInt throws if the reply is not a number.
        Integer position_int = Integer.parseInt(position);
        this.isShowAlertToSelectAplicationStarted = false;
        if (position_int != -1) {
            this.oldPosition = appDataList.get(position_int).getOldPosition();
            this.aidSelected = ByteHelper.toBytes(appDataList.get(position_int).getAid());
            this.aidName = appDataList.get(position_int).getAppLabel().getBytes();
            userSelectedAID = true;
            position_int = appDataList.get(position_int).getOldPosition();
        }

        if (isCore) {
            emvHandler.onSetSelAppResponse(position_int);
        } else {
            latchConfirmAID.set(position_int);
        }

    }

    /**
     * Shows the resolved label as a one-entry list and waits on latchConfirmAID for the result;
     * onConfirmCardNo treats only -1 as a refusal. No label, or an exception while waiting,
     * returns 0 and lets the flow continue.
     */
    private Integer showPopupToConfirmAID() {
        byte[] aidName_b = resolveApplicationName();
        if (aidName_b != null) {
           String aidName = StringHelper.toString(aidName_b);
            List<AppDataCore> appDataList = new ArrayList<>();
            AppDataCore appDataCore = new AppDataCore();
            appDataCore.setAid(aidName);
            appDataCore.setAppLabel(aidName);
            appDataList.add(appDataCore);
            showAlertToSelectApplication(appDataList, false);
            try {
                return latchConfirmAID.get();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return 0;
    }

    /**
     * Opens the PIN pad with DUKPT encryption and a fixed key layout. A standalone request with a
     * text uses a fresh DUKPT manager and that text's bytes as PAN input; otherwise the PAN comes
     * from getPanBlock. For an online PIN the PIN KSN is read before entry, and the screen-off
     * receiver registered here is released in onFinish.
     */
    private void showInputPin(boolean isOnlinePin, String ctIf) {
        Logging.logw("DorvoVanServices", "showInputPin: isOnlinePin = " + isOnlinePin);
        setupBroadCastReceiverScreenOff();
        isAuthenticationByPin = true;
        pwdText = "";
        byte[] pan;
        if (isStandaloneRequestPin && ctIf != null && !ctIf.isEmpty()) {
            dukptManager = new DUKPTManager(deviceEngine.getPinPad());
            pan = ctIf.getBytes();
        } else {
            pan = getPanBlock();
        }

        dukptManager.getPinpad().setAlgorithmMode(AlgorithmModeEnum.DUKPT);
        dukptManager.getPinpad().setPinKeyboardMode(PinKeyboardModeEnum.FIXED);
        if (isOnlinePin) {
            pinKsn = dukptManager.getPINKSN();
        }
        sibsPinPad = new SIBSCommonPinPad(CoreRequestManager.getContext(), this, this);
        Logging.logw("DorvoVanServices", "showInputPin: sibsPinPad.show");
        sibsPinPad.show(dukptManager, isOnlinePin, pan);
    }

    @Override
    public void onSwipeIncorrect() {

    }

    /**
     * Resolves the wait left by onConfirmCardNo or onOnlineProc. A restart stores the DCC amount
     * and currency and cancels the kernel; onFinish then searches again, onCardInfo restarts EMV
     * with those values and onSelApp reuses the earlier application. A cancel rejects card
     * confirmation at onConfirmCardNo and otherwise answers the online request with -6; anything
     * else confirms the card number.
     */
    @Override
    public void _continueEMVProcess(ContinueEMVProcessRequest continueEMVProcessRequest) {
        isDCC = false;
        if (continueEMVProcessRequest.isRestartEMV()) {
            isDCC = true;
            dccSelectedObject = new DCCSelectedObject();
            dccSelectedObject.setSelectedAmount(continueEMVProcessRequest.getDccObject().getResultAmount());
            dccSelectedObject.setSelectedCurrencyCode(continueEMVProcessRequest.getDccObject().getTargetCurrency().getNumericCode());
            emvHandler.emvProcessCancel();
        } else if (continueEMVProcessRequest.isCancelEMV()) {
            if (dorvovanEMVFlowStateEnum == DorvovanEMVFlowStateEnum.onConfirmCardNo) {
                runOnUiThread( () -> emvHandler.onSetConfirmCardNoResponse(false));
            } else {
                emvHandler.onSetOnlineProcResponse(-6, null);
            }
        } else {
            runOnUiThread( () -> emvHandler.onSetConfirmCardNoResponse(true));
        }
    }

    /**
     * Copies the engine's device fields into the reply, with the OS name fixed to Android.
     */
    @Override
    public void _getDeviceInfo(DeviceInfoRequestCore deviceInfoRequestCore) {
        isEMVProcess = false;
        DeviceInfo deviceInfo = deviceEngine.getDeviceInfo();
        DeviceInfoResponse deviceInfoResponse = new DeviceInfoResponse();
        deviceInfoResponse.setCode(0);
        deviceInfoResponse.setDevice(deviceInfo.getVendor());
        deviceInfoResponse.setSo("Android");
        deviceInfoResponse.setVersionApp(deviceInfo.getSdkVer());
        deviceInfoResponse.setVersionSO(deviceInfo.getOsVer());
        deviceInfoResponse.setVersionDevice(deviceInfo.getKernelVer());
        deviceInfoResponse.setSerialNumber(deviceInfo.getSn());

        String response = JsonBuilder.toJson(deviceInfoResponse);
        mCallbacksResponse.callbackResponseToCore(response);
    }

    /**
     * Hashes the stored file's UTF-8 text with SHA-256 and sends it in hex; a missing or empty
     * file gives an empty hash with the filename, and any exception empties both.
     */
    @Override
    public void _getHash(GetHashFileRequestCore getHashFileRequestCore) {
        isEMVProcess = false;
        GetHashFileResponse getHashFileResponse = new GetHashFileResponse();
        try {
            String filedata = FileStorage.instance.loadFile(getHashFileRequestCore.getFilename());
            if (filedata == null || filedata.isEmpty()) {
                getHashFileResponse.setHash("");
            } else {
                byte[] hashb = MessageDigest.getInstance("SHA-256").digest(filedata.getBytes(StandardCharsets.UTF_8));
                String hash = HexHelper.toHexString(hashb);
                getHashFileResponse.setHash(hash);
            }
            getHashFileResponse.setFilename(getHashFileRequestCore.getFilename());
        } catch (Exception e) {
            getHashFileResponse.setHash("");
            getHashFileResponse.setFilename("");
        }
        String response = JsonBuilder.toJson(getHashFileResponse);
        mCallbacksResponse.callbackResponseToCore(response);
    }

    /**
     * Needs dukptManager from _initConfigTerminal.
     */
    @Override
    public void _readCertificate() {
        if (!isTapAgain) {
            pedMessage2App.setType(PedMessage2App.UPDATING);
            runOnUiThread( () ->  mCallbacksResponse.callbackToApp(JsonBuilder.toJson(pedMessage2App)));
        }

        String response = JsonBuilder.toJson(dukptManager.getCertificate());
        mCallbacksResponse.callbackResponseToCore(response);
    }

    /**
     * Returns the printer's result code, or 0 when there is no printer service.
     */
    @Override
    public int _printReceipt(String filledTemplate) {
        isEMVProcess = false;
        if (this.printerService != null) {
            return this.printerService.printFromFilledTemplate(filledTemplate);
        }
        return 0;
    }

    /**
     * Switching context also resets every transaction field.
     */
    @Override
    public void setContext(Context context) {
        mContext = context;
        resetVariables();
    }

    /**
     * Gives the PAN as ASCII text bytes for the PIN block: the reader's card number, or else the
     * hex form of the kernel PAN tag; without cardInfo the array is empty. Example: an 8-byte PAN
     * tag gives 16 hex characters, an even length, so removePadding runs on it.
     */
    private byte[] getPanBlock() {
        byte[] result = new byte[0];

        if (cardInfo == null)
            return result;

        if (cardInfo.getCardNo() == null) {
            byte[] tlv = emvHandler.getTlv(AuxTags.PAN_TAG, EmvDataSourceEnum.FROM_KERNEL);
            String cardnumber = tlv != null ? HexHelper.toHexString(tlv) : "";

            result = cardnumber.getBytes();
        } else {
            result = cardInfo.getCardNo().getBytes();
        }

        if (result.length > 0 && result.length % 2 == 0)
            result = removePadding(result);
        return result;
    }


    /**
     * Creates and registers a new receiver on each call; only the latest one is kept and later
     * unregistered.
     */
    private void setupBroadCastReceiverScreenOff() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);

        mReceiver = new ScreenOffReceiver();
        ((ScreenOffReceiver) mReceiver).register(mContext, intentFilter);
    }

    private void disableBroadCastScreenOff() {
        if (mReceiver != null) {
            ((ScreenOffReceiver) mReceiver).unregister(mContext);
        }
    }

    /**
     * Standalone PIN reply: on success it carries the PIN block, the PIN KSN if read, and the
     * encrypted track 2 with its KSN from the last card context if one exists; errorTk holds the
     * PIN result in every case.
     */
    private void _sendResponseStandaloneRequestPin(byte[] pinPad, int errorPIN) {
        Logging.logw(TAG, "_sendResponseStandaloneRequestPin");
        GetPinResponse getPinResponse = new GetPinResponse();
        if (errorPIN == 0) {
            // PIN BLOCK
            getPinResponse.setPinEnc(HexHelper.toHexString(pinPad));
            if (this.pinKsn != null) {
                getPinResponse.setPinKsn(HexHelper.toHexString(this.pinKsn));
            }
            if (this.cardInfoContext != null) {
                getPinResponse.setTk2(this.cardInfoContext.getTk2());
                getPinResponse.setKsn(HexHelper.toHexString(dukptManager.getKSN()));
            }
        }
        getPinResponse.setErrorTk(errorPIN);
        String jsonResponse = JsonBuilder.toJson(getPinResponse);
        mCallbacksResponse.callbackResponseToCore(jsonResponse);
    }

    /**
     * Cancels a PIN entry when the screen turns off while the pad is shown: marks a user cancel,
     * posts the dismiss notice, closes the pad and cancels input on the device.
     */
    public class ScreenOffReceiver extends BroadcastReceiver {
        /**
         * Guards unregister, since Context.unregisterReceiver throws IllegalArgumentException for
         * a receiver that is not registered.
         */
        public boolean registered;


        public ScreenOffReceiver() {
            registered = false;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (sibsPinPad.isShowed()) {
                isCancelByUser = true;
                sendEMVProcessResponseAfterRejectPin();
                sibsPinPad.close();
                deviceEngine.getPinPad().cancelInput();
            }
        }

        public void register(Context context, IntentFilter intentFilter) {
            registered = true;
            context.registerReceiver(this, intentFilter);
        }

        public void unregister(Context context) {
            if (registered) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }
    }

    /**
     * Collects the card data for the core into cardInfoContext: AID hex, label, track 1, encrypted
     * track 2, ICC flag, requested tags and track 3. Track 2 comes from the reader when valid,
     * else from the kernel track 2 tag; if that tag is absent, the equivalent-data tag is wrapped
     * as a TLV and encrypted alone, leaving card number empty. It needs cardInfo, emvHandler and
     * dukptManager.
     */
    private void _getCardInfoContext() {

        this.cardInfoContext = new CardInfoContext();

        byte[] tlv = emvHandler.getTlv(AuxTags.AID_TAG, EmvDataSourceEnum.FROM_KERNEL);
        String AIDSelected = tlv != null ? HexHelper.toHexString(tlv) : "";
        this.cardInfoContext.setAidSelected(AIDSelected);

        // A label picked in the selection dialog is sent hex-encoded; otherwise the kernel's label
        // is used as text.
        String applicationLabel = this.aidName != null ? HexHelper.toHexString(this.aidName) : "";
        if (applicationLabel.isEmpty()) {
            byte[] label = resolveApplicationName();
            if (label != null) {
                applicationLabel = StringHelper.toString(label);
            }
        }
        this.cardInfoContext.setAidName(applicationLabel);

        String tk1 = "";
        if (this.cardInfo.getTk1() != null) {
            tk1 = this.cardInfo.getTk1();
        }

        this.cardInfoContext.setTk1(tk1);

        String cardNumber;
        byte[] tracks2_b_new = null;
        String track2;
        if (cardInfo.isTk2Valid() && this.cardInfo.getTk2() != null && !this.cardInfo.getTk2().isEmpty()) {
            track2 = this.cardInfo.getTk2();
            cardNumber = this.cardInfo.getCardNo();
        } else {
            byte[] pan = emvHandler.getTlv(AuxTags.PAN_TAG, EmvDataSourceEnum.FROM_KERNEL);
            byte[] tracks2_b = emvHandler.getTlv(AuxTags.TRACK2_TAG, EmvDataSourceEnum.FROM_KERNEL);
            if (tracks2_b == null) {
                tracks2_b = emvHandler.getTlv(AuxTags.EQ_TRACK2_TAG, EmvDataSourceEnum.FROM_KERNEL);
                if (tracks2_b != null) {
                    tracks2_b_new = TLVHelper.writeTLV(AuxTags.EQ_TRACK2_TAG, tracks2_b);
                }
            }
            if (tracks2_b_new == null) {
                track2 = HexHelper.toHexString(tracks2_b);
                // A PAN tag of 14 bytes or more leaves the card number empty.
                if (pan == null || pan.length < 14) {
                    // card number is the track 2 part before the 'D' separator
                    cardNumber = track2.substring(0, track2.indexOf((char) 68));
                } else {
                    cardNumber = "";
                }
            } else {
                track2 = "";
                cardNumber = "";
            }
        }

        byte[] encodedTrackDUKPT2 = null;
        byte[] encodedTracks2EqualsDUKPT = null;
        if (tracks2_b_new == null) {
            byte[] tracks2_b_removedOddHex = ByteHelper.hexStringToByteArray(track2.length() % 2 != 0 ? track2 + "" : track2);
            byte[] encodedPANAndTrackValue = writeData(tracks2_b_removedOddHex, cardNumber);
            // The clear PAN and track TLVs go into one DUKPT encryption, whose hex result becomes
            // tk2.
            encodedTrackDUKPT2 = dukptManager.encrypt(encodedPANAndTrackValue);
        } else {
            encodedTracks2EqualsDUKPT = dukptManager.encrypt(tracks2_b_new);
        }

        this.cardInfoContext.setCardNo(cardNumber);
        String track2DUKPTEncrypted;

        if (encodedTrackDUKPT2 == null) {
            track2DUKPTEncrypted = HexHelper.toHexString(encodedTracks2EqualsDUKPT);
        } else {
            track2DUKPTEncrypted = HexHelper.toHexString(encodedTrackDUKPT2);
        }
        this.cardInfoContext.setTk2(track2DUKPTEncrypted);
        this.cardInfoContext.setICC(cardInfo.isICC());

        String tlv_s = loadTags();
        this.cardInfoContext.setTags(tlv_s);

        String tk3 = "";
        if (cardInfo.getTk3() != null) {
            tk3 = cardInfo.getTk3();
        }
        this.cardInfoContext.setTk3(tk3);

    }

    /**
     * PIN reply sent after a signature decision in _getPin and after a swiped card's PIN entry:
     * application data, result code, the sentinel-framed track 2 encrypted as in _executeSwipeDCC,
     * the PIN block and KSNs when present, the requested tags and the bypass flag.
     */
    private void _sendInfoPinToCore(int errorPIN) {
        Logging.logw(TAG, "_sendInfoPinToCore");
        GetPinResponse getPinResponse = new GetPinResponse();

        if (this.aidSelected != null)
            getPinResponse.setAid(HexHelper.toHexString(this.aidSelected));
        if (this.aidName != null) {
            getPinResponse.setApplicationLabel(HexHelper.toHexString(this.aidName));
        }
        getPinResponse.setErrorTk(errorPIN);
        if (cardInfo != null && this.cardInfo.isTk2Valid()) {
            byte[] packagetk2 = ByteHelper.toBytes(";" + this.cardInfo.getTk2() + "?");
            byte[] data = TLVHelper.writeTLV(AuxTags.DORVOVAN_EQ_TRACK2_TAG, packagetk2);
            getPinResponse.setTk2(HexHelper.toHexString(dukptManager.encrypt(data)));
            getPinResponse.setKsn(HexHelper.toHexString(dukptManager.getKSN()));
        }
        if (pinPad != null) {
            getPinResponse.setPinEnc(HexHelper.toHexString(pinPad));
        }
        if (pinKsn != null) {
            getPinResponse.setPinKsn(HexHelper.toHexString(pinKsn));
        }
        getPinResponse.setTlvs(loadTags());
        getPinResponse.setPinBypass(isPinBypass);

        String jsonResponse = JsonBuilder.toJson(getPinResponse);
        mCallbacksResponse.callbackResponseToCore(jsonResponse);
    }

}
