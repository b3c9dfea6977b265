/*
 * Forwards a SelectApplicationRequest to the service's _selectApplication on a thread started by
 * Hal2CommunicationImpl.selectApplication.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.SelectApplicationRequest;

public class SelectApplicationTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final SelectApplicationRequest request;


    public SelectApplicationTask(Hal2CommunicationImpl impl, SelectApplicationRequest request) {
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        // Reached only after run() has seen isBound() true; the request goes over as stored at
        // construction.
        impl.serviceConnection.getService()._selectApplication(request);
    }
}
