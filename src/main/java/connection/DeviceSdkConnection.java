package connection;

import channel.Communication;

/**
 * A channel to the terminal's own PED; connect() opens it at once.
 */
public interface DeviceSdkConnection extends Communication {
    void connect();
}
