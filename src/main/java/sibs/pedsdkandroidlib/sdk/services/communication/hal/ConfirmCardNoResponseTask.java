/*
 * Calls _confirmCardNoResponse on the bound SmartPOS service with no arguments, after HalTask.run
 * has waited for the binding.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

public class ConfirmCardNoResponseTask extends HalTask {
    public ConfirmCardNoResponseTask(HalCommunication communication) {
        super(communication);
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._confirmCardNoResponse();
    }
}
