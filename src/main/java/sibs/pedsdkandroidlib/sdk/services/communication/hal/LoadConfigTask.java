/*
 * Keeps the ConfigRequest given at construction and passes it to the SmartPOS service's
 * _loadConfiguration once HalTask.run has seen the connection bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

import pt.sibs.android.hall.ConfigRequest;

public class LoadConfigTask extends HalTask {
    public final ConfigRequest request;

    public LoadConfigTask(HalCommunication communication, ConfigRequest request) {
        super(communication);
        this.request = request;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._loadConfiguration(request);
    }
}
