// Stand-in for the Dorvovan POS system service's AIDL interface PosInterface (only a service in this process can be reached).
package com.dorvovan.oaf.apiv3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class PosServiceAidl {

    public interface PosInterface extends IInterface {

        abstract class PosInterfaceStub extends Binder implements PosInterface {
            private static final String DESCRIPTOR = "com.dorvovan.oaf.apiv3.PosServiceAidl.PosInterface";

            public PosInterfaceStub() {
                attachInterface(this, DESCRIPTOR);
            }

            /**
             * A binder from another process gives null in this stub, unlike AIDL-generated
             * asInterface, which wraps it in a proxy.
             */
            public static PosInterface asInterface(IBinder binder) {
                if (binder == null) {
                    return null;
                }
                IInterface local = binder.queryLocalInterface(DESCRIPTOR);
                return local instanceof PosInterface ? (PosInterface) local : null;
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        }
    }
}
