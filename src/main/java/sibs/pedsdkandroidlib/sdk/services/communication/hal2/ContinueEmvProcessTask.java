/*
 * Sends a ContinueEMVProcessRequest to the service's _continueEMVProcess, started from
 * Hal2CommunicationImpl.continueEMVProcessRequest on a new thread.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.ContinueEMVProcessRequest;

public class ContinueEmvProcessTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final ContinueEMVProcessRequest request;


    public ContinueEmvProcessTask(Hal2CommunicationImpl impl, ContinueEMVProcessRequest request) {
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        // Runs only after run() sees the connection bound; a RemoteException thrown here is
        // printed by run().
        impl.serviceConnection.getService()._continueEMVProcess(request);
    }
}
