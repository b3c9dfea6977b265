/*
 * Keeps the GetPinRequest given at construction and passes it to the SmartPOS service's _getPin
 * once HalTask.run has seen the connection bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

import pt.sibs.android.hall.GetPinRequest;

public class GetPinTask extends HalTask {
    public final GetPinRequest request;

    public GetPinTask(HalCommunication communication, GetPinRequest request) {
        super(communication);
        this.request = request;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._getPin(request);
    }
}
