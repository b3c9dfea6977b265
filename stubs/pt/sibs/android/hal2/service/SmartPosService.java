// Stand-in for the HAL2 service app (pt.sibs.android.hal2), which can't be had: the SmartPOS binder
// its service gives on bind. It answers each call with the SMART_POS.RESPONSE broadcast (extras type,
// sender, content): receipts are printed on the terminal's printer by
// Hal2WithDorvovanPrinterServiceHelper, every other command gets the project's Hal2Test answer.
package pt.sibs.android.hal2.service;

import android.content.Context;
import android.content.Intent;

import com.dorvovan.oaf.apiv3.APIProxy;

import emulator.SdkConfigStore;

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
import pt.sibs.android.hal2.SmartPOS;
import pt.sibs.android.hal2.StartEMVProcessRequest;
import pt.sibs.android.hal2.response.ToCoreEvent;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.HAL2CommandEnum;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2Test;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2WithDorvovanPrinterServiceHelper;
import sibs.pedsdkandroidlib.sdk.services.communication.hal2.HalCallback;

public class SmartPosService extends SmartPOS.Stub implements HalCallback, SdkConfigStore {
    private final Context context;
    private final Hal2Test answers = new Hal2Test(this);

    /**
     * @param context the context the answers are broadcast from
     */
    public SmartPosService(Context context) {
        this.context = context;
    }

    private void broadcast(String type, String sender, String content) {
        Intent intent = new Intent("SMART_POS.RESPONSE");
        intent.putExtra("type", type);
        intent.putExtra("sender", sender);
        intent.putExtra("content", content);
        context.sendBroadcast(intent);
    }

    @Override
    public void response(String content, String sender) {
        broadcast("RESPONSE_TO_CORE", sender, content);
    }

    @Override
    public void toCore(ToCoreEvent event, String sender) {
        broadcast("TO_CORE", sender, JsonBuilder.toJson(event));
    }

    @Override
    public void sendResponse(String json) {
        response(json, HAL2CommandEnum._printReceipt.name());
    }

    @Override
    public void notifyEvent(int eventCode, int messageIdentifier, String sender, boolean flag, int holdTime) {
        ToCoreEvent event = new ToCoreEvent();
        event.setEventCode(eventCode);
        event.setMessageIdentifier(messageIdentifier);
        event.setHoldTime(holdTime);
        toCore(event, sender);
    }

    @Override
    public void _printReceipt(String receipt) {
        new Hal2WithDorvovanPrinterServiceHelper(APIProxy.getDeviceEngine(context), this).printFromFilledTemplate(receipt);
    }

    @Override
    public void _buildCommonListOfApplications(BuildCommonListOfApplicationsRequest request) {
        answers.buildCommonListOfApplications(request);
    }

    @Override
    public void _cancel() {
        answers.cancel();
    }

    @Override
    public void _checkICCPresence() {
        answers.checkICCPresence();
    }

    @Override
    public void _cipher(CipherRequest request) {
        answers.cipher(request);
    }

    @Override
    public void _completeEMVProcess(CompleteEMVProcessRequest request) {
        answers.completeEMVProcess(request);
    }

    @Override
    public void _continueEMVProcess(ContinueEMVProcessRequest request) {
        answers.continueEMVProcessRequest(request);
    }

    @Override
    public void _getDeviceInfo() {
        answers.getDeviceInfo();
    }

    @Override
    public void _getHash(GetHashFileRequest request) {
        answers.getHash(request);
    }

    @Override
    public void _getPin(GetPinRequest request) {
        answers.getPin(request);
    }

    @Override
    public void _getSecretCode(GetSecretCodeRequest request) {
        answers.getSecretCode(request);
    }

    @Override
    public void _getStatusKeys() {
        answers.getStatusKeys();
    }

    @Override
    public void _getTracks() {
        answers.getTracks();
    }

    @Override
    public void _initTerminalConfig(InitTerminalConfigRequest request) {
        answers.initTerminalConfig(request);
    }

    @Override
    public void _loadConfiguration(ConfigRequest request) {
        answers.loadConfiguration(request);
    }

    @Override
    public void _processCTLSTransaction(ProcessCTLSTransactionRequest request) {
        answers.processCTLSTransaction(request);
    }

    @Override
    public void _readCertificate() {
        answers.readCertificate();
    }

    @Override
    public void _rkl(RKLRequest request) {
        answers.rkl(request);
    }

    @Override
    public void _saveCertificate(SaveCertificateRequest request) {
        answers.saveCertificate(request);
    }

    @Override
    public void _searchCard(SearchCardRequest request) {
        answers.searchCard(request);
    }

    @Override
    public void _selectApplication(SelectApplicationRequest request) {
        answers.selectApplication(request);
    }

    @Override
    public void _setCustomizedPinPad(CustomizedPinPadRequest request) {
        answers.setCustomizedPinPad(request);
    }

    @Override
    public void _startEMVProcess(StartEMVProcessRequest request) {
        answers.startEMVProcess(request);
    }

    @Override
    public void _waitICCRemoval() {
        answers.waitICCRemoval();
    }
}
