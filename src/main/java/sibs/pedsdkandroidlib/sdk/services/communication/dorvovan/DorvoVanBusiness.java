/*
 * Dorvovan implementation of HardwareBusiness that a caller uses without knowing the device
 * underneath. The constructor builds one DorvoVanServices with the given context and callbacks,
 * and every forwarded call goes to that same instance. Most methods return void, so their results
 * have to reach the caller through the CallbacksResponse passed in. print is the only method that
 * returns a value straight from the service.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan;

import android.content.Context;

import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.HardwareBusiness;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.CallbacksResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.PedServicesInterface;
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
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.RKLRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SaveCertificateRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SearchCardRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SelectApplicationRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.SendOnlineInfoRequestCore;

/**
 * HardwareBusiness for Dorvovan terminals. Every method with a body hands its request straight to the
 * DorvoVanServices built in the constructor.
 */
public class DorvoVanBusiness implements HardwareBusiness {

    /**
     * Returned by getSubType and passed to the log line in initConfigTerminal.
     */
    private static final String SUBTYPE = "DORVOVAN";
    /**
     * Built once in the constructor; setContext updates its context instead of creating a new one.
     */
    private final PedServicesInterface pedServicesInterface;


    /**
     * The callbacks go to the services object, which reports results back through them.
     */
    public DorvoVanBusiness(Context context, CallbacksResponse callbacks){
        this.pedServicesInterface = new DorvoVanServices( context, callbacks);
    }

    @Override
    public void getDeviceInfo(DeviceInfoRequestCore deviceInfoRequestCore) {
         this.pedServicesInterface._getDeviceInfo(deviceInfoRequestCore);
    }

    @Override
    public void getHash(GetHashFileRequestCore getHashFileRequestCore) {
        this.pedServicesInterface._getHash(getHashFileRequestCore);
    }

    @Override
    public void readCertificate() {
        this.pedServicesInterface._readCertificate();
    }

    @Override
    public void saveCertificate(SaveCertificateRequestCore saveCertificateRequestCore) {
        // The service method here is _savecertificate, all lower case after the underscore.
        this.pedServicesInterface._savecertificate(saveCertificateRequestCore);
    }

    @Override
    public void getStatusKeys() {
        this.pedServicesInterface._getStatusKeys();
    }

    @Override
    public void rkl(RKLRequestCore rklRequestCore) {
        // Remote key loading is done in the service layer; DUKPTManager.injectKeys is the
        // device-side key writer.
        this.pedServicesInterface._rkl(rklRequestCore);
    }

    @Override
    public void cancelTransaction() {

    }

    @Override
    public void selectAppData(AppDataCore appDataCore) {

    }

    @Override
    public void loadConfiguration(ConfigRequestCore configRequestCore) {
        // Passes the configuration request to the service as is.
        this.pedServicesInterface._loadConfiguration(configRequestCore);
    }

    @Override
    public void displayText(DisplayTextRequestCore displayTextRequestCore) {
        this.pedServicesInterface._displayText(displayTextRequestCore);
    }

    @Override
    public void searchCard(SearchCardRequestCore searchCardRequestCore) {
        this.pedServicesInterface._searchCard(searchCardRequestCore);
    }

    @Override
    public void getPin(GetPinRequestCore getPinRequestCore) {
        // Passes the PIN request to the service.
        this.pedServicesInterface._getPin(getPinRequestCore);
    }


    @Override
    public void handleEventToCore(String s) {

    }

    @Override
    public void initConfigTerminal(InitTerminalConfigRequestCore initTerminalConfigRequestCore) {
        // Logs "initConfigTerminal" with the subtype at warning level before forwarding, so each
        // terminal init shows up in the log.
        Logging.logw("initConfigTerminal", this.getSubType());
        this.pedServicesInterface._initConfigTerminal(initTerminalConfigRequestCore);
    }

    @Override
    public void confirmCardNoResponse() {

    }

    @Override
    public void clean() {
        // Passes the clean request on to the service.
        this.pedServicesInterface._clean();
    }

    @Override
    public void executeSwipeDCC() {
        // Takes no argument; the service works from its own state.
        this.pedServicesInterface._executeSwipeDCC();
    }

    @Override
    public void processDCCWithForeignCurrency(DCCObjectCore dccObjectCore) {

    }

    @Override
    public void processDCCWithLocalCurrency() {

    }

    @Override
    public void selectApplication(SelectApplicationRequestCore selectApplicationRequestCore) {
        this.pedServicesInterface._selectApplication(selectApplicationRequestCore);
    }

    @Override
    public void startEMVProcess(EmvProcessRequestCore emvProcessRequestCore) {
        // startEMVProcess, continueEMVProcess and sendOnlineInfoResponse all go to the same
        // service instance, which has to keep its state between these calls.
        this.pedServicesInterface._startEMVProcess(emvProcessRequestCore);
    }

    @Override
    public void sendOnlineInfoResponse(SendOnlineInfoRequestCore sendOnlineInfoRequestCore) {
        // Maps to _setOnlineInfoResponse, whose name uses set rather than send.
        this.pedServicesInterface._setOnlineInfoResponse(sendOnlineInfoRequestCore);
    }

    @Override
    public void continueEMVProcess(ContinueEMVProcessRequest continueEmvProcess) {
        this.pedServicesInterface._continueEMVProcess(continueEmvProcess);
    }

    @Override
    public int print(String index) {
        // Passes the index to _printReceipt and returns the integer it gives back.
        return this.pedServicesInterface._printReceipt(index);
    }


    /**
     * Always "DORVOVAN", whatever the device reports.
     */
    @Override
    public String getSubType() {
        return SUBTYPE;
    }

    @Override
    public void setContext(Context context) {
        // Updates the context of the existing services object; it is not rebuilt.
        this.pedServicesInterface.setContext(context);
    }
}
