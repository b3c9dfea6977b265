/*
 * Forwards an InitTerminalConfigRequest to the service's _initTerminalConfig on a worker thread
 * started by Hal2CommunicationImpl.initTerminalConfig.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.InitTerminalConfigRequest;

public class InitTerminalConfigTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final InitTerminalConfigRequest request;


    public InitTerminalConfigTask(Hal2CommunicationImpl impl, InitTerminalConfigRequest request) {
        // The qualified super call makes impl the enclosing instance whose connection run() waits
        // on; a null impl throws NullPointerException.
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        impl.serviceConnection.getService()._initTerminalConfig(request);
    }
}
