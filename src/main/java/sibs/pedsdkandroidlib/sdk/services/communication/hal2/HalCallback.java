/*
 * Receives replies keyed by request id and events pushed to the core.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import pt.sibs.android.hal2.response.ToCoreEvent;

public interface HalCallback {
    void response(String requestId, String response);
    void toCore(ToCoreEvent event, String message);
}
