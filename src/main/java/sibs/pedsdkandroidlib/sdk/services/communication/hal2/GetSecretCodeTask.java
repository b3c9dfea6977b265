/*
 * Forwards a GetSecretCodeRequest to the service's _getSecretCode on a worker thread started by
 * Hal2CommunicationImpl.getSecretCode.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.GetSecretCodeRequest;

/**
 * The Class GetSecretCodeTask.
 */
public class GetSecretCodeTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    /**
     * Held by reference and read only when callService runs, after the connection is bound.
     */
    public final GetSecretCodeRequest request;


    public GetSecretCodeTask(Hal2CommunicationImpl impl, GetSecretCodeRequest request) {
        // Makes impl the enclosing instance, so run() checks impl's serviceConnection; a null impl
        // fails here with NullPointerException.
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    /* (non-Javadoc)
     * @see sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2CommunicationImpl.HalServiceTask#callService()
     */
    @Override
    public void callService() throws RemoteException {
        // Any RemoteException thrown here is caught and printed by run(), so the caller is not
        // told of it.
        impl.serviceConnection.getService()._getSecretCode(request);
    }
}
