/*
 * Forwards a CustomizedPinPadRequest to the service's _setCustomizedPinPad on a worker thread
 * started by Hal2CommunicationImpl.setCustomizedPinPad.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.CustomizedPinPadRequest;

public class SetCustomizedPinPadTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final CustomizedPinPadRequest request;


    public SetCustomizedPinPadTask(Hal2CommunicationImpl impl, CustomizedPinPadRequest request) {
        // The qualified super call binds the task to impl, whose serviceConnection run() waits on.
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        impl.serviceConnection.getService()._setCustomizedPinPad(request);
    }
}
