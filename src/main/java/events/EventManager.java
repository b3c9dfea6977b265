/*
 * Receives core callbacks and, for the pending-captures result code, parses the JSON payload into
 * a PendingCapturesResponse. It then hands that response's payment result list to the one
 * registered PendingCapturesListener. Like EventDispatcher, it is a lazily created singleton
 * reached through the static notify, which runs onNotify and then dispatch. Every event is logged,
 * and other codes cause nothing beyond the log line.
 */
package events;

import java.lang.ref.WeakReference;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.CallbackType;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.model.PendingCapturesResponse;
import sibs.pedsdkandroidlib.framework.utils.Logging;

public class EventManager {
    public static EventManager instance;

    public static EventManager getInstance() {
        synchronized (EventManager.class) {
            if (instance == null) {
                synchronized (EventManager.class) {
                    instance = new EventManager();
                }
            }
            return instance;
        }
    }

    public static void notify(int eventCode, String messageCallback) {
        EventManager.getInstance().onNotify(eventCode, messageCallback);
    }

    /**
     * Held weakly, so registering does not keep the listener alive. Once the listener is
     * collected, get returns null and the result is only logged.
     */
    public WeakReference<PendingCapturesListener> listener;

    public final void onNotify(int eventCode, String messageCallback) {
        this.dispatch(eventCode, messageCallback);
    }

    public final void dispatch(int eventCode, String messageCallback) {
        Logging.log("LIB", "CoreEventManager::CoreGenericEventManager::notify : eventCode: " + eventCode + " messageCallback: " + messageCallback);
        // 12: pending captures result
        if(eventCode == CallbackType.NotifyPendingCapturesResult) {
            // Parsing happens before the listener check, so the payload is decoded even when no
            // listener is registered.
            PendingCapturesResponse response = (PendingCapturesResponse) JsonBuilder.fromJson(messageCallback, PendingCapturesResponse.class);
            PendingCapturesListener current = listener != null ? listener.get() : null;
            if (current != null) {
                current.onPendingCapturesResult(response.getPaymentResultList());
            } else {
                Logging.log("LIB", "CoreEventManager::CoreGenericEventManager::notify : no listener for eventCode: " + eventCode);
            }
        }
    }
}
