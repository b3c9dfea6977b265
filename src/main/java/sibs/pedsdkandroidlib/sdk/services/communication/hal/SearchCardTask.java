/*
 * Keeps the SearchCardRequest given at construction and passes it to the SmartPOS service's
 * _searchCard once HalTask.run has seen the connection bound.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.os.RemoteException;

import pt.sibs.android.hall.SearchCardRequest;

public class SearchCardTask extends HalTask {
    public final SearchCardRequest request;

    public SearchCardTask(HalCommunication communication, SearchCardRequest request) {
        super(communication);
        this.request = request;
    }

    @Override
    public void invokeService() throws RemoteException {
        communication.serviceConnection.getService()._searchCard(request);
    }
}
