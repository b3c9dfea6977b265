/*
 * Sends a receipt string to the service's _printReceipt from a worker thread, once the shared
 * connection is bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

public class PrintReceiptTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final String receipt;


    public PrintReceiptTask(Hal2CommunicationImpl impl, String receipt) {
        impl.super();
        this.impl = impl;
        // Stored as given and passed on unchanged; this code neither checks nor alters it.
        this.receipt = receipt;
    }


    @Override
    public void callService() throws RemoteException {
        impl.serviceConnection.getService()._printReceipt(receipt);
    }
}
