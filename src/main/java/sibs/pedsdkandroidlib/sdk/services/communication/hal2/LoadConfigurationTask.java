package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.ConfigRequest;

/**
 * The Class LoadConfigurationTask.
 */
public class LoadConfigurationTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final ConfigRequest request;


    /**
     * Instantiates a new load configuration task.
     *
     * @param impl     the instance of Hal2CommunicationImpl
     * @param request  ConfigRequest
     */
    public LoadConfigurationTask(Hal2CommunicationImpl impl, ConfigRequest request) {
        // impl becomes the outer instance of HalServiceTask, and run() waits on its
        // serviceConnection.
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    /* (non-Javadoc)
     * @see sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2CommunicationImpl.HalServiceTask#callService()
     */
    @Override
    public void callService() throws RemoteException {
        // The request is passed as given when the worker thread reaches this call, after the bind
        // wait.
        impl.serviceConnection.getService()._loadConfiguration(request);
    }
}
