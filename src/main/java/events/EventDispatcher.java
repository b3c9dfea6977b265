/*
 * Turns core event codes into PaymentMessage objects and fans them out to registered listeners by
 * message type. A single shared instance is created lazily by getInstance, and the static notify
 * entry point forwards to its onNotify. onNotify builds at most one message per code and hands it
 * to dispatchEvent. Listeners live in the public listeners map, each keyed to the list of
 * DisplayMessageType values it wants, with ALL acting as a wildcard.
 */
package events;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messages.DisplayMessageType;
import messages.PaymentMessage;

import sibs.pedsdkandroidlib.framework.ped.Events.EventCode;

public class EventDispatcher {
    public static EventDispatcher instance;

    public static EventDispatcher getInstance() {
        // The check and the creation both run under the class lock, so concurrent first calls get
        // the same instance. The inner block re-enters a lock the thread already holds.
        synchronized (EventDispatcher.class) {
            if (instance == null) {
                synchronized (EventDispatcher.class) {
                    instance = new EventDispatcher();
                }
            }
            return instance;
        }
    }

    public static void notify(int eventCode, String messageCallback) {
        EventDispatcher.getInstance().onNotify(eventCode, messageCallback);
    }

    /**
     * Each listener maps to its subscribed types. A HashMap gives no delivery order, and a
     * listener object can hold only one list.
     */
    public Map<EventListener, List<DisplayMessageType>> listeners = new HashMap<>();

    // Builds a display message from the core event code; unknown codes are ignored
    public final void onNotify(int eventCode, String messageCallback) {
        PaymentMessage paymentMessage = null;

        switch (eventCode) {
            case EventCode.INFO_TO_APP:
                // INFO_TO_APP carries a JSON payload, so the String constructor parses it and
                // derives the type from the device's own message code.
                paymentMessage = new PaymentMessage(messageCallback);
                break;
            case EventCode.QRCODE_READ_BY_USER:
                paymentMessage = new PaymentMessage(DisplayMessageType.QR_CODE_READ);
                break;
            case EventCode.REQUEST_PIN_SCA:
                paymentMessage = new PaymentMessage(DisplayMessageType.REQUEST_PIN_FOR_SCA);
                break;
            case EventCode.AUTHORISATION_PROCESSING:
                paymentMessage = new PaymentMessage(DisplayMessageType.PROCESSING_AUTHORISATION);
                break;
            case EventCode.REMOVE_QRCODE:
                paymentMessage = new PaymentMessage(DisplayMessageType.REMOVE_QR_CODE);
                // The callback is kept as plain text here rather than parsed.
                paymentMessage.setText(messageCallback);
                break;
            case EventCode.AMOUNT_INFO:
                paymentMessage = new PaymentMessage(DisplayMessageType.AMOUNT_INFO);
                // The callback is read as a flag: only "1" enables.
                paymentMessage.setEnabled(messageCallback);
                break;
            case EventCode.REQUEST_SIGNATURE_NOTIFY:
                paymentMessage = new PaymentMessage(DisplayMessageType.REQUEST_SIGNATURE_NOTIFY);
                break;
            case EventCode.DEVICE_STATUS:
                paymentMessage = new PaymentMessage(DisplayMessageType.ON_DEVICE_STATUS_CHANGE);
                break;
       }
        if(paymentMessage != null) dispatchEvent(paymentMessage);
    }

    public final void dispatchEvent(PaymentMessage paymentMessage) {
        for (Map.Entry<EventListener, List<DisplayMessageType>> entry : listeners.entrySet()) {
            // The test is made once per entry, so a list holding both ALL and the message type
            // still triggers one call. A null type, left when an INFO_TO_APP payload yields no
            // object, still reaches ALL subscribers.
            if(entry.getValue().contains(DisplayMessageType.ALL) ||
                    entry.getValue().contains(paymentMessage.getType())) entry.getKey().onEvent(paymentMessage);
        }
    }

}
