/*
 * Declares the contract that each hardware backend fulfils, taking the SDK's Core request models.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import android.content.Context;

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
 * Operations the communication layer calls on a PED hardware backend; HardwareFactory picks
 * HalBusiness or DorvoVanBusiness. Results travel back through CallbacksResponse instead of return
 * values, except for print and getSubType.
 */
public interface HardwareBusiness {
    void cancelTransaction();

    /**
     * The request decides whether DCC continues in foreign currency, in local currency, or is
     * cancelled.
     */
    void continueEMVProcess(ContinueEMVProcessRequest request);

    void displayText(DisplayTextRequestCore requestCore);

    void executeSwipeDCC();

    void getStatusKeys();

    /**
     * Receives a JSON-encoded card event. HalBusiness decodes it as an EventReportModel.
     */
    void handleEventToCore(String action);

    void initConfigTerminal(InitTerminalConfigRequestCore initTerminalConfigRequestCore);

    void processDCCWithForeignCurrency(DCCObjectCore dccObjectCore);

    void processDCCWithLocalCurrency();

    void readCertificate();

    void rkl(RKLRequestCore rklRequestCore);

    void saveCertificate(SaveCertificateRequestCore saveCertificateRequestCore);

    void searchCard(SearchCardRequestCore searchCardRequestCore);

    void selectApplication(SelectApplicationRequestCore selectApplicationRequestCore);

    /**
     * Passes a new Android context to the backend.
     */
    void setContext(Context context);

    void getDeviceInfo(DeviceInfoRequestCore requestCore);

    void getHash(GetHashFileRequestCore requestCore);

    void getPin(GetPinRequestCore requestCore);

    void loadConfiguration(ConfigRequestCore requestCore);

    /**
     * Returns an int result from the backend directly rather than through a callback.
     */
    int print(String data);

    void startEMVProcess(EmvProcessRequestCore emvProcessRequestCore);

    void clean();

    /**
     * HalBusiness implements this as an empty method.
     */
    void confirmCardNoResponse();

    void selectAppData(AppDataCore appData);

    void sendOnlineInfoResponse(SendOnlineInfoRequestCore sendOnlineInfoRequestCore);

    /**
     * Names the backend. HalBusiness returns "HAL".
     */
    String getSubType();
}
