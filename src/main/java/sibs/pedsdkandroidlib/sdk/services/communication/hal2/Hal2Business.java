/*
 * Gives callers one object for sending the HAL2 commands declared by Hal2Communication. The
 * constructor gets a Hal2Communication from Hal2CommunicationImpl.getInstance with the supplied
 * callback. Each public method then passes its argument straight to the like-named method on that
 * object. No method checks, copies or transforms its argument, and every one returns void. The
 * wrapped implementation therefore decides how null or invalid requests are handled and how
 * results come back. The methods mirror Hal2Communication one for one, so a new command has to be
 * added to the interface, its implementation and this class.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.content.Context;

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

public class Hal2Business {
    private final String TAG = "Hal2Business";


    /**
     * Set once in the constructor and final, so every call on this object reaches the same
     * Hal2Communication for its whole lifetime.
     */
    private final Hal2Communication halHardwareInterface;

    /**
     * Constructor of the Hal communication business class.
     *
     * @param halCallback - The callback.
     */
    public Hal2Business(final HalCallback halCallback, final Context context) {

        // Obtaining the communication object goes through createCommunication. Changing which
        // Hal2Communication is used only needs that method changed.
        this.halHardwareInterface = createCommunication(halCallback, context);
    }

    /**
     * Function to create the Hal2 communication.
     *
     * @param halCallback - The callback.
     */
    private Hal2Communication createCommunication(final HalCallback halCallback, final Context context) {
        // Returns whatever getInstance yields for this callback. Whether two Hal2Business objects
        // share one implementation is decided inside getInstance, not here.
        return Hal2CommunicationImpl.getInstance(halCallback);
    }

    public void buildCommonListOfApplications(BuildCommonListOfApplicationsRequest request) {
        halHardwareInterface.buildCommonListOfApplications(request);
    }

    /**
     * Takes no argument, so the caller cannot name which command to stop. That choice lies with
     * the wrapped implementation.
     */
    public void cancel() {
        halHardwareInterface.cancel();
    }

    public void checkICCPresence() {
        halHardwareInterface.checkICCPresence();
    }

    public void cipher(CipherRequest request) {
        halHardwareInterface.cipher(request);
    }

    public void completeEMVProcess(CompleteEMVProcessRequest request) {
        halHardwareInterface.completeEMVProcess(request);
    }

    /**
     * Keeps the interface's spelling continueEMVProcessRequest, unlike its neighbours
     * startEMVProcess and completeEMVProcess, so callers must use this name.
     */
    public void continueEMVProcessRequest(ContinueEMVProcessRequest request) {
        halHardwareInterface.continueEMVProcessRequest(request);
    }

    public void getDeviceInfo() {
        halHardwareInterface.getDeviceInfo();
    }

    public void getHash(GetHashFileRequest hashFileRequest) {
        halHardwareInterface.getHash(hashFileRequest);
    }

    public void getPin(GetPinRequest getPinRequest) {
        halHardwareInterface.getPin(getPinRequest);
    }

    public void getSecretCode(GetSecretCodeRequest secretCodeRequest) {
        halHardwareInterface.getSecretCode(secretCodeRequest);
    }

    public void getStatusKeys() {
        halHardwareInterface.getStatusKeys();
    }

    public void getTracks() {
        halHardwareInterface.getTracks();
    }

    public void initTerminalConfig(InitTerminalConfigRequest terminalConfigRequest) {
        halHardwareInterface.initTerminalConfig(terminalConfigRequest);
    }

    public void loadConfiguration(ConfigRequest request) {
        halHardwareInterface.loadConfiguration(request);
    }

    /**
     * The only command here that takes a bare String instead of a request object. The text is
     * handed on exactly as given.
     */
    public void printReceipt(String text) {
        halHardwareInterface.printReceipt(text);
    }

    public void processCTLSTransaction(ProcessCTLSTransactionRequest ctlsTransactionRequest) {
        halHardwareInterface.processCTLSTransaction(ctlsTransactionRequest);
    }

    public void readCertificate() {
        halHardwareInterface.readCertificate();
    }

    public void rkl(RKLRequest hallRkl) {
        halHardwareInterface.rkl(hallRkl);
    }

    public void saveCertificate(SaveCertificateRequest semRequest) {
        halHardwareInterface.saveCertificate(semRequest);
    }

    public void searchCard(SearchCardRequest request) {
        halHardwareInterface.searchCard(request);
    }

    public void selectApplication(SelectApplicationRequest request) {
        halHardwareInterface.selectApplication(request);
    }

    public void setContext(Context context) {
        halHardwareInterface.setContext(context);
    }

    public void setCustomizedPinPad(CustomizedPinPadRequest customizedPinPadRequest) {
        halHardwareInterface.setCustomizedPinPad(customizedPinPadRequest);
    }

    public void startEMVProcess(StartEMVProcessRequest startEMVProcessRequest) {
        halHardwareInterface.startEMVProcess(startEMVProcessRequest);
    }

    public void waitICCRemoval() {
        halHardwareInterface.waitICCRemoval();
    }
}
