package connection;

import android.content.Context;

/**
 * The terminal back end behind PedProvider: it takes the core's PED frames and queues the
 * answers.
 */
public interface PedServiceApi {
    void clean();

    void enableMessagesToCore(boolean enable);

    byte[] getResponse(int timeout);

    int getType();

    String getSubType();

    int print(String data);

    int processMessage(byte[] data, int size);

    void setContext(Context context);

    void startResponseQueue();
}
