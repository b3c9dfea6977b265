/*
 * Forwards a CipherRequest to the service's _cipher on a worker thread, after run() has waited for
 * the shared connection to be bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.CipherRequest;

public class CipherTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final CipherRequest request;


    public CipherTask(Hal2CommunicationImpl impl, CipherRequest request) {
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        impl.serviceConnection.getService()._cipher(request);
    }
}
