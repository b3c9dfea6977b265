/*
 * Passes a BuildCommonListOfApplicationsRequest to the bound service's
 * _buildCommonListOfApplications once Hal2CommunicationImpl starts this task on its own worker
 * thread.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.BuildCommonListOfApplicationsRequest;

public class BuildCommonListOfApplicationsTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final BuildCommonListOfApplicationsRequest request;


    public BuildCommonListOfApplicationsTask(Hal2CommunicationImpl impl, BuildCommonListOfApplicationsRequest request) {
        // Supplies impl as the enclosing instance of the inner HalServiceTask, so run() waits on
        // impl's connection; a null impl throws NullPointerException here.
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        impl.serviceConnection.getService()._buildCommonListOfApplications(request);
    }
}
