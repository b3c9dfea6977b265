/*
 * Callback for connection outcomes; both methods do nothing unless overridden.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

public interface ConnectionInterface {
    default void ConnectionError() {
        //nothing here
    }
    default void Connected() {
        //nothing here
    }
}
