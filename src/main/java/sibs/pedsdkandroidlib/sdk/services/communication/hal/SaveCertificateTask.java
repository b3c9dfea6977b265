/*
 * Keeps the SaveCertificateRequest given at construction and passes it to the SmartPOS service's
 * _savecertificate once HalTask.run has seen the connection bound, on the thread HalCommunication
 * starts.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

import pt.sibs.android.hall.SaveCertificateRequest;

public class SaveCertificateTask extends HalTask {
    public final SaveCertificateRequest request;

    public SaveCertificateTask(HalCommunication communication, SaveCertificateRequest request) {
        super(communication);
        this.request = request;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._savecertificate(request);
    }
}
