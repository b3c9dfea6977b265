/*
 * Receives the cardholder's currency choice, or cancellation, from the DCC dialog.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dialog;

public interface DCCListener {

    void processWithLocalCurrency();

    void processWithForeignCurrency();

    void cancelByuser();
}
