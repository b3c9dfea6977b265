/*
 * Calls _clean on the bound SmartPOS service; HalCommunication.getInstance starts one of these on
 * every call.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

public class CleanTask extends HalTask {

    public CleanTask(HalCommunication communication) {
        super(communication);
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._clean();
    }
}
