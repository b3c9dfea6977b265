/*
 * Declares the HAL2 operations that Hal2Business forwards to. Hal2Business gets its implementation
 * from Hal2CommunicationImpl.getInstance. Every method returns void, so none of them reports a
 * result through a return value. Every method except setContext lines up with an
 * underscore-prefixed HAL2CommandEnum constant of the same name. The exception is
 * continueEMVProcessRequest, whose constant is _continueEMVProcess. The enum's sendApplicationList
 * and displayQuestion have no method here.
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

/**
 * The core interface to communicate with the HAL2.
 */
public interface Hal2Communication {

    void buildCommonListOfApplications(BuildCommonListOfApplicationsRequest request);

    /**
     * Takes no argument and carries no request data, unlike most commands.
     */
    void cancel();

    void checkICCPresence();

    void cipher(CipherRequest request);

    void completeEMVProcess(CompleteEMVProcessRequest request);

    /**
     * Named continueEMVProcessRequest, while the matching enum constant is _continueEMVProcess.
     */
    void continueEMVProcessRequest(ContinueEMVProcessRequest request);

    void getDeviceInfo();

    void getHash(GetHashFileRequest hashFileRequest);

    void getPin(GetPinRequest getPinRequest);

    void getSecretCode(GetSecretCodeRequest secretCodeRequest);

    void getStatusKeys();

    void getTracks();

    void initTerminalConfig(InitTerminalConfigRequest terminalConfigRequest);

    void loadConfiguration(ConfigRequest request);

    /**
     * Takes raw text instead of a request object, unlike the other commands that carry data.
     */
    void printReceipt(String text);

    void processCTLSTransaction(ProcessCTLSTransactionRequest ctlsTransactionRequest);

    void readCertificate();

    void rkl(RKLRequest hallRkl);

    void saveCertificate(SaveCertificateRequest semRequest);

    void searchCard(SearchCardRequest request);

    void selectApplication(SelectApplicationRequest request);

    /**
     * The one method with no matching HAL2CommandEnum constant. It supplies an Android Context
     * instead of issuing a command.
     */
    void setContext(Context context);

    void setCustomizedPinPad(CustomizedPinPadRequest customizedPinPadRequest);

    void startEMVProcess(StartEMVProcessRequest startEMVProcessRequest);

    void waitICCRemoval();
}
