// Stand-in for the HAL1 service app (pt.sibs.android.hall), which can't be had: the SmartPOS binder
// its service gives on bind. Receipts are printed on the terminal's printer (through the project's
// Hal2WithDorvovanPrinterServiceHelper) and the outcome goes back as the SMART_POS.RESPONSE broadcast
// of type TO_APP whose content's message is the result code (0, -1005 paper out, else the error).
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

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2WithDorvovanPrinterServiceHelper;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.PedMessage2App;

public class SmartPosService extends SmartPOS.Stub implements SdkConfigStore {
    private final Context context;
    private volatile int printEvent;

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

    @Override
    public void _cancelTransaction() {
    }

    @Override
    public void _clean() {
    }

    @Override
    public void _confirmCardNoResponse() {
    }

    @Override
    public void _executeSwipeDCC() {
    }

    @Override
    public void _getDeviceInfo(DeviceInfoRequest request) {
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

    @Override
    public void _initConfigTerminal(InitTerminalConfigRequest request) {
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

    @Override
    public void _searchCard(SearchCardRequest request) {
    }

    @Override
    public void _selectAppData(AppData request) {
    }

    @Override
    public void _setOnlineInfoResponse(SendOnlineInfoRequest request) {
    }

    @Override
    public void _startEMVProcess(EmvProcessRequest request) {
    }
}
