/*
 * Callback contract for EventDispatcher; onEvent does nothing by default, so implementers override
 * it only when they need it.
 */
package events;

import messages.PaymentMessage;

public interface EventListener {
    default void onEvent(PaymentMessage message) {

    }
}
