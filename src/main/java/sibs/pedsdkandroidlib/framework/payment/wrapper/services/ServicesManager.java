/*
 * Sends service requests to the payment provider off the main thread. Each public method creates a
 * new AsyncTask whose background step calls processMessageNative with a ServicesType code and a
 * string payload. The method then returns at once, and no result comes back to the caller from
 * here. With the default execute(), tasks run one after another, so requests are sent in the order
 * the methods were called.
 */
package sibs.pedsdkandroidlib.framework.payment.wrapper.services;

import android.os.AsyncTask;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.payment.AbstractPaymentProvider;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.DeleteReversalRequest1;

public class ServicesManager {

    private final AbstractPaymentProvider abstractPaymentProvider;

    public ServicesManager(AbstractPaymentProvider abstractPaymentProvider) {
        this.abstractPaymentProvider = abstractPaymentProvider;
    }

    /**
     * Builds a request that holds only the transaction ID, serialises it while dropping null
     * fields, and sends it with the deleteReversalRequest code. txId is final because the
     * anonymous task captures it.
     */
    public void deleteReversal(final String txId) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                DeleteReversalRequest1 deleteReversalRequest = new DeleteReversalRequest1();
                deleteReversalRequest.txId = txId;
                String json = JsonBuilder.toJsonIgnoreNulls(deleteReversalRequest);
                abstractPaymentProvider.processMessageNative(ServicesType.deleteReversalRequest, json);
                return null;
            }
        };
        // AsyncTask requires execute() to be called on the main thread, and each task instance can
        // run only once, which is why every call builds a new task.
        task.execute();
    }

    /**
     * This method and the three after it take no parameters. They send only a code, with an empty
     * string in place of JSON.
     */
    public void getMBSpotService() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                abstractPaymentProvider.processMessageNative(ServicesType.requestMBSpotOperation, "");
                return null;
            }
        };
        task.execute();
    }

    public void getReversals() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                abstractPaymentProvider.processMessageNative(ServicesType.getReversalRequest, "");
                return null;
            }
        };
        task.execute();
    }

    public void getCancellationScheduleTime() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                abstractPaymentProvider.processMessageNative(ServicesType.requestCancellationScheduleTime, "");
                return null;
            }
        };
        task.execute();
    }

    /**
     * Asks only whether the MB spot service is available. It uses a different code from the
     * operation request sent by getMBSpotService.
     */
    public void haveMbSpotService() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                abstractPaymentProvider.processMessageNative(ServicesType.requestMBSpotServiceAvailable, "");
                return null;
            }
        };
        task.execute();
    }
}
