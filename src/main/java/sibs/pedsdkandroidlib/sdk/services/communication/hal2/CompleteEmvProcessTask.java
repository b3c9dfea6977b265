/*
 * Sends a CompleteEMVProcessRequest to the service's _completeEMVProcess from the worker thread
 * that Hal2CommunicationImpl.completeEMVProcess starts.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.CompleteEMVProcessRequest;

public class CompleteEmvProcessTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final CompleteEMVProcessRequest request;


    public CompleteEmvProcessTask(Hal2CommunicationImpl impl, CompleteEMVProcessRequest request) {
        // The qualified super call ties this task to impl, whose serviceConnection run() polls
        // before callService is reached.
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        impl.serviceConnection.getService()._completeEMVProcess(request);
    }
}
