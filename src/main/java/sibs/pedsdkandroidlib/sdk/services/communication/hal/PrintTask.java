/*
 * Passes the text to the SmartPOS service's _print. HalCommunication.print sets the receiver's
 * printer flag before starting this task.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

public class PrintTask extends HalTask {
    public final String text;

    public PrintTask(HalCommunication communication, String text) {
        super(communication);
        this.text = text;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._print(text);
    }
}
