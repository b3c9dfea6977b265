package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.GetPinRequest;

/**
 * The Class GetPinTask.
 */
public class GetPinTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final GetPinRequest request;


    /**
     * Instantiates a new gets the pin task.
     *
     * @param impl     the instance of Hal2CommunicationImpl
     * @param request  the GetPinRequest
     */
    public GetPinTask(Hal2CommunicationImpl impl, GetPinRequest request) {
        // Qualified super call: impl supplies the serviceConnection that run() waits on.
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    /* (non-Javadoc)
     * @see sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2CommunicationImpl.HalServiceTask#callService()
     */
    @Override
    public void callService() throws RemoteException {
        // Executes on its own thread after the bind wait. A RemoteException is only printed by
        // run().
        impl.serviceConnection.getService()._getPin(request);
    }

}
