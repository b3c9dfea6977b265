/*
 * Keeps the SendOnlineInfoRequest from HalCommunication.sendOnlineInfoResponse and passes it to
 * the SmartPOS service's _setOnlineInfoResponse once HalTask.run has seen the connection bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

import pt.sibs.android.hall.SendOnlineInfoRequest;

public class SendOnlineInfoTask extends HalTask {
    public final SendOnlineInfoRequest request;

    public SendOnlineInfoTask(HalCommunication communication, SendOnlineInfoRequest request) {
        super(communication);
        this.request = request;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._setOnlineInfoResponse(request);
    }
}
