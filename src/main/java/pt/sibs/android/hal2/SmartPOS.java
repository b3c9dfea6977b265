/*
 * Carries each SmartPOS call across a binder as one numbered transaction. On the caller side,
 * Proxy writes the interface token, then for a request object either a 1 followed by its parcel
 * fields or a bare 0 for null, and sends it synchronously. On the service side, Stub.onTransact
 * checks the token, rebuilds the request through its CREATOR and calls the matching underscore
 * method on itself. Both sides must agree on the code table, the token and the field order inside
 * each request, because nothing in the parcel names the fields.
 */
package pt.sibs.android.hal2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface of the bound SmartPOS service of the HAL2 app (intent action
 * pt.sibs.android.hal2.SMART_POS), in the form the AIDL tool generates. Every call returns
 * nothing: the app answers with the SMART_POS.RESPONSE broadcast (extras type, sender and
 * content) that Hal2Receiver handles.
 */
public interface SmartPOS extends IInterface {
    /**
     * Service side: the HAL app extends this and returns it from onBind. asInterface gives callers
     * the local object in the same process, else a Proxy over the binder.
     */
    abstract class Stub extends Binder implements SmartPOS {
        /**
         * The interface token is written first into every request and checked by enforceInterface.
         * It also keys attachInterface and queryLocalInterface, so changing it on one side alone
         * makes every call fail the token check.
         */
        private static final String DESCRIPTOR = "pt.sibs.android.hal2.SmartPOS";

        /**
         * Each code is FIRST_CALL_TRANSACTION plus a fixed offset. FIRST_CALL_TRANSACTION is 1, so
         * _cancel travels as code 2 and _waitICCRemoval as 24. The offsets are the wire contract:
         * renumbering or inserting a method shifts every later code, and a peer built from the old
         * table would then run a different method.
         */
        static final int TRANSACTION__buildCommonListOfApplications = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION__cancel = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION__checkICCPresence = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION__cipher = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION__completeEMVProcess = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION__continueEMVProcess = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION__getDeviceInfo = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION__getHash = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION__getPin = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION__getSecretCode = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION__getStatusKeys = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION__getTracks = IBinder.FIRST_CALL_TRANSACTION + 11;
        /**
         * The offsets run in alphabetical order of the method names, so a method added in that
         * order renumbers every method after it.
         */
        static final int TRANSACTION__initTerminalConfig = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION__loadConfiguration = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION__printReceipt = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION__processCTLSTransaction = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION__readCertificate = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION__rkl = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION__saveCertificate = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION__searchCard = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION__selectApplication = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION__setCustomizedPinPad = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION__startEMVProcess = IBinder.FIRST_CALL_TRANSACTION + 22;
        /**
         * The last code is FIRST_CALL_TRANSACTION + 23, which gives 24 methods in all, far below
         * LAST_CALL_TRANSACTION and inside the range reserved for user calls.
         */
        static final int TRANSACTION__waitICCRemoval = IBinder.FIRST_CALL_TRANSACTION + 23;

        /**
         * attachInterface registers this object under DESCRIPTOR. That registration is what lets
         * queryLocalInterface in asInterface hand back this object itself, with no wrapper, when
         * caller and service share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, not a Proxy, so callers must check the result.
         */
        public static SmartPOS asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards against some other local interface registered under the
            // same descriptor. In that case a Proxy is built and calls go through transact.
            if (iin instanceof SmartPOS) {
                return (SmartPOS) iin;
            }
            return new Proxy(obj);
        }

        /**
         * The service object is its own binder. Proxy instead returns the remote binder it wraps.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a binder thread of the service process for each incoming call. The parcel is
         * read in the order Proxy wrote it: the token, then the marker and fields, or the plain
         * string for printReceipt. Returning true tells the binder the code was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query and carries no token. It
            // is answered before the switch, with no enforceInterface.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION__buildCommonListOfApplications: {
                    // enforceInterface reads the token and throws SecurityException if it differs
                    // from DESCRIPTOR. A parcel meant for another interface therefore never
                    // reaches the method.
                    data.enforceInterface(DESCRIPTOR);
                    // readInt() != 0 mirrors Proxy's marker. A 1 means the request fields follow
                    // and CREATOR rebuilds the object. A 0 means the caller passed null, and null
                    // is handed to the method as is, so every implementation must accept a null
                    // request.
                    BuildCommonListOfApplicationsRequest buildCommonListOfApplicationsRequest = data.readInt() != 0 ? BuildCommonListOfApplicationsRequest.CREATOR.createFromParcel(data) : null;
                    this._buildCommonListOfApplications(buildCommonListOfApplicationsRequest);
                    // Written only after the method returns, so the blocked caller waits for the
                    // whole method body before its own call returns.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__cancel: {
                    // A call with no argument reads nothing after the token, so the Proxy side
                    // must write nothing more either.
                    data.enforceInterface(DESCRIPTOR);
                    this._cancel();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__checkICCPresence: {
                    data.enforceInterface(DESCRIPTOR);
                    this._checkICCPresence();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__cipher: {
                    data.enforceInterface(DESCRIPTOR);
                    // CipherRequest.CREATOR reads the fields, and as for every request type here
                    // it must read them in the order that class's writeToParcel wrote them. Any
                    // mismatch shifts every later field.
                    CipherRequest cipherRequest = data.readInt() != 0 ? CipherRequest.CREATOR.createFromParcel(data) : null;
                    this._cipher(cipherRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__completeEMVProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    CompleteEMVProcessRequest completeEMVProcessRequest = data.readInt() != 0 ? CompleteEMVProcessRequest.CREATOR.createFromParcel(data) : null;
                    this._completeEMVProcess(completeEMVProcessRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__continueEMVProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    ContinueEMVProcessRequest continueEMVProcessRequest = data.readInt() != 0 ? ContinueEMVProcessRequest.CREATOR.createFromParcel(data) : null;
                    this._continueEMVProcess(continueEMVProcessRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__getDeviceInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    this._getDeviceInfo();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__getHash: {
                    data.enforceInterface(DESCRIPTOR);
                    GetHashFileRequest getHashFileRequest = data.readInt() != 0 ? GetHashFileRequest.CREATOR.createFromParcel(data) : null;
                    this._getHash(getHashFileRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__getPin: {
                    data.enforceInterface(DESCRIPTOR);
                    GetPinRequest getPinRequest = data.readInt() != 0 ? GetPinRequest.CREATOR.createFromParcel(data) : null;
                    this._getPin(getPinRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__getSecretCode: {
                    data.enforceInterface(DESCRIPTOR);
                    GetSecretCodeRequest getSecretCodeRequest = data.readInt() != 0 ? GetSecretCodeRequest.CREATOR.createFromParcel(data) : null;
                    this._getSecretCode(getSecretCodeRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__getStatusKeys: {
                    data.enforceInterface(DESCRIPTOR);
                    this._getStatusKeys();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__getTracks: {
                    data.enforceInterface(DESCRIPTOR);
                    this._getTracks();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__initTerminalConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    // The request built here is a new object rebuilt from the parcel, so caller
                    // and service never share one instance.
                    InitTerminalConfigRequest initTerminalConfigRequest = data.readInt() != 0 ? InitTerminalConfigRequest.CREATOR.createFromParcel(data) : null;
                    this._initTerminalConfig(initTerminalConfigRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__loadConfiguration: {
                    data.enforceInterface(DESCRIPTOR);
                    // ConfigRequest reads filename, then content, the same order its writeToParcel
                    // writes them.
                    ConfigRequest configRequest = data.readInt() != 0 ? ConfigRequest.CREATOR.createFromParcel(data) : null;
                    this._loadConfiguration(configRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__printReceipt: {
                    data.enforceInterface(DESCRIPTOR);
                    // printReceipt has no presence marker. The string is read directly, and a null
                    // written by the caller comes back as null.
                    this._printReceipt(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__processCTLSTransaction: {
                    data.enforceInterface(DESCRIPTOR);
                    ProcessCTLSTransactionRequest processCTLSTransactionRequest = data.readInt() != 0 ? ProcessCTLSTransactionRequest.CREATOR.createFromParcel(data) : null;
                    this._processCTLSTransaction(processCTLSTransactionRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__readCertificate: {
                    data.enforceInterface(DESCRIPTOR);
                    this._readCertificate();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__rkl: {
                    data.enforceInterface(DESCRIPTOR);
                    RKLRequest rklRequest = data.readInt() != 0 ? RKLRequest.CREATOR.createFromParcel(data) : null;
                    this._rkl(rklRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__saveCertificate: {
                    data.enforceInterface(DESCRIPTOR);
                    SaveCertificateRequest saveCertificateRequest = data.readInt() != 0 ? SaveCertificateRequest.CREATOR.createFromParcel(data) : null;
                    this._saveCertificate(saveCertificateRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__searchCard: {
                    data.enforceInterface(DESCRIPTOR);
                    SearchCardRequest searchCardRequest = data.readInt() != 0 ? SearchCardRequest.CREATOR.createFromParcel(data) : null;
                    this._searchCard(searchCardRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__selectApplication: {
                    data.enforceInterface(DESCRIPTOR);
                    SelectApplicationRequest selectApplicationRequest = data.readInt() != 0 ? SelectApplicationRequest.CREATOR.createFromParcel(data) : null;
                    this._selectApplication(selectApplicationRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__setCustomizedPinPad: {
                    data.enforceInterface(DESCRIPTOR);
                    CustomizedPinPadRequest customizedPinPadRequest = data.readInt() != 0 ? CustomizedPinPadRequest.CREATOR.createFromParcel(data) : null;
                    this._setCustomizedPinPad(customizedPinPadRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__startEMVProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    // onTransact keeps no state between transactions, so it neither checks nor
                    // enforces any order among the EMV calls.
                    StartEMVProcessRequest startEMVProcessRequest = data.readInt() != 0 ? StartEMVProcessRequest.CREATOR.createFromParcel(data) : null;
                    this._startEMVProcess(startEMVProcessRequest);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION__waitICCRemoval: {
                    data.enforceInterface(DESCRIPTOR);
                    this._waitICCRemoval();
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Any other code goes to Binder.onTransact, which handles the framework's own
                    // codes such as ping and dump and returns false for a code it does not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Caller-side object for a service reached through transact. Each method packs its
         * argument into a fresh parcel and blocks in transact until the service's onTransact
         * finishes. The object holds only the remote binder.
         */
        private static class Proxy implements SmartPOS {
            private final IBinder remote;

            /**
             * asInterface builds this only when no local SmartPOS is registered under the
             * descriptor, so every call made through it goes through transact.
             */
            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends one transaction and owns both parcels. data and reply are recycled in finally
             * even when transact or readException throws, so a caller must not touch data after
             * passing it here. Flags 0 makes the call two-way, so the thread waits for the
             * service. A DeadObjectException from transact is a RemoteException and reaches the
             * caller.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    // readException rethrows any exception the service side recorded in reply,
                    // such as the SecurityException from a failed enforceInterface. After
                    // writeNoException it returns without throwing.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Every request starts with the interface token, because Stub reads it first with
             * enforceInterface. Writing any argument before it would fail that check.
             */
            private static Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void _buildCommonListOfApplications(BuildCommonListOfApplicationsRequest buildCommonListOfApplicationsRequest) throws RemoteException {
                Parcel data = request();
                // Presence marker: a 1 followed by the request's own fields, or a 0 alone for
                // null. Stub reads it back as readInt() != 0 to decide whether to build a request
                // object.
                if (buildCommonListOfApplicationsRequest != null) {
                    data.writeInt(1);
                    // Flags 0 here means no PARCELABLE_WRITE_RETURN_VALUE. The request is written
                    // as an argument only, since nothing is read back into it.
                    buildCommonListOfApplicationsRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__buildCommonListOfApplications, data);
            }

            @Override
            public void _cancel() throws RemoteException {
                // With no argument, the parcel holds the token alone, yet the caller still waits
                // until _cancel returns in the service.
                Parcel data = request();
                call(Stub.TRANSACTION__cancel, data);
            }

            @Override
            public void _checkICCPresence() throws RemoteException {
                Parcel data = request();
                call(Stub.TRANSACTION__checkICCPresence, data);
            }

            @Override
            public void _cipher(CipherRequest cipherRequest) throws RemoteException {
                Parcel data = request();
                if (cipherRequest != null) {
                    data.writeInt(1);
                    cipherRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__cipher, data);
            }

            @Override
            public void _completeEMVProcess(CompleteEMVProcessRequest completeEMVProcessRequest) throws RemoteException {
                Parcel data = request();
                if (completeEMVProcessRequest != null) {
                    data.writeInt(1);
                    completeEMVProcessRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__completeEMVProcess, data);
            }

            @Override
            public void _continueEMVProcess(ContinueEMVProcessRequest continueEMVProcessRequest) throws RemoteException {
                Parcel data = request();
                if (continueEMVProcessRequest != null) {
                    data.writeInt(1);
                    continueEMVProcessRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__continueEMVProcess, data);
            }

            @Override
            public void _getDeviceInfo() throws RemoteException {
                // Like every void method here, the reply carries only the exception header, so
                // nothing is read from it after readException.
                Parcel data = request();
                call(Stub.TRANSACTION__getDeviceInfo, data);
            }

            @Override
            public void _getHash(GetHashFileRequest getHashFileRequest) throws RemoteException {
                Parcel data = request();
                if (getHashFileRequest != null) {
                    data.writeInt(1);
                    getHashFileRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__getHash, data);
            }

            @Override
            public void _getPin(GetPinRequest getPinRequest) throws RemoteException {
                // The request object is only written, never read back, so any change the service
                // makes to its copy never reaches the caller's object.
                Parcel data = request();
                if (getPinRequest != null) {
                    data.writeInt(1);
                    getPinRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__getPin, data);
            }

            @Override
            public void _getSecretCode(GetSecretCodeRequest getSecretCodeRequest) throws RemoteException {
                Parcel data = request();
                if (getSecretCodeRequest != null) {
                    data.writeInt(1);
                    getSecretCodeRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__getSecretCode, data);
            }

            @Override
            public void _getStatusKeys() throws RemoteException {
                Parcel data = request();
                call(Stub.TRANSACTION__getStatusKeys, data);
            }

            @Override
            public void _getTracks() throws RemoteException {
                Parcel data = request();
                call(Stub.TRANSACTION__getTracks, data);
            }

            @Override
            public void _initTerminalConfig(InitTerminalConfigRequest initTerminalConfigRequest) throws RemoteException {
                Parcel data = request();
                if (initTerminalConfigRequest != null) {
                    data.writeInt(1);
                    initTerminalConfigRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__initTerminalConfig, data);
            }

            @Override
            public void _loadConfiguration(ConfigRequest configRequest) throws RemoteException {
                // configRequest.writeToParcel writes filename, then content, after the marker,
                // which matches the order its Parcel constructor reads them on the Stub side.
                Parcel data = request();
                if (configRequest != null) {
                    data.writeInt(1);
                    configRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__loadConfiguration, data);
            }

            @Override
            public void _printReceipt(String receipt) throws RemoteException {
                Parcel data = request();
                // writeString accepts null, so _printReceipt(null) is sent and reaches the service
                // as a null string instead of failing on this side.
                data.writeString(receipt);
                call(Stub.TRANSACTION__printReceipt, data);
            }

            @Override
            public void _processCTLSTransaction(ProcessCTLSTransactionRequest processCTLSTransactionRequest) throws RemoteException {
                Parcel data = request();
                if (processCTLSTransactionRequest != null) {
                    data.writeInt(1);
                    processCTLSTransactionRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__processCTLSTransaction, data);
            }

            @Override
            public void _readCertificate() throws RemoteException {
                Parcel data = request();
                call(Stub.TRANSACTION__readCertificate, data);
            }

            @Override
            public void _rkl(RKLRequest rklRequest) throws RemoteException {
                Parcel data = request();
                if (rklRequest != null) {
                    data.writeInt(1);
                    rklRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__rkl, data);
            }

            @Override
            public void _saveCertificate(SaveCertificateRequest saveCertificateRequest) throws RemoteException {
                Parcel data = request();
                if (saveCertificateRequest != null) {
                    data.writeInt(1);
                    saveCertificateRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__saveCertificate, data);
            }

            @Override
            public void _searchCard(SearchCardRequest searchCardRequest) throws RemoteException {
                Parcel data = request();
                if (searchCardRequest != null) {
                    data.writeInt(1);
                    searchCardRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__searchCard, data);
            }

            @Override
            public void _selectApplication(SelectApplicationRequest selectApplicationRequest) throws RemoteException {
                Parcel data = request();
                if (selectApplicationRequest != null) {
                    data.writeInt(1);
                    selectApplicationRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__selectApplication, data);
            }

            @Override
            public void _setCustomizedPinPad(CustomizedPinPadRequest customizedPinPadRequest) throws RemoteException {
                Parcel data = request();
                if (customizedPinPadRequest != null) {
                    data.writeInt(1);
                    customizedPinPadRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__setCustomizedPinPad, data);
            }

            @Override
            public void _startEMVProcess(StartEMVProcessRequest startEMVProcessRequest) throws RemoteException {
                Parcel data = request();
                if (startEMVProcessRequest != null) {
                    data.writeInt(1);
                    startEMVProcessRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(Stub.TRANSACTION__startEMVProcess, data);
            }

            @Override
            public void _waitICCRemoval() throws RemoteException {
                // Each method takes a new parcel from request(), because call recycles the one it
                // is given.
                Parcel data = request();
                call(Stub.TRANSACTION__waitICCRemoval, data);
            }
        }
    }

    /**
     * Each method pairs with the Stub code of the same name. A new method needs a code, a case in
     * onTransact and a Proxy body, or its calls will not cross the binder.
     */
    void _buildCommonListOfApplications(BuildCommonListOfApplicationsRequest buildCommonListOfApplicationsRequest) throws RemoteException;

    void _cancel() throws RemoteException;

    void _checkICCPresence() throws RemoteException;

    void _cipher(CipherRequest cipherRequest) throws RemoteException;

    void _completeEMVProcess(CompleteEMVProcessRequest completeEMVProcessRequest) throws RemoteException;

    void _continueEMVProcess(ContinueEMVProcessRequest continueEMVProcessRequest) throws RemoteException;

    void _getDeviceInfo() throws RemoteException;

    void _getHash(GetHashFileRequest getHashFileRequest) throws RemoteException;

    /**
     * The request may be null. Proxy encodes null as a 0 marker and Stub passes null on to the
     * implementation.
     */
    void _getPin(GetPinRequest getPinRequest) throws RemoteException;

    void _getSecretCode(GetSecretCodeRequest getSecretCodeRequest) throws RemoteException;

    void _getStatusKeys() throws RemoteException;

    void _getTracks() throws RemoteException;

    void _initTerminalConfig(InitTerminalConfigRequest initTerminalConfigRequest) throws RemoteException;

    void _loadConfiguration(ConfigRequest configRequest) throws RemoteException;

    /**
     * The only method taking a plain String, so its parcel has no presence marker, unlike the
     * methods that take request objects.
     */
    void _printReceipt(String receipt) throws RemoteException;

    void _processCTLSTransaction(ProcessCTLSTransactionRequest processCTLSTransactionRequest) throws RemoteException;

    void _readCertificate() throws RemoteException;

    void _rkl(RKLRequest rklRequest) throws RemoteException;

    void _saveCertificate(SaveCertificateRequest saveCertificateRequest) throws RemoteException;

    void _searchCard(SearchCardRequest searchCardRequest) throws RemoteException;

    void _selectApplication(SelectApplicationRequest selectApplicationRequest) throws RemoteException;

    void _setCustomizedPinPad(CustomizedPinPadRequest customizedPinPadRequest) throws RemoteException;

    void _startEMVProcess(StartEMVProcessRequest startEMVProcessRequest) throws RemoteException;

    /**
     * Every method declares RemoteException because a Proxy call can fail in the binder, for
     * example when the service process has died. A local Stub returned by asInterface is called
     * directly and never goes through transact.
     */
    void _waitICCRemoval() throws RemoteException;
}
