/*
 * Provides the shared base for payment providers. Instance methods turn app requests into JSON and
 * pass them to native methods, and static callback methods provide device I/O, host requests, file
 * and key storage, and event routing. Both sides share static state: the device channel
 * pedCommProvider and the host client hostCommProvider are set by the constructor, so an instance
 * must exist before callbacks that use them run. A payment goes process → executeProcess →
 * processNative, which sets runProcessNative. The COMPLETION event in callbackpayment clears that
 * flag, and cancel reads it to choose between a native cancel and a plain disconnect.
 */
package sibs.pedsdkandroidlib.framework.payment;

import pos.core.CoreRequestManager;
import pos.core.ProviderManager;

import events.EventManager;
import events.EventDispatcher;

import mpos.core.FileStorage;

import channel.Communication;

import connection.DeviceSdkConnection;

import provider.EndpointConfigClient;

import device.PairedDevice;
import device.ConnectionType;

import storage.StoragePaths;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.device.DeviceInfo;
import sibs.pedsdkandroidlib.framework.device.DeviceInfoCoreRequest;
import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.managers.KeyStoreManager;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentInfo;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentType;
import sibs.pedsdkandroidlib.framework.payment.data.TerminalConfiguration;
import sibs.pedsdkandroidlib.framework.payment.data.privatenetwork.PrivateNetworkRangeSDKData;
import sibs.pedsdkandroidlib.framework.payment.data.privatenetwork.SetPrivateNetworkRequest;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.CallbackType;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.ServicesType;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.DeletePendingCaptureRequest1;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.DeleteReversalRequest1;
import sibs.pedsdkandroidlib.framework.ped.Events.EventCode;
import sibs.pedsdkandroidlib.framework.utils.HelperSharedPreferences;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.MPos;
import sibs.pedsdkandroidlib.sdk.services.communication.PedProvider;
import sibs.pedsdkandroidlib.sdk.services.communication.host.RoundRobinManager;

/**
 * This class is the Base class for all payment providers (the common methods
 * are defined here)
 */

@SuppressWarnings({"JniMissingFunction", "unused"})
public abstract class AbstractPaymentProvider implements PaymentProvider
{
    // Single worker, so queued cancel tasks run one at a time in submission order, off the
    // caller's thread.
    private final ExecutorService executorService;

    // setPedList replaces this list as a whole rather than changing it in place.
    public static List<PairedDevice> pedList = new ArrayList<>();

// -------------------------
// Payment Provider
// -------------------------

    // Key used for saving the default device in shared preferences
    private static final String DEVICE_DEFAULT_KEY = "default_device_key";

    // Static and overwritten by each new instance, so the most recently constructed provider's
    // host client serves callbackhost and the COMPLETION config update.
    private static EndpointConfigClient hostCommProvider;

    // Static device channel shared by the callbacks and instance methods; each new instance also
    // overwrites it.
    public static Communication pedCommProvider;
    // -1 until processNative stores the connection type it was given.
    public static int pedType;
    // True while a payment process is treated as in flight; cancel reads it to choose its action.
    public static boolean runProcessNative;
    // Chooses the domainType passed to processNative: 1 when true, 0 otherwise.
    public static boolean PRD = false;

    private static final String VALT_APP_KEY = "sibs.mpos.sdk";

    public abstract EndpointConfigClient CreateHostProvider();

    public AbstractPaymentProvider(Boolean executeRROnInit) {
        // CreateHostProvider runs from this constructor, before a subclass's own field
        // initializers, so an override must not depend on them.
        hostCommProvider = CreateHostProvider();
        executorService = Executors.newFixedThreadPool(1);
        pedCommProvider = new PedProvider(ApplicationLib.getContext());
        pedType = -1;
        runProcessNative = false;
        // The Boolean is unboxed here, so the argument must not be null.
        if (executeRROnInit) {
            RoundRobinManager.start();
        }
    }

// -------------------------
// Generic callback
// -------------------------
    // Types 2 and 5 expect a response; 12 goes to the event manager, the rest to the provider manager
    public static String callback(int type, String info)
    {
        if (type != CallbackType.CheckConnectivity && type != CallbackType.GetTransactionID) {
            if (type != CallbackType.NotifyPendingCapturesResult) {
                ProviderManager.forwardMessage(type, info);
                // Types that need no answer get a new empty string, never null.
                return new String();
            }
            EventManager.notify(type, info);
            return new String();
        }
        // Only these two types hand the dispatcher's result back to the caller.
        return CoreRequestManager.dispatchMessage(type, info);
    }

// -------------------------
// File
// -------------------------
    public static String callbackfileread(String fileName)
    {
        return FileStorage.instance.loadFile(fileName);
    }

    public static boolean callbackfilewrite(String fileName, String content)
    {
        return FileStorage.instance.writeFile(fileName, content);
    }

// -------------------------
// Device Info
// -------------------------
    public static String callbackdeviceinfo()
    {
        return DeviceInfo.getDeviceInfoJson();
    }

// -------------------------
// Key Store Manager
// -------------------------
    public static String callbackgetvault(String key)
    {
        return KeyStoreManager.loadValue(key);
    }

    public static void callbacksetvault(String key, String value)
    {
        KeyStoreManager.storeValue(key, value);
    }

// -------------------------
// Payment
// -------------------------
    public static String callbackpayment(int type, String eventInfo)
    {
        Logging.logw("AbstractPaymentProvider", "callbackpayment: type = " + type + "  eventInfo = " + eventInfo);
        Logging.logw("AbstractPaymentProvider", "callbackpayment: type = EventType.COMPLETION =4096");

        // Only QRCODE_INFO, REQUEST_SIGNATURE, SHOW_INFO_DCC and INSTALMENT_PROCESSING return a
        // dispatcher answer. Every other event, including unknown codes, returns an empty string.
        switch (type) {
            case EventCode.QRCODE_INFO:
                return CoreRequestManager.dispatchMessage(91, eventInfo);

            case EventCode.COMPLETION:
                // Cleared first, so a cancel that arrives after completion disconnects the device
                // instead of calling cancelProcessNative.
                runProcessNative = false;
                // The final result is forwarded before the config update and the disconnect below.
                ProviderManager.forwardMessage(CallbackType.ResponseProcess, eventInfo);

                // Uses the static host client set by the constructor.
                RoundRobinManager.updateSDKConfigIfNeeded(hostCommProvider);
                Logging.log("ENDPOINT_RESILIENCE", "AbstractPaymentProvider::callbackpayment : COMPLETION updateSDKConfigIfNeeded DONE");

                if (pedCommProvider != null) {
                    pedCommProvider.disconnect();
                }
                break;

            // Status and request events go to the event dispatcher
            case EventCode.DEVICE_STATUS:
            case EventCode.QRCODE_READ_BY_USER:
            case EventCode.REMOVE_QRCODE:
            case EventCode.AUTHORISATION_PROCESSING:
            case EventCode.REQUEST_PIN_SCA:
            case EventCode.INFO_TO_APP:
            case EventCode.REQUEST_SIGNATURE_NOTIFY:
            case EventCode.AMOUNT_INFO:
                EventDispatcher.notify(type, eventInfo);
                break;

            case EventCode.REQUEST_SIGNATURE:
                Logging.logw("REQUEST_SIGNATURE", eventInfo);
                return CoreRequestManager.dispatchMessage(95, eventInfo);

            case EventCode.SHOW_INFO_DCC:
                Logging.logw("SHOW_INFO_DCC - Request", eventInfo);
                return CoreRequestManager.dispatchMessage(94, eventInfo);

            case EventCode.INSTALMENT_PROCESSING:
                Logging.logw("INSTALMENT - Request", eventInfo);
                return CoreRequestManager.dispatchMessage(93, eventInfo);

            default:
                break;
        }
        return "";
    }

    @SuppressWarnings("unused")
    public static int callbackpedwriteauxiliary(byte[] bufferData)
    {
        Logging.log("AbstractPaymentProvider", "callbackpedwriteauxiliary");

        return 0;
    }

    @SuppressWarnings("unused")
    public static byte[] callbackpedreadauxiliary(int retries)
    {
        Logging.log("AbstractPaymentProvider", "callbackpedreadauxiliary");

        return new byte[0];
    }

    @SuppressWarnings("unused")
    public static byte[] callbackpedread(int retries)
    {
        // An empty array, not null, signals that nothing was read: either there is no channel or
        // the read threw.
        byte[] buffer = new byte[0];
        if (pedCommProvider != null)
        {
            try
            {
                buffer = pedCommProvider.read(retries);
            }
            catch (Exception ex)
            {
                Logging.logw("Ex callbackpedread", ex.getMessage());
            }
        }
        return buffer;
    }

    @SuppressWarnings("unused")
    public static int callbackpedwrite(byte[] bufferData, int numData)
    {
        // Zero bytes sent is reported when there is no channel or the write threw; exceptions
        // never reach the caller.
        int sent = 0;
        if (pedCommProvider != null)
        {
            try
            {
                sent = pedCommProvider.write(bufferData, numData);
            }
            catch (Exception ex)
            {
                Logging.logw("Ex callbackpedwrite", ex.getMessage());
            }
        }

        return sent;
    }

// -------------------------
// Communications
// -------------------------
    public static String callbackhost(String url, String request, int timeoutMillis, String contentType)
    {
        // Requires a constructed provider, since hostCommProvider is set only in the constructor.
        return hostCommProvider.request(url, request, timeoutMillis, contentType);
    }

    public static Context callbackGetContext()
    {
        return ApplicationLib.getContext();
    }

    public static boolean ismMock() {
        return MPos.isMOCK();
    }

    @Override
    public void process(final PaymentInfo info)
    {
        // Recorded on the ProviderManager singleton before processing, which then runs on the
        // caller's thread.
        ProviderManager.getInstance().paymentInfo = info;
        executeProcess(info);
    }

    @Override
    public void getCoreDeviceInfo() {
        ((DeviceSdkConnection) pedCommProvider).connect();
        // The casts rely on pedCommProvider being the PedProvider created in the constructor.
        DeviceInfoCoreRequest coreRequest = new DeviceInfoCoreRequest(((PedProvider) pedCommProvider).getType(), ((PedProvider) pedCommProvider).getSubType());
        String message = JsonBuilder.toJsonIgnoreNulls(coreRequest);
        processMessageNative(ServicesType.getDeviceInfo, message);
    }

    @Override
    public void getReversals() {
        processMessageNative(ServicesType.getReversalRequest, "");
    }

    @Override
    public void deleteReversal(String request) {
        DeleteReversalRequest1 deleteReversalRequest = new DeleteReversalRequest1();
        // The request string is sent as the id of the transaction whose reversal is deleted.
        deleteReversalRequest.txId = request;
        String message = JsonBuilder.toJsonIgnoreNulls(deleteReversalRequest);
        processMessageNative(ServicesType.deleteReversalRequest, message);
    }

    @Override
    public void getMBSpotService() {
        processMessageNative(ServicesType.requestMBSpotOperation, "");
    }

    @Override
    public void isMBSpotServiceAvailable() {
        processMessageNative(ServicesType.requestMBSpotServiceAvailable, "");
    }

    @Override
    public void cancel() {
        Logging.logw("AbstractPaymentProvider", "cancel");
        executorService.execute(() -> {
            Logging.logw("AbstractPaymentProvider", "cancel: doInBackground");
            try {
                // If a process is in flight, the native side is asked to cancel; otherwise there
                // is nothing native to stop, so only the device link is closed.
                if (runProcessNative) {
                    cancelProcessNative();
                    Logging.logw("AbstractPaymentProvider", "cancel: after cancelProcessNative()");
                } else {
                    pedCommProvider.disconnect();
                    Logging.logw("AbstractPaymentProvider", "cancel: after pedCommProvider.disconnect()");
                    runProcessNative = false;
                }
            } catch (Exception ex) {
                // Errors are only logged. The caller of cancel has already returned and gets no
                // failure signal.
                Logging.log("AbstractPaymentProvider", "cancel: Error cancelProcessNative: " + ex.getMessage());
            }
        });
    }

    @Override
    public void setDefaultDevice(final PairedDevice pairedDevice) {
        try {
            String value = "";
            // A null device stores an empty string, which overwrites any saved default.
            if (pairedDevice != null) {
                value = JsonBuilder.toJson(pairedDevice);
            }
            HelperSharedPreferences.putSharedPreferencesString(ApplicationLib.getContext(),
                    DEVICE_DEFAULT_KEY, value);
        } catch (Exception ex) {
            Logging.logw("Ex setDefaultDevice", ex.getMessage());
        }
    }

    @Override
    public void setPedList(List<PairedDevice> list) {
        if (list == null) {
            // A null list empties the known devices and also forgets a saved default reached over
            // WIFI; defaults using other connection types stay saved.
            pedList = new ArrayList<>();

            PairedDevice defaultDevice = getDefaultDevice();
            if (defaultDevice != null) {
                if (defaultDevice.getConnectionType().equals(ConnectionType.WIFI)) {
                    setDefaultDevice(null);
                }
            }
        } else {
            // Copied, so later changes to the caller's list do not alter pedList.
            pedList = new ArrayList<>(list);
        }
    }

    @Override
    public PairedDevice getDefaultDevice() {
        PairedDevice pairedDevice = null;
        try {
            String json = HelperSharedPreferences.getSharedPreferencesString(
                    ApplicationLib.getContext(),
                    DEVICE_DEFAULT_KEY,
                    "");
            // With nothing saved, the stored value is an empty string; any parse failure is
            // logged, and the method returns null.
            pairedDevice = (PairedDevice) JsonBuilder.fromJson(json, PairedDevice.class);
        } catch (Exception ex) {
            Logging.logw("Ex getDefaultDevice", ex.getMessage());
        }

        return pairedDevice;
    }

    @Override
    public void setPrivateNetwork(List<PrivateNetworkRangeSDKData> list) {
        SetPrivateNetworkRequest request = new SetPrivateNetworkRequest(list);
        String message = JsonBuilder.toJsonIgnoreNulls(request);
        processMessageNative(ServicesType.setPrivateNetwork, message);
    }

    @Override
    public void getCaptures() {
        processMessageNative(ServicesType.getCaptureRequest, "");
    }

    @Override
    public void deleteCapture(String request) {
        DeletePendingCaptureRequest1 deletePendingCaptureRequest = new DeletePendingCaptureRequest1();
        deletePendingCaptureRequest.setCaptureSdkId(request);
        String message = JsonBuilder.toJsonIgnoreNulls(deletePendingCaptureRequest);
        processMessageNative(ServicesType.deleteCaptureRequest, message);
    }

    @Override
    public void printMessage(String message) {
        ((PedProvider) pedCommProvider).print(message);
    }

    @Override
    public void testCommunications() {
        processMessageNative(ServicesType.testCommunications, new String());
    }

    @Override
    public void setTerminalConfiguration(final TerminalConfiguration request) {
        String value = "";

        // A null configuration is sent as an empty string.
        if (request != null) {
            value = JsonBuilder.toJsonIgnoreNulls(request);
        }

        try {
            setTerminalConfigurationNative(ApplicationLib.getContext(), value);
        } catch (Exception ex) {
            Logging.log("MPOS", "Error setTerminalConfiguration: " + ex.getMessage());
        }
    }

    @Override
    public void getCancellationScheduleTime() {
        processMessageNative(ServicesType.requestCancellationScheduleTime, "");
    }

    @Override
    public void changeContext(Context context) {
        pedCommProvider.changeContext(context);
    }

    @Override
    public boolean isRooted() {
        try {
            // isRooted passes true and isRootedWithoutBusyBox passes false; both report false if
            // the native call throws.
            return isRootedNative(true);
        } catch (Exception ex) {
            Logging.log("MPOS", "Error isRooted: " + ex.getMessage());
        }

        return false;
    }

    @Override
    public boolean isRootedWithoutBusyBox() {
        try {
            return isRootedNative(false);
        } catch (Exception ex) {
            Logging.log("MPOS", "Error isRootedWithoutBusyBox: " + ex.getMessage());
        }

        return false;
    }

    @Override
    public void sdkAuthentication(String authInfo) {

        Logging.log("SDK_AUTHENTICATION", "AbstractPaymentProvider::sdkAuthentication");

        try {
            // Failures are only logged; the caller gets no result either way.
            sdkAuthenticationNative(ApplicationLib.getContext(), authInfo, MPos.isMOCK());
        } catch (Exception ex) {
            Logging.log("SDK_AUTHENTICATION", "AbstractPaymentProvider::sdkAuthentication : EXCEPTION = " + ex.getMessage());
        }
    }

    public void processMessageNative(int message, String request) {
        this.processMessageNativeJNI(message, request);
    }

    @Override
    public void processNative(int domainType, int connectionType, String path, PaymentInfo paymentInfo) {
        // Locks on the class rather than the instance, so at most one processNativeJNI runs at a
        // time across all provider instances.
        synchronized(AbstractPaymentProvider.class) {
            try {
                pedType = connectionType;
                runProcessNative = true;
                String request = JsonBuilder.toJsonIgnoreNulls(paymentInfo);
                int status = processNativeJNI(domainType, connectionType, path, request);
            } catch (Exception ex) {
                Logging.log("MPOS", "Error processNative: " + ex.getMessage());
            }
        }
    }

    private void executeProcess(PaymentInfo paymentInfo) {
        runProcessNative = true;
        // The storage root is set from the Android data directory before every payment.
        StoragePaths.setDataDirectory(Environment.getDataDirectory().getAbsolutePath());
        PaymentType paymentType = paymentInfo.type;
        // Only authorisation requests open the device link and pass its type and subtype. Any
        // other payment type runs with connection type -1 and an empty path, e.g. domain 0, -1, ""
        // when PRD is false.
        if (paymentType == PaymentType.PT_AUTHORISATION || paymentType == PaymentType.PT_AUTHORISATION_WITH_CAPTURE) {
            ((DeviceSdkConnection) pedCommProvider).connect();
            processNative(PRD ? 1 : 0, ((PedProvider) pedCommProvider).getType(), ((PedProvider) pedCommProvider).getSubType(), paymentInfo);
        } else {
            processNative(PRD ? 1 : 0, -1, "", paymentInfo);
        }
    }

    // Left to subclasses; nothing in this class calls it.
    public abstract void processAsync(PaymentInfo message);

// -------------------------
// Native methods
// -------------------------
    public native int processNativeJNI(int domainType, int pedSelected, String path, String request);

    public native void processMessageNativeJNI(int message, String request);
    public native void setTerminalConfigurationNative(Context ctx, String request);
    public native void sdkAuthenticationNative(Context ctx, String request, boolean useMock);
    public native boolean isRootedNative(boolean disregardBusyBox);
    // Called only from cancel, and only while runProcessNative is true.
    public native void cancelProcessNative();

    static {
        // Load the native library
        System.loadLibrary("pedsdk-android-lib");
    }
}
