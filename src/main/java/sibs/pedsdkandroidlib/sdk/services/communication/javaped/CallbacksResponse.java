/*
 * Callbacks the hardware layer uses to report back. PedServices implements them, EventReport feeds
 * callbackEventToCore with JSON, and the selection and confirmation methods wait for the user's
 * answer before they return.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped;

import java.util.List;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.AppDataCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCObjectCore;

public interface CallbacksResponse {

    void callbackEventToCore(String message);

    void callbackResponseToCore(String message);

    void callbackResponseToPrinterFlow(String message);

    void callbackToApp(String message);

    void dismissDialogToConfirmValueAndAID();

    void showAlertToSelectApplication(List<AppDataCore> appList);

    void showAlertToUserWithDCCInformation(final DCCObjectCore dccObject);

    /**
     * Returns the user's yes or no answer to the message.
     */
    boolean showDialogToConfirmValueAndAID(String message);

    void showInfoSmartphone();
}
