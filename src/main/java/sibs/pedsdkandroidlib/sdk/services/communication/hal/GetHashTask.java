/*
 * Keeps the GetHashFileRequest given at construction and passes it to the SmartPOS service's
 * _getHash once HalTask.run has seen the connection bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

import pt.sibs.android.hall.GetHashFileRequest;

public class GetHashTask extends HalTask {

    public final GetHashFileRequest request;

    public GetHashTask(HalCommunication communication, GetHashFileRequest request) {
        super(communication);
        this.request = request;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._getHash(request);
    }
}
