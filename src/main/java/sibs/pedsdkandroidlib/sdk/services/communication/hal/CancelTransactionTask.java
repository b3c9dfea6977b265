/*
 * Calls _cancelTransaction on the bound SmartPOS service, with no arguments, once HalTask.run has
 * seen the connection bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

public class CancelTransactionTask extends HalTask {
    public CancelTransactionTask(HalCommunication communication) {
        super(communication);
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._cancelTransaction();
    }
}
