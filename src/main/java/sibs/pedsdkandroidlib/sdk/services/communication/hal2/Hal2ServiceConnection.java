/*
 * Records the binding to the SmartPOS service: onServiceConnected wraps the binder as a SmartPOS
 * proxy and sets the bound flag, and a disconnect or an unbound call clears it.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pt.sibs.android.hal2.SmartPOS;

public class Hal2ServiceConnection implements ServiceConnection {

    private final String TAG = "Hal2ServiceConnection";
    /**
     * Volatile so threads other than the one running the binding callbacks read the current
     * values.
     */
    private volatile boolean mBound = false;
    private volatile SmartPOS service;

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        service = SmartPOS.Stub.asInterface(iBinder);
        mBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        unbound();
    }

    public SmartPOS getService() {
        return this.service;
    }

    public ServiceConnection getServiceConnection() {
        return this;
    }

    public boolean isBound() {
        return mBound;
    }

    /**
     * Clears only the flag, and getService keeps returning the last proxy, so callers check
     * isBound before using it.
     */
    public void unbound() {
        mBound = false;
    }

}
