/*
 * Forwards a StartEMVProcessRequest to the service's _startEMVProcess from a worker thread once
 * the shared connection is bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.StartEMVProcessRequest;

public class StartEmvProcessTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final StartEMVProcessRequest request;


    public StartEmvProcessTask(Hal2CommunicationImpl impl, StartEMVProcessRequest request) {
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        // Runs on its own thread, so its order relative to other EMV tasks started close together
        // is not fixed here.
        impl.serviceConnection.getService()._startEMVProcess(request);
    }
}
