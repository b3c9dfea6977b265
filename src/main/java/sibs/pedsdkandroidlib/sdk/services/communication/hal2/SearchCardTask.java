/*
 * Forwards a SearchCardRequest to the service's _searchCard from a worker thread, after the shared
 * connection is bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.os.RemoteException;

import pt.sibs.android.hal2.SearchCardRequest;

public class SearchCardTask extends Hal2CommunicationImpl.HalServiceTask {

    public final Hal2CommunicationImpl impl;
    public final SearchCardRequest request;


    public SearchCardTask(Hal2CommunicationImpl impl, SearchCardRequest request) {
        impl.super();
        this.impl = impl;
        this.request = request;
    }


    @Override
    public void callService() throws RemoteException {
        // A RemoteException here is caught and printed by run(), so the caller is not told of it.
        impl.serviceConnection.getService()._searchCard(request);
    }
}
