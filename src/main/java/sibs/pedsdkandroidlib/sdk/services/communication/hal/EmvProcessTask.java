/*
 * Keeps the EmvProcessRequest given at construction and passes it to the SmartPOS service's
 * _startEMVProcess after HalTask.run has waited for the binding.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

import pt.sibs.android.hall.EmvProcessRequest;

public class EmvProcessTask extends HalTask {
    public final EmvProcessRequest request;

    public EmvProcessTask(HalCommunication communication, EmvProcessRequest request) {
        super(communication);
        this.request = request;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._startEMVProcess(request);
    }
}
