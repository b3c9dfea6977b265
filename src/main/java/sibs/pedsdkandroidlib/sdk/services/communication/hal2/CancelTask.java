package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

/**
 * The Class CancelTask.
 */
public class CancelTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;


    /**
     * Instantiates a new cancel task.
     *
     * @param impl the new impl
     */
    public CancelTask(Hal2CommunicationImpl impl) {
        impl.super();
        this.impl = impl;
    }


    /* (non-Javadoc)
     * @see sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2CommunicationImpl.HalServiceTask#callService()
     */
    @Override
    public void callService() throws RemoteException {
        // Cancel runs on its own thread like any request, so it has no ordering against tasks
        // already started.
        impl.serviceConnection.getService()._cancel();
    }

}
