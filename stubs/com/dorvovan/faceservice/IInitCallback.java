// Stand-in for the Dorvovan face service's AIDL callback IInitCallback: face model start-up result.
package com.dorvovan.faceservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInitCallback extends IInterface {
    void onInitResult(int retCode) throws RemoteException;

    abstract class Stub extends Binder implements IInitCallback {
        private static final String DESCRIPTOR = "com.dorvovan.faceservice.IInitCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return the service when it lives in this process, otherwise null
         */
        public static IInitCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IInitCallback ? (IInitCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
