/*
 * Keeps the DCCObject given at construction and passes it to the SmartPOS service's
 * _processDCCWithForeignCurrency once HalTask.run has seen the connection bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

import pt.sibs.android.hall.DCCObject;

public class ForeignCurrencyDccTask extends HalTask {
    public final DCCObject object;

    public ForeignCurrencyDccTask(HalCommunication communication, DCCObject object) {
        super(communication);
        this.object = object;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._processDCCWithForeignCurrency(object);
    }
}
