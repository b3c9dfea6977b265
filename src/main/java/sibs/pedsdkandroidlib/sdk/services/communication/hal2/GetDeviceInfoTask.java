/*
 * Calls the service's _getDeviceInfo, with no arguments, once the shared connection is bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

public class GetDeviceInfoTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;


    public GetDeviceInfoTask(Hal2CommunicationImpl impl) {
        // Binds the task to impl so that run() polls the same connection this task later uses.
        impl.super();
        this.impl = impl;
    }


    @Override
    public void callService() throws RemoteException {
        impl.serviceConnection.getService()._getDeviceInfo();
    }
}
