/*
 * Defines the binder contract for twenty void calls. It carries each call from a client process to
 * a service that extends Stub. A caller's call to a Proxy method writes the interface token, then
 * for object arguments a presence flag followed by the object's own parcel data, and sends it with
 * a fixed transaction code. On the service side onTransact checks the token, rebuilds the argument
 * through the type's CREATOR in the same order, runs the matching abstract method and writes only
 * an exception header back. Both processes must agree on DESCRIPTOR, on every transaction code and
 * on the write order of each argument, or calls are rejected or land on the wrong method.
 */
package pt.sibs.android.hall;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface of the bound SmartPOS service of the HAL app (intent action
 * pt.sibs.android.hall.SMART_POS), in the form the AIDL tool generates. Every call returns
 * nothing: the app answers with the SMART_POS.RESPONSE broadcast (extras type and content) that
 * HalReceiver handles.
 */
public interface SmartPOS extends IInterface
{
    /**
     * Service side: the HAL app extends this and returns it from onBind. asInterface gives callers
     * the local object in the same process, else a Proxy over the binder.
     */
    abstract class Stub extends Binder implements SmartPOS
    {
        /**
         * Written first into every request by Proxy.request, checked by enforceInterface in
         * onTransact, and used as the lookup key in queryLocalInterface; a different value on
         * either side makes every call fail the token check.
         */
        private static final String DESCRIPTOR = "pt.sibs.android.hall.SmartPOS";

        /**
         * Transaction codes are consecutive offsets from FIRST_CALL_TRANSACTION, here in
         * alphabetical order of the method names; for example _print travels as
         * FIRST_CALL_TRANSACTION + 10. Proxy and onTransact both use these constants, and the peer
         * must number them the same way, so adding a method in the middle would shift every later
         * code and misroute calls.
         */
        static final int TRANSACTION__cancelTransaction = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION__clean = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION__confirmCardNoResponse = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION__executeSwipeDCC = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION__getDeviceInfo = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION__getHash = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION__getPin = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION__getStatusKeys = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION__initConfigTerminal = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION__loadConfiguration = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION__print = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION__processDCCWithForeignCurrency = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION__processDCCWithLocalCurrency = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION__readCertificate = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION__rkl = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION__savecertificate = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION__searchCard = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION__selectAppData = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION__setOnlineInfoResponse = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION__startEMVProcess = IBinder.FIRST_CALL_TRANSACTION + 19;

        public Stub()
        {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when client and service share a process, so those calls skip
            // parcelling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static SmartPOS asInterface(IBinder obj)
        {
            // A null binder yields a null interface instead of a Proxy, so callers must check the
            // result before use.
            if (obj == null)
            {
                return null;
            }
            // Across processes the binder is a remote reference, queryLocalInterface returns null,
            // and the code falls through to wrapping it in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof SmartPOS)
            {
                return (SmartPOS) iin;
            }
            return new Proxy(obj);
        }

        /**
         * Stub is itself the Binder object, so it is its own binder.
         */
        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Runs in the service process for each incoming transaction. Every known code follows the
         * same steps: verify the token, read the argument if any in the order Proxy wrote it, call
         * the implementation, then write the no-exception header.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Descriptor queries from the framework are answered before the token check, since
            // they carry no token.
            if (code == INTERFACE_TRANSACTION)
            {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code)
            {
                case TRANSACTION__cancelTransaction:
                {
                    // enforceInterface throws SecurityException when the leading token is not
                    // DESCRIPTOR, so a mismatched client never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    this._cancelTransaction();
                    // The reply holds only this header because every method is void; it is what
                    // lets Proxy.call's readException return normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__clean:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this._clean();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__confirmCardNoResponse:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this._confirmCardNoResponse();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__executeSwipeDCC:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this._executeSwipeDCC();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__getDeviceInfo:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int is the presence flag Proxy wrote: 0 means the caller passed
                    // null and the implementation receives null; any other value means the
                    // object's fields follow and must be read now, before anything else, to stay
                    // aligned.
                    DeviceInfoRequest deviceInfoRequest = data.readInt() != 0 ? DeviceInfoRequest.CREATOR.createFromParcel(data) : null;
                    this._getDeviceInfo(deviceInfoRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__getHash:
                {
                    data.enforceInterface(DESCRIPTOR);
                    GetHashFileRequest getHashFileRequest = data.readInt() != 0 ? GetHashFileRequest.CREATOR.createFromParcel(data) : null;
                    this._getHash(getHashFileRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__getPin:
                {
                    data.enforceInterface(DESCRIPTOR);
                    GetPinRequest getPinRequest = data.readInt() != 0 ? GetPinRequest.CREATOR.createFromParcel(data) : null;
                    this._getPin(getPinRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__getStatusKeys:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this._getStatusKeys();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__initConfigTerminal:
                {
                    data.enforceInterface(DESCRIPTOR);
                    InitTerminalConfigRequest initTerminalConfigRequest = data.readInt() != 0 ? InitTerminalConfigRequest.CREATOR.createFromParcel(data) : null;
                    this._initConfigTerminal(initTerminalConfigRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__loadConfiguration:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // ConfigRequest's CREATOR goes through its Parcel constructor, which reads
                    // filename then content, mirroring its writeToParcel.
                    ConfigRequest configRequest = data.readInt() != 0 ? ConfigRequest.CREATOR.createFromParcel(data) : null;
                    this._loadConfiguration(configRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__print:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // The print text has no presence flag because writeString and readString carry
                    // a null string on their own.
                    this._print(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__processDCCWithForeignCurrency:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // Same flag-then-object layout as the other object arguments; only the CREATOR
                    // used to rebuild it differs.
                    DCCObject dCCObject = data.readInt() != 0 ? DCCObject.CREATOR.createFromParcel(data) : null;
                    this._processDCCWithForeignCurrency(dCCObject);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__processDCCWithLocalCurrency:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this._processDCCWithLocalCurrency();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__readCertificate:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this._readCertificate();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__rkl:
                {
                    data.enforceInterface(DESCRIPTOR);
                    RKLRequest rklRequest = data.readInt() != 0 ? RKLRequest.CREATOR.createFromParcel(data) : null;
                    this._rkl(rklRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__savecertificate:
                {
                    data.enforceInterface(DESCRIPTOR);
                    SaveCertificateRequest saveCertificateRequest = data.readInt() != 0 ? SaveCertificateRequest.CREATOR.createFromParcel(data) : null;
                    this._savecertificate(saveCertificateRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__searchCard:
                {
                    data.enforceInterface(DESCRIPTOR);
                    SearchCardRequest searchCardRequest = data.readInt() != 0 ? SearchCardRequest.CREATOR.createFromParcel(data) : null;
                    this._searchCard(searchCardRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__selectAppData:
                {
                    data.enforceInterface(DESCRIPTOR);
                    AppData appData = data.readInt() != 0 ? AppData.CREATOR.createFromParcel(data) : null;
                    this._selectAppData(appData);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__setOnlineInfoResponse:
                {
                    data.enforceInterface(DESCRIPTOR);
                    SendOnlineInfoRequest sendOnlineInfoRequest = data.readInt() != 0 ? SendOnlineInfoRequest.CREATOR.createFromParcel(data) : null;
                    this._setOnlineInfoResponse(sendOnlineInfoRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__startEMVProcess:
                {
                    data.enforceInterface(DESCRIPTOR);
                    EmvProcessRequest emvProcessRequest = data.readInt() != 0 ? EmvProcessRequest.CREATOR.createFromParcel(data) : null;
                    this._startEMVProcess(emvProcessRequest);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes outside this table fall to Binder's own handling of framework
                    // transactions rather than to any SmartPOS method.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side. Each method builds a token-led request, appends its argument if any, and
         * hands the parcel to call, which owns it from then on.
         */
        private static class Proxy implements SmartPOS
        {
            /**
             * The binder of the service, held for the proxy's whole life and handed back by
             * asBinder.
             */
            private final IBinder remote;

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            /**
             * Sends one request and waits for the reply, then rethrows any exception the service
             * side recorded in it.
             */
            private void call(int code, Parcel data) throws RemoteException
            {
                Parcel reply = Parcel.obtain();
                try
                {
                    // Flags 0 make this a blocking call that returns only after onTransact has
                    // finished on the service side.
                    remote.transact(code, data, reply, 0);
                    // Turns an exception header written by the service side back into an exception
                    // here; with the no-exception header it returns normally.
                    reply.readException();
                }
                finally
                {
                    // Both parcels go back to the pool in the finally block, even when transact or
                    // readException throws, so the data parcel must not be touched by the caller
                    // after call.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The token must be the first thing written because onTransact's enforceInterface
             * reads it before any argument.
             */
            private static Parcel request()
            {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void _cancelTransaction() throws RemoteException
            {
                // Calls with no argument send only the token.
                Parcel data = request();
                call(Stub.TRANSACTION__cancelTransaction, data);
            }

            @Override
            public void _clean() throws RemoteException
            {
                Parcel data = request();
                call(Stub.TRANSACTION__clean, data);
            }

            @Override
            public void _confirmCardNoResponse() throws RemoteException
            {
                Parcel data = request();
                call(Stub.TRANSACTION__confirmCardNoResponse, data);
            }

            @Override
            public void _executeSwipeDCC() throws RemoteException
            {
                Parcel data = request();
                call(Stub.TRANSACTION__executeSwipeDCC, data);
            }

            @Override
            public void _getDeviceInfo(DeviceInfoRequest deviceInfoRequest) throws RemoteException
            {
                Parcel data = request();
                // A null argument becomes a single 0 flag with no object data, and the service
                // implementation then receives null.
                if (deviceInfoRequest != null)
                {
                    data.writeInt(1);
                    // Flags 0 here mean a plain argument write, not a return value.
                    deviceInfoRequest.writeToParcel(data, 0);
                }
                else
                {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__getDeviceInfo, data);
            }

            @Override
            public void _getHash(GetHashFileRequest getHashFileRequest) throws RemoteException
            {
                Parcel data = request();
                if (getHashFileRequest != null)
                {
                    data.writeInt(1);
                    getHashFileRequest.writeToParcel(data, 0);
                }
                else
                {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__getHash, data);
            }

            @Override
            public void _getPin(GetPinRequest getPinRequest) throws RemoteException
            {
                Parcel data = request();
                if (getPinRequest != null)
                {
                    data.writeInt(1);
                    getPinRequest.writeToParcel(data, 0);
                }
                else
                {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__getPin, data);
            }

            @Override
            public void _getStatusKeys() throws RemoteException
            {
                Parcel data = request();
                call(Stub.TRANSACTION__getStatusKeys, data);
            }

            @Override
            public void _initConfigTerminal(InitTerminalConfigRequest initTerminalConfigRequest) throws RemoteException
            {
                Parcel data = request();
                if (initTerminalConfigRequest != null)
                {
                    data.writeInt(1);
                    initTerminalConfigRequest.writeToParcel(data, 0);
                }
                else
                {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__initConfigTerminal, data);
            }

            @Override
            public void _loadConfiguration(ConfigRequest configRequest) throws RemoteException
            {
                Parcel data = request();
                if (configRequest != null)
                {
                    data.writeInt(1);
                    // ConfigRequest writes filename then content, the order its readParcel expects
                    // on the service side.
                    configRequest.writeToParcel(data, 0);
                }
                else
                {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__loadConfiguration, data);
            }

            @Override
            public void _print(String text) throws RemoteException
            {
                Parcel data = request();
                // The string goes straight after the token; a null text reaches the service as
                // null.
                data.writeString(text);
                call(Stub.TRANSACTION__print, data);
            }

            @Override
            public void _processDCCWithForeignCurrency(DCCObject dCCObject) throws RemoteException
            {
                Parcel data = request();
                if (dCCObject != null)
                {
                    data.writeInt(1);
                    // The object's fields follow the flag of 1 directly, so its writeToParcel and
                    // its CREATOR must read and write in the same order.
                    dCCObject.writeToParcel(data, 0);
                }
                else
                {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__processDCCWithForeignCurrency, data);
            }

            @Override
            public void _processDCCWithLocalCurrency() throws RemoteException
            {
                Parcel data = request();
                // Like the other argument-less calls, only the token and the transaction code
                // reach the service.
                call(Stub.TRANSACTION__processDCCWithLocalCurrency, data);
            }

            @Override
            public void _readCertificate() throws RemoteException
            {
                Parcel data = request();
                call(Stub.TRANSACTION__readCertificate, data);
            }

            @Override
            public void _rkl(RKLRequest rklRequest) throws RemoteException
            {
                Parcel data = request();
                if (rklRequest != null)
                {
                    data.writeInt(1);
                    // Same flag-then-object layout as every other object argument; only the
                    // transaction code differs.
                    rklRequest.writeToParcel(data, 0);
                }
                else
                {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__rkl, data);
            }

            @Override
            public void _savecertificate(SaveCertificateRequest saveCertificateRequest) throws RemoteException
            {
                Parcel data = request();
                if (saveCertificateRequest != null)
                {
                    data.writeInt(1);
                    saveCertificateRequest.writeToParcel(data, 0);
                }
                else
                {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__savecertificate, data);
            }

            @Override
            public void _searchCard(SearchCardRequest searchCardRequest) throws RemoteException
            {
                Parcel data = request();
                if (searchCardRequest != null)
                {
                    data.writeInt(1);
                    // Written after the flag of 1 so that the service's readInt sees a non-zero
                    // value and calls SearchCardRequest's CREATOR.
                    searchCardRequest.writeToParcel(data, 0);
                }
                else
                {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__searchCard, data);
            }

            @Override
            public void _selectAppData(AppData appData) throws RemoteException
            {
                Parcel data = request();
                if (appData != null)
                {
                    data.writeInt(1);
                    appData.writeToParcel(data, 0);
                }
                else
                {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__selectAppData, data);
            }

            @Override
            public void _setOnlineInfoResponse(SendOnlineInfoRequest sendOnlineInfoRequest) throws RemoteException
            {
                Parcel data = request();
                if (sendOnlineInfoRequest != null)
                {
                    data.writeInt(1);
                    sendOnlineInfoRequest.writeToParcel(data, 0);
                }
                else
                {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__setOnlineInfoResponse, data);
            }

            @Override
            public void _startEMVProcess(EmvProcessRequest emvProcessRequest) throws RemoteException
            {
                Parcel data = request();
                if (emvProcessRequest != null)
                {
                    data.writeInt(1);
                    // Written after the flag of 1 so that the service side rebuilds it through
                    // EmvProcessRequest's CREATOR before calling _startEMVProcess.
                    emvProcessRequest.writeToParcel(data, 0);
                }
                else
                {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__startEMVProcess, data);
            }
        }
    }

    /**
     * The order of these declarations does not set transaction codes; the TRANSACTION__ constants
     * in Stub do, and each method here needs a case in onTransact and an override in Proxy.
     */
    void _cancelTransaction() throws RemoteException;

    void _clean() throws RemoteException;

    void _confirmCardNoResponse() throws RemoteException;

    void _executeSwipeDCC() throws RemoteException;

    void _getDeviceInfo(DeviceInfoRequest deviceInfoRequest) throws RemoteException;

    void _getHash(GetHashFileRequest getHashFileRequest) throws RemoteException;

    void _getPin(GetPinRequest getPinRequest) throws RemoteException;

    void _getStatusKeys() throws RemoteException;

    void _initConfigTerminal(InitTerminalConfigRequest initTerminalConfigRequest) throws RemoteException;

    void _loadConfiguration(ConfigRequest configRequest) throws RemoteException;

    /**
     * The text may be null; it reaches the service implementation unchanged, including as null.
     */
    void _print(String text) throws RemoteException;

    void _processDCCWithForeignCurrency(DCCObject dCCObject) throws RemoteException;

    void _processDCCWithLocalCurrency() throws RemoteException;

    void _readCertificate() throws RemoteException;

    /**
     * Like the other object arguments, a null request crosses the binder as a 0 flag and arrives
     * as null.
     */
    void _rkl(RKLRequest rklRequest) throws RemoteException;

    void _savecertificate(SaveCertificateRequest saveCertificateRequest) throws RemoteException;

    void _searchCard(SearchCardRequest searchCardRequest) throws RemoteException;

    void _selectAppData(AppData appData) throws RemoteException;

    void _setOnlineInfoResponse(SendOnlineInfoRequest sendOnlineInfoRequest) throws RemoteException;

    /**
     * A null request crosses the binder as a 0 flag and arrives as null, so the service
     * implementation has to handle that case.
     */
    void _startEMVProcess(EmvProcessRequest emvProcessRequest) throws RemoteException;
}
