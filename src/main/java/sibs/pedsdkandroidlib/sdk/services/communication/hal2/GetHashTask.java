/*
 * Forwards a GetHashFileRequest to the service's _getHash, started by
 * Hal2CommunicationImpl.getHash on its own thread.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.GetHashFileRequest;

public class GetHashTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final GetHashFileRequest request;


    public GetHashTask(Hal2CommunicationImpl impl, GetHashFileRequest request) {
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        // The request object is passed as stored at construction, which may be well after getHash
        // returned if binding was still pending.
        impl.serviceConnection.getService()._getHash(request);
    }
}
