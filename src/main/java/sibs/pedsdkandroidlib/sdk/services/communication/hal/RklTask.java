/*
 * Keeps the RKLRequest given at construction and passes it to the SmartPOS service's _rkl once
 * HalTask.run has seen the connection bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

import pt.sibs.android.hall.RKLRequest;

public class RklTask extends HalTask {
    public final RKLRequest request;

    public RklTask(HalCommunication communication, RKLRequest request) {
        super(communication);
        this.request = request;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._rkl(request);
    }
}
