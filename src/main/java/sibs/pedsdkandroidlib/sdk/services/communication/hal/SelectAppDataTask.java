/*
 * Keeps the AppData given at construction and passes it to the SmartPOS service's _selectAppData
 * once HalTask.run has seen the connection bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

import pt.sibs.android.hall.AppData;

public class SelectAppDataTask extends HalTask {
    public final AppData data;

    public SelectAppDataTask(HalCommunication communication, AppData data) {
        super(communication);
        this.data = data;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._selectAppData(data);
    }
}
