/*
 * Keeps the InitTerminalConfigRequest given at construction and passes it to the SmartPOS
 * service's _initConfigTerminal once HalTask.run has seen the connection bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

import pt.sibs.android.hall.InitTerminalConfigRequest;

public class InitConfigTerminalTask extends HalTask {
    public final InitTerminalConfigRequest request;

    public InitConfigTerminalTask(HalCommunication communication, InitTerminalConfigRequest request) {
        super(communication);
        this.request = request;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._initConfigTerminal(request);
    }
}
