/*
 * Forwards a SaveCertificateRequest to the service's _saveCertificate on a worker thread started
 * by Hal2CommunicationImpl.saveCertificate.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.SaveCertificateRequest;

public class SaveCertificateTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final SaveCertificateRequest request;


    public SaveCertificateTask(Hal2CommunicationImpl impl, SaveCertificateRequest request) {
        // Makes impl the enclosing instance, so run() polls impl's connection before this task
        // calls the service.
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        impl.serviceConnection.getService()._saveCertificate(request);
    }
}
