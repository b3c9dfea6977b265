/*
 * Turns card and key events into JSON and hands them to the injected callbacks. Each public
 * sendEvent* method logs its name and fixes the event type. It then lets sendEvent build an
 * EventReportModel from that type and the caller's code, serialise it with JsonBuilder and pass it
 * to callbackEventToCore. The event code passes through unchanged.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.EventReportModel;

public class EventReport {
    /**
     * Values carried in the eventType field. The sendEvent* methods use SWIPED_CARD, INSERT_CARD,
     * CONTACTLESS_CARD, ERROR_CARD, REMOVED_CARD and KEY_PRESSED.
     */
    public static final int CONTACTLESS_CARD = 2;
    public static final int CARD_ACTION = 0x1e;
    public static final int ERROR_CARD = 4;
    public static final int INSERT_CARD = 1;
    public static final int KEY_CANCEL = 27;
    public static final int KEY_ENTER = 13;
    public static final int KEY_PRESSED = 6;
    public static final int PIN = 0x20;
    public static final int PIN_ENTRY = 3;
    public static final int PROCESSING = 0x1f;
    public static final int REMOVED_CARD = 5;
    public static final int SWIPED_CARD = 0;
    public final String TAG = "EventReport | Events";
    /**
     * Receives every event and must be non-null before any sendEvent* call. In PedServices the
     * JSON is framed as an event and queued for the core.
     */
    public CallbacksResponse callbacksResponse;

    public EventReport(CallbacksResponse eventToServices) {
        this.callbacksResponse = eventToServices;
    }

    /**
     * Example: sendEventInsertCard(7) arrives here with eventType 1 and eventCode 7, giving one
     * JSON object that holds both values.
     */
    private void sendEvent(int eventType, int eventCode) {
        EventReportModel eventReportModel = new EventReportModel();
        eventReportModel.setEventCode(eventCode);
        eventReportModel.setEventType(eventType);
        String json = JsonBuilder.toJson(eventReportModel);
        callbacksResponse.callbackEventToCore(json);
    }

    public void sendEventContactlessCard(int eventCode) {
        Logging.logw(TAG, "sendEventContactlessCard");
        sendEvent(CONTACTLESS_CARD, eventCode);
    }

    public void sendEventErrorCard(int eventCode) {
        Logging.logw(TAG, "sendEventErrorCard");
        sendEvent(ERROR_CARD, eventCode);
    }

    public void sendEventInsertCard(int eventCode) {
        Logging.logw(TAG, "sendEventInsertCard");
        sendEvent(INSERT_CARD, eventCode);

    }

    public void sendEventRemovedCard(int eventCode) {
        Logging.logw(TAG, "sendEventRemovedCard");
        sendEvent(REMOVED_CARD, eventCode);

    }

    public void sendEventSwipedCard(int eventCode) {
        Logging.logw(TAG, "sendEventSwipedCard");
        sendEvent(SWIPED_CARD, eventCode);
    }

    public void sendKeyEvent(int eventCode) {
        Logging.logw(TAG, "sendKeyEvent");
        sendEvent(KEY_PRESSED, eventCode);
    }
}
