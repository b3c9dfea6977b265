/*
 * Lets the host app answer what the transaction flow asks for (a transaction id, an MBway or Blik
 * number, MBSpot payment data) and receive transaction events. Each request method gets a callback
 * that the app invokes with its answer. Every method defaults to doing nothing, so where the app
 * does not override a request, its callback is never called.
 */
package pt.sibs.digitalpos.sdk.listeners;

import androidx.lifecycle.LiveData;

import java.util.List;

import pt.sibs.digitalpos.sdk.model.EventSDKData;
import pt.sibs.digitalpos.sdk.model.MBSpotPaymentSDKData;
import pt.sibs.digitalpos.sdk.model.MBSpotSectorSDKData;
import pt.sibs.digitalpos.sdk.model.PaymentSDKData;
import pt.sibs.digitalpos.sdk.model.SelectedPaymentMethodEnum;

public interface TransactionFlowListener {

    default void getTransactionId(String initiatorTxId, String storeId, SelectedPaymentMethodEnum selectedPaymentMethodEnum, CallbackGetTransactionIDResponse callbackGetTransactionIDResponse) { }

    default void getMBwayNumber(CallbackGetMbwayNumber callbackGetMbwayNumber) { }

    default void getBlikNumber(CallbackGetBlikNumber callbackGetBlikNumber) { }

    default void onTransactionEvent(EventSDKData event){ }

    default void getMBSpotPaymentSDKData(List<MBSpotSectorSDKData> listMBSpotSectorSDKData, CallbackGetMBSpotPaymentSDKDataResponse callbackGetMBSpotPaymentSDKDataResponse) { }

    interface CallbackGetTransactionIDResponse {
        void onTransactionIDResponse(String transactionID);
    }

    interface CallbackGetMbwayNumber {
        void onGetMbwayNumberResponse(String mbwayNumber);
    }

    interface CallbackGetBlikNumber {
        void onGetBlikNumberResponse(String blikNumber);
    }

    /**
     * Unlike the other callbacks, this one returns LiveData carrying the resulting payment data
     * for the caller to observe.
     */
    interface CallbackGetMBSpotPaymentSDKDataResponse {
        LiveData<PaymentSDKData> onMBSpotPaymentSDKDataResponse(MBSpotPaymentSDKData mbSpotPaymentSDKData);
    }
}
