/*
 * Forwards a ProcessCTLSTransactionRequest to the service's _processCTLSTransaction, started by
 * Hal2CommunicationImpl.processCTLSTransaction on a new thread.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.ProcessCTLSTransactionRequest;

public class ProcessCTLSTransactionTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final ProcessCTLSTransactionRequest request;


    public ProcessCTLSTransactionTask(Hal2CommunicationImpl impl, ProcessCTLSTransactionRequest request) {
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        // Runs only after run() sees the connection bound; a RemoteException here is printed there
        // and goes no further.
        impl.serviceConnection.getService()._processCTLSTransaction(request);
    }
}
