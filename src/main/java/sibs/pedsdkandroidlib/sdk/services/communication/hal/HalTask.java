/*
 * Base for every SmartPOS request. run spins until the connection reports bound, then calls the
 * subclass's invokeService and prints any RemoteException instead of passing it on.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

public abstract class HalTask implements Runnable {
    protected final HalCommunication communication;

    public HalTask(HalCommunication communication) {
        this.communication = communication;
    }

    @Override
    public void run() {
        //wait for service connection
        while (!communication.serviceConnection.isBound()){}

        try {
            invokeService();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public abstract void invokeService() throws RemoteException;
}
