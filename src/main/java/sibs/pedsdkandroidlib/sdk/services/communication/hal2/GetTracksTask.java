/*
 * Calls the service's _getTracks, with no arguments, from a thread started by
 * Hal2CommunicationImpl.getTracks.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

public class GetTracksTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;


    public GetTracksTask(Hal2CommunicationImpl impl) {
        impl.super();
        this.impl = impl;
    }


    @Override
    public void callService() throws RemoteException {
        // Reached only once run() has seen the shared connection report bound.
        impl.serviceConnection.getService()._getTracks();
    }
}
