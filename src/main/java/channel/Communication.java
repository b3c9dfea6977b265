package channel;

import android.content.Context;

/**
 * A byte channel to a PED: the native core writes frames to it and reads the answers back.
 */
public interface Communication {
    void disconnect();

    byte[] read(int timeout);

    int write(byte[] data, int timeout);

    void changeContext(Context context);
}
