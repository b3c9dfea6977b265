/*
 * Hardware operations for each command PedServices.processMessage acts on, apart from LOAD_TLVS.
 * Each takes the request model parsed from that command's JSON payload, and operations whose
 * command carries no payload take no argument. _clean and _printReceipt correspond to DISCONNECT
 * and the printReceipt command.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped;

import android.content.Context;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ConfigRequestCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ContinueEMVProcessRequest;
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

public interface PedServicesInterface {

    void setContext(Context context);

    /**
     * Matches DISCONNECT, which in PedServices stops queueing and wakes the reader.
     */
    void _clean();

    /**
     * Payload of CONFIGURATION (code 1).
     */
    void _initConfigTerminal(InitTerminalConfigRequestCore initTerminalConfigRequestCore);

    /**
     * Payload of DEVICE_INFO (code 7).
     */
    void _getDeviceInfo(DeviceInfoRequestCore deviceInfoRequestCore);

    /**
     * Payload of SEARCH_CARD (code 2).
     */
    void _searchCard(SearchCardRequestCore searchCardRequestCore);

    /**
     * Payload of EMV_PROCESS (code 3).
     */
    void _startEMVProcess(EmvProcessRequestCore emvProcessRequestCore);

    /**
     * Payload of GET_ONLINE_PIN (code 8).
     */
    void _getPin(GetPinRequestCore getPinRequestCore);

    /**
     * Payload of CONTINUE_EMV_PROCESS (code 20).
     */
    void _continueEMVProcess(ContinueEMVProcessRequest continueEMVProcessRequest);

    /**
     * Receives the SEND_ONLINE_INFO (code 4) payload.
     */
    void _setOnlineInfoResponse(SendOnlineInfoRequestCore sendOnlineInfoRequestCore);

    /**
     * EXECUTE_SWIPE_DCC (code 18) carries no payload.
     */
    void _executeSwipeDCC();

    void _loadConfiguration(ConfigRequestCore configRequestCore);

    void _getHash(GetHashFileRequestCore getHashFileRequestCore);

    void _selectApplication(SelectApplicationRequestCore selectApplicationRequestCore);

    void _rkl(RKLRequestCore rklRequestCore);

    /**
     * READ_CERT (code 12) and GET_STATUS_KEYS (code 14) carry no payload.
     */
    void _readCertificate();

    void _getStatusKeys();

    void _savecertificate(SaveCertificateRequestCore saveCertificateRequestCore);

    void _displayText(DisplayTextRequestCore displayTextRequestCore);

    /**
     * Used for the printReceipt command (code 500); the int mirrors the status that
     * PedServices.print returns.
     */
    int _printReceipt(String printInfo);
}
