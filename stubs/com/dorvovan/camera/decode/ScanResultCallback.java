// Stand-in for the Dorvovan camera decode service's AIDL callback ScanResultCallback: a scan result.
package com.dorvovan.camera.decode;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ScanResultCallback extends IInterface {
    void onResult(int retCode, String data) throws RemoteException;

    abstract class Stub extends Binder implements ScanResultCallback {
        private static final String DESCRIPTOR = "com.dorvovan.camera.decode.ScanResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return the service when it lives in this process, otherwise null
         */
        public static ScanResultCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ScanResultCallback ? (ScanResultCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
