/*
 * Implements Hal2Communication entirely in memory: each command builds a fixed response object,
 * serializes it with JsonBuilder and hands the JSON to the HalCallback, with a HAL2CommandEnum
 * constant name or a method-name string as the sender. Nothing is sent to a service or broadcast,
 * and every callback runs synchronously on the calling thread before the command method returns.
 * Commands that model card or PIN interaction first push ToCoreEvent notifications through toCore
 * and only then deliver the final response, which are the same two message kinds that Hal2Receiver
 * dispatches. Request arguments are ignored except by getHash.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import pt.sibs.android.hal2.response.BuildCommonListOfApplicationsResponse;
import pt.sibs.android.hal2.response.CancelResponse;
import pt.sibs.android.hal2.response.CipherResponse;
import pt.sibs.android.hal2.response.CompleteEMVProcessResponse;
import pt.sibs.android.hal2.response.ConfigResponse;
import pt.sibs.android.hal2.response.ContinueEMVProcessResponse;
import pt.sibs.android.hal2.response.DeviceInfoResponse;
import pt.sibs.android.hal2.response.GetHashFileResponse;
import pt.sibs.android.hal2.response.GetPinResponse;
import pt.sibs.android.hal2.response.GetStatusKeysResponse;
import pt.sibs.android.hal2.response.GetTracksResponse;
import pt.sibs.android.hal2.response.InitTerminalConfigResponse;
import pt.sibs.android.hal2.response.KeyInfoResponse;
import pt.sibs.android.hal2.response.POSDevice;
import pt.sibs.android.hal2.response.ProcessCTLSTransactionResponse;
import pt.sibs.android.hal2.response.RKLResponse;
import pt.sibs.android.hal2.response.SearchCardResponse;
import pt.sibs.android.hal2.response.SelectApplicationResponse;
import pt.sibs.android.hal2.response.StartEMVProcessResponse;
import pt.sibs.android.hal2.response.ToCoreEvent;
import pt.sibs.android.hal2.response.UIRequestOnOutcome;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;

/**
 * Every command dereferences halCallback, so constructing with null fails at the first command
 * rather than here.
 */
public class Hal2Test implements Hal2Communication {
    private final String TAG = "Hal2Test";
    private final HalCallback halCallback;

    public Hal2Test(HalCallback halCallback) {
        this.halCallback = halCallback;
    }

    /**
     * The context is discarded because no command here touches Android APIs.
     */
    @Override
    public void setContext(Context context) {

    }

    /**
     * Builds a fresh list on each call, so no two responses share one mutable list; the three
     * entries use matching indices 0x00 to 0x02 in both integer positions.
     */
    private List<AppData> getAppDataList() {
        List<AppData> list = new ArrayList<>();

        list.add(new AppData(
                "name1",
                "prefName1",
                0x00,
                "label1",
                "en",
                0x00,
                true));

        list.add(new AppData(
                "name2",
                "prefName2",
                0x01,
                "label2",
                "en",
                0x01,
                true));

        list.add(new AppData(
                "name3",
                "prefName3",
                0x02,
                "label3",
                "en",
                0x02,
                true));

        return list;
    }

    /**
     * Returns a new list of 39 fixed hex TLV strings on each call. Every response below that
     * carries requested TLVs uses this same content, so editing one entry changes all of them.
     */
    private List<String> getRequestedTLVsList() {
        List<String> list = new ArrayList<>();

        list.add("4F07A0000000041010");
        list.add("500A4D415354455243415244");
        list.add("5F24032208315F2503190801");
        list.add("5F28020620");
        list.add("5F2A020978");
        list.add("5F340100");
        list.add("82021980");
        list.add("8407A0000000041010");
        list.add("8C279F02069F03069F1A0295055F2A029A039C019F37049F35019F45029F4C089F34039F21039F7C14");
        list.add("8E0E000000000000000042035E031F03");
        list.add("95050000008001");
        list.add("9A03210403");
        list.add("9B020000");
        list.add("9C0100");
        list.add("9F0206000000000456");
        list.add("9F0306000000000000");
        list.add("9F0607A0000000041010");
        list.add("9F0702FF00");
        list.add("9F110101");
        list.add("9F09020002");
        list.add("9F0D05B470840000");
        list.add("9F0E051400000000");
        list.add("9F0F05B470848000");
        list.add("9F10120010A040032200000000FFFFFFFFFFFFFFFF");
        list.add("9F12104D415354455243415244202020202020");
        list.add("9F1A020620");
        list.add("9F1C083030303334393337");
        list.add("9F1E083057313530373731");
        list.add("9F2608F99076E6B7C41772");
        list.add("9F270180");
        list.add("9F3303100808");
        list.add("9F34031F0302");
        list.add("9F350122");
        list.add("9F36020083");
        list.add("9F37046D02B377");
        list.add("9F410400000001");
        list.add("9F42020978");
        list.add("9F6E0706200000303000");
        list.add("9F660215D6");

        return list;
    }

    /**
     * Ignores the request; result and SW1SW2 are zero, command is empty, and both helper lists are
     * attached.
     */
    @Override
    public void buildCommonListOfApplications(BuildCommonListOfApplicationsRequest buildCommonListOfApplicationsRequest) {
        BuildCommonListOfApplicationsResponse response = new BuildCommonListOfApplicationsResponse();
        response.setResult(0);
        response.setCommand("");
        response.setSW1SW2(0);
        response.setListOfRequestedTLVs(getRequestedTLVsList());
        response.setAppDataList(getAppDataList());
        // The sender is the enum constant's name, for example "_buildCommonListOfApplications",
        // with its leading underscore.
        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._buildCommonListOfApplications.name());
    }

    @Override
    public void cancel() {
        // Only the result field is set. Each command completes inside its own call, so a cancel
        // from another thread does not shorten one already running.
        CancelResponse response = new CancelResponse();
        response.setResult(0);
        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._cancel.name());
    }

    @Override
    public void checkICCPresence() {

    }

    @Override
    public void cipher(CipherRequest cipherRequest) {
        // Returns the same ciphered data and KSN for any input; this KSN equals the PIN KSN
        // returned by continueEMVProcessRequest.
        CipherResponse response = new CipherResponse();
        response.setCipheredData("FBAD0E1904F7100B80D86001E1140E5E2287C9675E470BF982CADABB3686538A");
        response.setCiphKsn("FF040B0055553200000B");
        response.setResult(0);
        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._cipher.name());
    }

    @Override
    public void completeEMVProcess(CompleteEMVProcessRequest completeEMVProcessRequest) {
        // Decision 0x00, with result, command and SW1SW2 zero or empty, plus the shared TLV list.
        CompleteEMVProcessResponse response = new CompleteEMVProcessResponse();

        response.setListOfRequestedTLVs(getRequestedTLVsList());
        response.setTransactionDecision(0x00);
        response.setResult(0);
        response.setCommand("");
        response.setSW1SW2(0);

        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._completeEMVProcess.name());
    }

    @Override
    public void continueEMVProcessRequest(ContinueEMVProcessRequest continueEMVProcessRequest) {

        // One ToCoreEvent instance is mutated and resent four times with event codes 0x50, 0x01,
        // 0x30 and 0x30. A callback that stores the reference instead of copying its data ends up
        // holding only the last values. Hold time is never set here, while the other commands that
        // send events set it.
        ToCoreEvent toCoreEvent = new ToCoreEvent();

        toCoreEvent.setEventCode(0x50);
        // Message identifier, language and source are set once and carried unchanged through all
        // four events.
        toCoreEvent.setMessageIdentifier(0x00);
        toCoreEvent.setLanguagePreference(null);
        toCoreEvent.setSource(0x00);
        this.halCallback.toCore(toCoreEvent, HAL2CommandEnum._continueEMVProcess.name());

        toCoreEvent.setEventCode(0x01);
        this.halCallback.toCore(toCoreEvent, HAL2CommandEnum._continueEMVProcess.name());

        toCoreEvent.setEventCode(0x30);
        this.halCallback.toCore(toCoreEvent, HAL2CommandEnum._continueEMVProcess.name());

        toCoreEvent.setEventCode(0x30);
        this.halCallback.toCore(toCoreEvent, HAL2CommandEnum._continueEMVProcess.name());

        // The response is sent after the events, so a receiver sees all four notifications before
        // the final result.
        ContinueEMVProcessResponse response = new ContinueEMVProcessResponse();

        response.setTransactionDecision(0x00);
        response.setListOfRequestedTLVs(getRequestedTLVsList());
        // Besides the TLVs, this response carries a CVM of 0x01 and a fixed encrypted PIN block
        // with its KSN.
        response.setCVM(0x01);
        response.setPinEnc("35B43086AA95114C");
        response.setPinKsn("FF040B0055553200000B");
        response.setResult(0x00);

        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._continueEMVProcess.name());
    }

    @Override
    public void getDeviceInfo() {
        // Fixed identity fields, with the NFC antenna flag false.
        DeviceInfoResponse response = new DeviceInfoResponse();

        response.setDevice("dorvovan");
        response.setOS("Android");
        response.setVersionApp("3.02.001");
        response.setVersionOS("5.1.1");
        response.setVersionDevice("3.10.49_g64680e2");
        response.setSerialNumber("N30001N3045");
        response.setNfcAntennaAtDisplay(false);

        // Three readers, each reported with the same "1" and an empty third field.
        List<POSDevice> list = new ArrayList<>();
        list.add(new POSDevice(
                "ICC_READER",
                "1",
                ""));

        list.add(new POSDevice(
                "CTLS_READER",
                "1",
                ""));

        list.add(new POSDevice(
                "MAGNETIC_READER",
                "1",
                ""));
        response.setPosDevices(list);

        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._getDeviceInfo.name());
    }

    @Override
    public void getHash(GetHashFileRequest getHashFileRequest) {
        // Echoes the requested filename and looks up a fixed hash by exact, case-sensitive match.
        // A name such as "inbas_aid" gets the third constant, and any other name gets an empty
        // hash while the result stays 0x00. A null filename makes the string switch throw
        // NullPointerException.
        GetHashFileResponse response = new GetHashFileResponse();
        response.setResult(0x00);
        response.setFilename(getHashFileRequest.getFilename());

        switch (getHashFileRequest.getFilename()) {
            case "inbas_capk":
                response.setHash("62679B8D0FDFD29AE94AE31706F5973C179AFB108F911B6096BAA9D6AC4C5CDB");
                break;
            case "inbas_contactless":
                response.setHash("EF6DFDDEA08278DCF840BB115A4C4B5065EC28E67F7193C5E2B5FE0C19676F75");
                break;
            case "inbas_aid":
                response.setHash("10EE3AB2374BE23ABD604CDA419655718A95B5248AA8CC9ADA9473187E5F80E7");
                break;
            default:
                response.setHash("");
                break;
        }

        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._getHash.name());
    }

    @Override
    public void getPin(GetPinRequest getPinRequest) {
        // Same reuse pattern as continueEMVProcessRequest, but with three events (0x50, 0x01,
        // 0x30). These events carry the literal sender "getPin", while the final response uses the
        // enum name.
        ToCoreEvent toCoreEvent = new ToCoreEvent();

        toCoreEvent.setEventCode(0x50);
        toCoreEvent.setMessageIdentifier(0x00);
        toCoreEvent.setLanguagePreference(null);
        toCoreEvent.setHoldTime(0);
        toCoreEvent.setSource(0x00);
        this.halCallback.toCore(toCoreEvent, "getPin");

        toCoreEvent.setEventCode(0x01);
        this.halCallback.toCore(toCoreEvent, "getPin");

        toCoreEvent.setEventCode(0x30);
        this.halCallback.toCore(toCoreEvent, "getPin");

        GetPinResponse response = new GetPinResponse();
        response.setPinEnc("0000000000000000");
        response.setPinKsn("FF040B00555532000001");
        response.setResult(0x00);
        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._getPin.name());
    }

    @Override
    public void getSecretCode(GetSecretCodeRequest getSecretCodeRequest) {

    }

    @Override
    public void getStatusKeys() {
        GetStatusKeysResponse response = new GetStatusKeysResponse();
        response.setResult(0x00);

        // Three key entries numbered 0x01 to 0x03, each with an empty string and true; rkl builds
        // an identical list separately.
        List<KeyInfoResponse> keyInfoResponses = new ArrayList<>();
        keyInfoResponses.add(new KeyInfoResponse(0x01, "", true));
        keyInfoResponses.add(new KeyInfoResponse(0x02, "", true));
        keyInfoResponses.add(new KeyInfoResponse(0x03, "", true));
        response.setKeyInfoResponse(keyInfoResponses);
        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._getStatusKeys.name());
    }

    @Override
    public void getTracks() {
        GetTracksResponse response = new GetTracksResponse();
        // Only track 2 is filled and tracks 1 and 3 stay null. The track 2 string matches the
        // track 2 equivalent data of the EMV and contactless responses.
        response.setTk1(null);
        response.setTk2("5578838800003083D22082011539567600000");
        response.setTk3(null);
        response.setResult(0x00);
        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._getTracks.name());
    }

    @Override
    public void initTerminalConfig(InitTerminalConfigRequest initTerminalConfigRequest) {
        // Ignores the request and reports result 0x00 only; loadConfiguration and
        // selectApplication behave the same way.
        InitTerminalConfigResponse response = new InitTerminalConfigResponse();
        response.setResult(0x00);
        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._initTerminalConfig.name());
    }

    @Override
    public void loadConfiguration(ConfigRequest configRequest) {
        ConfigResponse response = new ConfigResponse();
        response.setResult(0x00);
        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._loadConfiguration.name());
    }

    @Override
    public void printReceipt(String s) {

    }

    @Override
    public void processCTLSTransaction(ProcessCTLSTransactionRequest processCTLSTransactionRequest) {
        // Sends one event before the response, tagged with the literal "processCTLSTransaction"
        // rather than the enum name.
        ToCoreEvent toCoreEvent = new ToCoreEvent();

        toCoreEvent.setEventCode(0x00);
        toCoreEvent.setMessageIdentifier(23);
        toCoreEvent.setLanguagePreference("en");
        toCoreEvent.setHoldTime(600);
        toCoreEvent.setSource(0x00);
        this.halCallback.toCore(toCoreEvent, "processCTLSTransaction");

        // The decision, card data and CVM mirror startEMVProcess and continueEMVProcessRequest,
        // and the restart point is the text "N/A".
        ProcessCTLSTransactionResponse response = new ProcessCTLSTransactionResponse();
        response.setTransactionDecision(0x00);
        response.setTrack2EquivalentData("5578838800003083D22082011539567600000");
        response.setPrimaryAccountNumber("5578833157263083");
        response.setExpirationDate("000000000");
        response.setCVM(0x01);
        response.setRestartPoint("N/A");

        // The outcome UI request repeats the event's values in hex: 0x17 is the message identifier
        // 23 and 0x258 is the hold time 600.
        UIRequestOnOutcome uiRequest = new UIRequestOnOutcome();
        uiRequest.setMessageIdentifier(0x17);
        uiRequest.setLanguagePreference("en");
        uiRequest.setHoldTime(0x258);
        uiRequest.setValueQualifier(0x09);
        uiRequest.setValue(0x01B4);
        uiRequest.setCurrencyValue(0x03D2);

        response.setUIRequest(uiRequest);
        response.setListOfRequestedTLVs(getRequestedTLVsList());
        response.setCommand("");
        response.setSW1SW2(0x00);
        response.setResult(0x00);
        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._processCTLSTransaction.name());
    }

    @Override
    public void readCertificate() {

    }

    @Override
    public void rkl(RKLRequest rKLRequest) {
        // Result plus the same three key entries as getStatusKeys.
        RKLResponse response = new RKLResponse();

        List<KeyInfoResponse> keyInfoResponses = new ArrayList<>();
        keyInfoResponses.add(new KeyInfoResponse(0x01, "", true));
        keyInfoResponses.add(new KeyInfoResponse(0x02, "", true));
        keyInfoResponses.add(new KeyInfoResponse(0x03, "", true));

        response.setResult(0x00);
        response.setKeyInfoResponse(keyInfoResponses);

        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._rkl.name());
    }

    @Override
    public void saveCertificate(SaveCertificateRequest saveCertificateRequest) {

    }

    /**
     * Runs entirely on the caller's thread. It sleeps 1 second, sends one event with source 0x01
     * (the other commands use 0x00), sleeps 15 seconds, then responds. A call therefore takes
     * about 16 seconds and must not run on a thread that has to stay responsive.
     */
    @Override
    public void searchCard(SearchCardRequest searchCardRequest) {

        try {
            TimeUnit.SECONDS.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ToCoreEvent toCoreEvent = new ToCoreEvent();

        toCoreEvent.setEventCode(0x00);
        toCoreEvent.setMessageIdentifier(18434);
        toCoreEvent.setLanguagePreference(null);
        toCoreEvent.setHoldTime(600);
        toCoreEvent.setSource(0x01);
        this.halCallback.toCore(toCoreEvent, "searchCard");

        try {
            TimeUnit.SECONDS.sleep(15);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        SearchCardResponse response = new SearchCardResponse();
        // Card type 0x01 and result 0x00 are the only fields set.
        response.setCardType(0x01);
        response.setResult(0x00);

        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._searchCard.name());
    }

    @Override
    public void selectApplication(SelectApplicationRequest selectApplicationRequest) {
        SelectApplicationResponse response = new SelectApplicationResponse();
        response.setResult(0x00);
        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._selectApplication.name());
    }

    @Override
    public void setCustomizedPinPad(CustomizedPinPadRequest customizedPinPadRequest) {

    }

    @Override
    public void startEMVProcess(StartEMVProcessRequest startEMVProcessRequest) {

        // Sends a single 0x50 event with hold time 0 before responding; the card data matches
        // processCTLSTransaction.
        ToCoreEvent toCoreEvent = new ToCoreEvent();

        toCoreEvent.setEventCode(0x50);
        toCoreEvent.setMessageIdentifier(0x00);
        toCoreEvent.setLanguagePreference(null);
        toCoreEvent.setHoldTime(0x00);
        toCoreEvent.setSource(0x00);
        this.halCallback.toCore(toCoreEvent, HAL2CommandEnum._startEMVProcess.name());

        StartEMVProcessResponse response = new StartEMVProcessResponse();
        response.setTrack2EquivalentData("5578838800003083D22082011539567600000");
        response.setPrimaryAccountNumber("5578833157263083");
        response.setExpirationDate("000000000");
        // Shares the TLV list and the zeroed command and SW1SW2 fields with the other EMV
        // responses.
        response.setListOfRequestedTLVs(getRequestedTLVsList());
        response.setResult(0x00);
        response.setCommand("");
        response.setSW1SW2(0x00);
        this.halCallback.response(JsonBuilder.toJson(response), HAL2CommandEnum._startEMVProcess.name());
    }

    @Override
    public void waitICCRemoval() {

    }
}
