package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

/**
 * The Class CheckIccPresenceTask.
 */
public class CheckIccPresenceTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;


    /**
     * Instantiates a new check icc presence task.
     *
     * @param impl the new impl
     */
    public CheckIccPresenceTask(Hal2CommunicationImpl impl) {
        impl.super();
        this.impl = impl;
    }


    /* (non-Javadoc)
     * @see sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2CommunicationImpl.HalServiceTask#callService()
     */
    @Override
    public void callService() throws RemoteException {
        // The call is made only after run() sees the connection bound. A RemoteException is
        // printed and nothing is returned.
        impl.serviceConnection.getService()._checkICCPresence();
    }


}
