/*
 * Calls the service's _readCertificate, with no arguments, once the shared connection is bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

public class ReadCertificateTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;


    public ReadCertificateTask(Hal2CommunicationImpl impl) {
        // Binds the task to impl so run() waits on impl's serviceConnection.
        impl.super();
        this.impl = impl;
    }


    @Override
    public void callService() throws RemoteException {
        impl.serviceConnection.getService()._readCertificate();
    }
}
