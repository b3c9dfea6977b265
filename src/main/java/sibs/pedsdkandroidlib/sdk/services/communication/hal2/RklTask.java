/*
 * Forwards an RKLRequest to the service's _rkl on the worker thread started by
 * Hal2CommunicationImpl.rkl.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.RKLRequest;

public class RklTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final RKLRequest request;


    public RklTask(Hal2CommunicationImpl impl, RKLRequest request) {
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        // The request is passed as held since construction, after run() has waited for binding.
        impl.serviceConnection.getService()._rkl(request);
    }
}
