/*
 * Calls the service's _getStatusKeys, with no arguments, from a worker thread after binding
 * completes.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

public class GetStatusKeysTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;


    public GetStatusKeysTask(Hal2CommunicationImpl impl) {
        // Ties the task to impl so run() waits on impl's serviceConnection.
        impl.super();
        this.impl = impl;
    }


    @Override
    public void callService() throws RemoteException {
        impl.serviceConnection.getService()._getStatusKeys();
    }
}
