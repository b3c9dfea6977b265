// Stand-in for the Dorvovan camera decode service's AIDL interface SdkConfigStore (only a service in this process can be reached).
package com.dorvovan.camera.decode;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface SdkConfigStore extends IInterface {
    void setParams(Bundle params) throws RemoteException;

    int startScan(int timeoutMs, ScanResultCallback callback) throws RemoteException;

    void stopScan() throws RemoteException;

    abstract class Stub extends Binder implements SdkConfigStore {
        private static final String DESCRIPTOR = "com.dorvovan.camera.decode.SdkConfigStore";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return the service when it lives in this process, otherwise null
         */
        public static SdkConfigStore asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof SdkConfigStore ? (SdkConfigStore) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
