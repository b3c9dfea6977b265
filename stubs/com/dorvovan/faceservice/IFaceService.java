// Stand-in for the Dorvovan face service's AIDL interface IFaceService (only a service in this process can be reached).
package com.dorvovan.faceservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IFaceService extends IInterface {
    int initModel(Bundle params, IInitCallback callback) throws RemoteException;

    int startFaceDetect(IFaceDetectCallback callback) throws RemoteException;

    void stopFaceDetect() throws RemoteException;

    String getVersion() throws RemoteException;

    abstract class Stub extends Binder implements IFaceService {
        private static final String DESCRIPTOR = "com.dorvovan.faceservice.IFaceService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return the service when it lives in this process, otherwise null
         */
        public static IFaceService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IFaceService ? (IFaceService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
