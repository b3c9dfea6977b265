// Stand-in for the Dorvovan POS system service's AIDL interface SystemInterface: hands out the binders of its sub-services (only a service in this process can be reached).
package com.dorvovan.oaf.apiv3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public class SystemServiceAidl {

    public interface SystemInterface extends IInterface {
        IBinder getBinder(int serviceType) throws RemoteException;

        abstract class SystemInterfaceStub extends Binder implements SystemInterface {
            private static final String DESCRIPTOR = "com.dorvovan.oaf.apiv3.SystemServiceAidl.SystemInterface";

            public SystemInterfaceStub() {
                attachInterface(this, DESCRIPTOR);
            }

            public static SystemInterface asInterface(IBinder binder) {
                if (binder == null) {
                    return null;
                }
                IInterface local = binder.queryLocalInterface(DESCRIPTOR);
                return local instanceof SystemInterface ? (SystemInterface) local : null;
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        }
    }
}
