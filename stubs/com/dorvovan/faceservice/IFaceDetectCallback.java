// Stand-in for the Dorvovan face service's AIDL callback IFaceDetectCallback: detection results.
package com.dorvovan.faceservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.dorvovan.face.entity.ResultInfo;

public interface IFaceDetectCallback extends IInterface {
    void onDetectResult(int retCode, ResultInfo result) throws RemoteException;

    abstract class Stub extends Binder implements IFaceDetectCallback {
        private static final String DESCRIPTOR = "com.dorvovan.faceservice.IFaceDetectCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return the service when it lives in this process, otherwise null
         */
        public static IFaceDetectCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IFaceDetectCallback ? (IFaceDetectCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
