// Stand-in for the HAL1 service app (pt.sibs.android.hall), which can't be had: the SmartPOS binder
// its service gives on bind, answering by the SMART_POS.RESPONSE broadcast. Receipts are printed on
// the terminal's printer (through the project's Hal2WithDorvovanPrinterServiceHelper), the outcome
// going back as type TO_APP whose content's message is the result code (0, -1005 paper out, else the
// error). Cards are read by the terminal's device SDK through the project's DorvoVanBusiness, whose
// answers and events for the core go back as RESPONSE_CORE and EVENT_CORE, its app messages as TO_APP.
package pt.sibs.android.hall.service;

import android.content.Context;
import android.content.Intent;

import com.dorvovan.oaf.apiv3.APIProxy;
import com.dorvovan.oaf.apiv3.device.printer.PrinterImpl;

import emulator.SdkConfigStore;

import pt.sibs.android.hal2.response.PrintReceiptResponse;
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
import pt.sibs.android.hall.SmartPOS;

import java.util.List;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.DorvoVanBusiness;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2WithDorvovanPrinterServiceHelper;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.CallbacksResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.AppDataCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCObjectCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DeviceInfoRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.EmvProcessRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.InitTerminalConfigRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.PedMessage2App;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SearchCardRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SendOnlineInfoRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.TagValue;

public class SmartPosService extends SmartPOS.Stub implements SdkConfigStore, CallbacksResponse {
    private final Context context;
    private volatile int printEvent;
    private DorvoVanBusiness terminal;

    /**
     * @param context the context the answers are broadcast from
     */
    public SmartPosService(Context context) {
        this.context = context;
    }

    private void broadcast(String type, String content) {
        Intent intent = new Intent("SMART_POS.RESPONSE");
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        context.sendBroadcast(intent);
    }

    @Override
    public void _print(String text) {
        printEvent = 0;
        new Hal2WithDorvovanPrinterServiceHelper(APIProxy.getDeviceEngine(context), this).printFromFilledTemplate(text);
    }

    /**
     * The printer's last event before its result: paper out turns a failed result into -1005.
     */
    @Override
    public void notifyEvent(int eventCode, int messageIdentifier, String sender, boolean flag, int holdTime) {
        printEvent = eventCode;
    }

    @Override
    public void sendResponse(String json) {
        int result = JsonBuilder.fromJsonConverted(json, PrintReceiptResponse.class).getResult();
        PedMessage2App message = new PedMessage2App();
        message.setMessage(String.valueOf(result == 0 ? 0
                : printEvent == Hal2WithDorvovanPrinterServiceHelper.EVENT_PAPER_OUT ? PrinterImpl.PAPER_OUT : result));
        broadcast("TO_APP", JsonBuilder.toJson(message));
    }

    /**
     * The terminal's card reader, PIN pad and EMV kernel, made on the first call: they need the
     * device engine the app's start sets up.
     */
    private synchronized DorvoVanBusiness terminal() {
        if (terminal == null) {
            terminal = new DorvoVanBusiness(context, this);
        }
        return terminal;
    }

    /**
     * The request as the core's model of the same fields.
     */
    private static <T> T core(Object request, Class<T> type) {
        return JsonBuilder.fromJsonConverted(JsonBuilder.toJson(request), type);
    }

    @Override
    public void callbackEventToCore(String message) {
        broadcast("EVENT_CORE", message);
    }

    @Override
    public void callbackResponseToCore(String message) {
        broadcast("RESPONSE_CORE", message);
    }

    @Override
    public void callbackResponseToPrinterFlow(String message) {
        broadcast("TO_APP", message);
    }

    @Override
    public void callbackToApp(String message) {
        broadcast("TO_APP", message);
    }

    @Override
    public void dismissDialogToConfirmValueAndAID() {
    }

    @Override
    public void showAlertToSelectApplication(List<AppDataCore> appList) {
    }

    @Override
    public void showAlertToUserWithDCCInformation(DCCObjectCore dccObject) {
    }

    @Override
    public boolean showDialogToConfirmValueAndAID(String message) {
        return false;
    }

    @Override
    public void showInfoSmartphone() {
    }

    @Override
    public void _cancelTransaction() {
        terminal().cancelTransaction();
    }

    @Override
    public void _clean() {
        terminal().clean();
    }

    @Override
    public void _confirmCardNoResponse() {
    }

    @Override
    public void _executeSwipeDCC() {
    }

    @Override
    public void _getDeviceInfo(DeviceInfoRequest request) {
        terminal().getDeviceInfo(core(request, DeviceInfoRequestCore.class));
    }

    @Override
    public void _getHash(GetHashFileRequest request) {
    }

    @Override
    public void _getPin(GetPinRequest request) {
    }

    @Override
    public void _getStatusKeys() {
    }

    /**
     * The kernel takes the configuration values as one TLV string.
     */
    @Override
    public void _initConfigTerminal(InitTerminalConfigRequest request) {
        InitTerminalConfigRequestCore configuration = core(request, InitTerminalConfigRequestCore.class);
        StringBuilder tlv = new StringBuilder();
        for (TagValue value : request.getCnfgValuesList() != null ? request.getCnfgValuesList() : List.<TagValue>of()) {
            tlv.append(value.tag).append(String.format("%02X", value.value.length() / 2)).append(value.value);
        }
        configuration.setCnfgValuesHexString(tlv.toString());
        terminal().initConfigTerminal(configuration);
    }

    @Override
    public void _loadConfiguration(ConfigRequest request) {
    }

    @Override
    public void _processDCCWithForeignCurrency(DCCObject request) {
    }

    @Override
    public void _processDCCWithLocalCurrency() {
    }

    @Override
    public void _readCertificate() {
    }

    @Override
    public void _rkl(RKLRequest request) {
    }

    @Override
    public void _savecertificate(SaveCertificateRequest request) {
    }

    /**
     * Searches every slot of the terminal, the reader only when asked.
     */
    @Override
    public void _searchCard(SearchCardRequest request) {
        SearchCardRequestCore search = new SearchCardRequestCore();
        search.isContactless = request.isContactless();
        search.chipAllowed = true;
        search.magStrpAllowed = true;
        search.errorFallback = request.isErrorReadChip();
        search.errorFallbackContactless = request.isErrorContactless();
        search.timeout = request.getTimeout();
        search.schemeDataList = request.getSchemeDataList();
        terminal().searchCard(search);
    }

    @Override
    public void _selectAppData(AppData request) {
        terminal().selectAppData(core(request, AppDataCore.class));
    }

    @Override
    public void _setOnlineInfoResponse(SendOnlineInfoRequest request) {
        terminal().sendOnlineInfoResponse(core(request, SendOnlineInfoRequestCore.class));
    }

    @Override
    public void _startEMVProcess(EmvProcessRequest request) {
        terminal().startEMVProcess(core(request, EmvProcessRequestCore.class));
    }
}
