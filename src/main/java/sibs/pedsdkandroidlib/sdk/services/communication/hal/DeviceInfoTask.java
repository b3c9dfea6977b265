/*
 * Keeps the DeviceInfoRequest given at construction and passes it to the SmartPOS service's
 * _getDeviceInfo after HalTask.run has waited for the binding.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

import pt.sibs.android.hall.DeviceInfoRequest;

public class DeviceInfoTask extends HalTask {
    public final DeviceInfoRequest request;

    public DeviceInfoTask(HalCommunication communication, DeviceInfoRequest request) {
        super(communication);
        this.request = request;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._getDeviceInfo(request);
    }
}
