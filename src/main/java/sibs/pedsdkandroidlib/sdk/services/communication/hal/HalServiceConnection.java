/*
 * Tracks the SmartPOS binding for HalCommunication. The Android ServiceConnection callback stores
 * the stub and sets the bound flag, which HalTask.run polls from worker threads, so both fields
 * are volatile.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pt.sibs.android.hall.SmartPOS;

public class HalServiceConnection {
    private volatile boolean mBound = false;
    private volatile SmartPOS service;

    public SmartPOS getService() {
        return service;
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder mService) {
            service = SmartPOS.Stub.asInterface(mService);
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            unbound();
        }
    };

    public ServiceConnection getServiceConnection() {
        return serviceConnection;
    }

    public boolean isBound() {
        return mBound;
    }

    /**
     * Clears only the flag; the last stub stays in service.
     */
    public void unbound(){
        this.mBound = false;
    }
}
