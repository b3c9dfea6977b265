package channel;

import sibs.pedsdkandroidlib.sdk.services.communication.ConnectionInterface;

/**
 * A channel opened in the background; the outcome is reported through ConnectionInterface.
 */
public interface CommunicationChannel extends Communication {
    void connect(ConnectionInterface connection);
}
