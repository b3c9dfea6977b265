/*
 * Singleton that owns the MPos payment provider, a weakly held result listener and a single-thread
 * executor. init creates the provider once and stores the listener. setContext and
 * sendPrintMessage queue calls on the provider, which run in the order they were sent.
 * forwardMessage takes a response type and its JSON, moves to the main thread, parses the JSON
 * into the matching model and calls the matching listener method. Where parsing fails, most cases
 * pass a null, false or -1 fallback. A payment result instead becomes a CastingError result. init
 * must run before any queued call or response, because each one dereferences provider or listener.
 */
package pos.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pt.sibs.digitalpos.sdk.model.EnvironmentSDK;

import sibs.pedsdkandroidlib.framework.device.DeviceInfoCoreResponse;
import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.payment.PaymentProvider;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentInfo;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentResult;
import sibs.pedsdkandroidlib.framework.payment.data.TestCommunicationsResponse;
import sibs.pedsdkandroidlib.framework.payment.data.privatenetwork.SetPrivateNetworkResponse;
import sibs.pedsdkandroidlib.framework.payment.options.ProviderMode;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.CallbackType;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.CancellationScheduleTimeResponse1;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.DeleteCaptureResponse1;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.DeleteReversalResponse1;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.GetPendingCapturesResponse1;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.GetReversalsResponse1;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.MBSpotDataResponse1;
import sibs.pedsdkandroidlib.framework.status.PaymentStatus;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.MPos;

public class ProviderManager {

    public ExecutorService executor;
    /**
     * Read only to build a CastingError result when a payment response cannot be parsed. It is not
     * assigned in this class.
     */
    public PaymentInfo paymentInfo;
    /**
     * Weakly held. If the provider is collected, get() returns null and queued tasks throw on the
     * executor thread.
     */
    public WeakReference<PaymentProvider> provider;
    /**
     * Weakly held, so the caller must keep the listener strongly reachable for responses to be
     * delivered.
     */
    public WeakReference<PaymentResultListener> listener;
    public static ProviderManager instance;

    public ProviderManager()
    {
        // One thread, so context-change and print tasks run in the order they are sent.
        executor = Executors.newSingleThreadExecutor();
    }
    /**
     * Holding the class lock keeps concurrent init calls from racing. Each call replaces the
     * listener, but the provider is created only on the first call.
     */
    public final void initialize(EnvironmentSDK environmentSDK, Application application, PaymentResultListener listener)
    {
        synchronized (ProviderManager.class) {
            this.listener = new WeakReference<>(listener);
            createProvider(environmentSDK,application);
        }
    }

    public static void forwardMessage(int type,String callbackResponse)
    {
        getInstance().handleMessage(type,callbackResponse);
    }

    /**
     * On the main thread the response is routed synchronously. From any other thread it is posted
     * to the main looper, and this returns before the listener runs.
     */
    public final void handleMessage(int type, String callbackResponse)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            routeResponse(type, callbackResponse);
        } else
        {
            new Handler(Looper.getMainLooper()).post(
                    () -> routeResponse(type, callbackResponse)
            );
        }
    }

    public static void sendPrintMessage(String message)
    {
        getInstance().printMessage(message);
    }

    /**
     * The null check and the creation happen under one class lock, so only one instance is made.
     */
    public static ProviderManager getInstance() {
        synchronized (ProviderManager.class) {
            if (instance == null) {
                synchronized (ProviderManager.class) {
                    instance = new ProviderManager();
                }
            }
            return instance;
        }
    }

    public static void init(EnvironmentSDK environmentSDK, Application application, PaymentResultListener listener)
    {
        getInstance().initialize(environmentSDK,application,listener);
    }

    public static void setContext(Context context)
    {
        getInstance().changeProviderContext(context);
    }

    /**
     * The ProviderMode is chosen by ordinal, so the two enums must list their values in matching
     * order; for example, the second EnvironmentSDK value maps to the second ProviderMode. Once
     * provider is non-null, later calls keep it even if the environment differs or the reference
     * has been cleared.
     */
    public final void createProvider(EnvironmentSDK environmentSDK, Application context) {
        if(provider == null){
            ProviderMode providerMode = ProviderMode.values()[environmentSDK.ordinal()];
            provider = new WeakReference<>(MPos.createProvider(providerMode, context));
        }
    }

    /**
     * The task is queued, not run now, so a print sent after setContext runs after the context
     * change.
     */
    public final void printMessage(String message) {
        executor.execute(() ->
                provider.get().printMessage(message));
    }

    public final void changeProviderContext(Context context) {
            executor.execute(() ->
                    provider.get().changeContext(context));
    }



    /**
     * Runs on the main thread when reached through handleMessage. Types not listed are ignored.
     */
    public final void routeResponse(int type, String callbackResponse)
    {
        boolean assertionsOff = true;

        switch (type)
        {
            case CallbackType.ResponseReversals:
                GetReversalsResponse1 getReversalsResponse1 = (GetReversalsResponse1) JsonBuilder.fromJson(callbackResponse, GetReversalsResponse1.class);

                if (!assertionsOff) {
                    if (getReversalsResponse1 == null) {
                        throw new AssertionError();
                    }
                }
                // The listener receives null instead of a list when the JSON cannot be parsed.
                listener.get().onReversals(getReversalsResponse1 != null ? getReversalsResponse1.getReversalsInfo() : null);
                break;

            case CallbackType.ResponseDeleteReversal:

                DeleteReversalResponse1 result = (DeleteReversalResponse1) JsonBuilder.fromJson(callbackResponse, DeleteReversalResponse1.class);
                if (!assertionsOff) {
                    if (result == null) {
                        throw new AssertionError();
                    }
                }
                // An unparsable response gives -1 to onCode.
                listener.get().onCode(result != null ? result.resultStatus : -1);
                break;

            case CallbackType.ResponseTestCommunications:
                TestCommunicationsResponse response = (TestCommunicationsResponse) JsonBuilder.fromJson(callbackResponse, TestCommunicationsResponse.class);
                // No null fallback here: an unparsable response reaches the listener as null.
                listener.get().onTestCommunications(response);
                break;

            case CallbackType.ResponseCancellationScheduleTime:

                CancellationScheduleTimeResponse1 cancellationScheduleTimeResponse = (CancellationScheduleTimeResponse1) JsonBuilder.fromJson(callbackResponse, CancellationScheduleTimeResponse1.class);
                if (!assertionsOff) {
                    if (cancellationScheduleTimeResponse == null) {
                        throw new AssertionError();
                    }
                }
                // The scheduleTime field is what onPendingCaptureIds receives, null when unparsable.
                listener.get().onPendingCaptureIds(cancellationScheduleTimeResponse != null ? cancellationScheduleTimeResponse.scheduleTime : null);
                break;


            case CallbackType.ResponseMBSpotServiceAvailable:
                Logging.log("SDK_LIB", "RequestManager::_responseMessage : case ResponseMBSpotServiceAvailable");

                MBSpotDataResponse1 mbSpotDataResponse = (MBSpotDataResponse1) JsonBuilder.fromJson(callbackResponse, MBSpotDataResponse1.class);
                if (!assertionsOff) {
                    if (mbSpotDataResponse == null) {
                        throw new AssertionError();
                    }
                }
                // False covers both an unparsable response and a service reported as unavailable.
                listener.get().onMbSpotAvailable(mbSpotDataResponse != null && mbSpotDataResponse.isMBSpotServiceAvailable());
                break;

            case CallbackType.ResponseSetPrivateNetwork:
                SetPrivateNetworkResponse privateNetworkResponse = (SetPrivateNetworkResponse) JsonBuilder.fromJson(callbackResponse, SetPrivateNetworkResponse.class);
                // Only resultStatus 0 counts as success. For example, 3 gives false, and an
                // unparsable response also gives false.
                if (privateNetworkResponse != null) {
                    listener.get().onServiceStatus(privateNetworkResponse.getResultStatus() == 0);
                } else {
                    listener.get().onServiceStatus(false);
                }
                break;
            case CallbackType.ResponseMBSpotOperation:
                // The parsed model is passed directly and may be null.
                listener.get().onMbSpotData((MBSpotDataResponse1) JsonBuilder.fromJson(callbackResponse, MBSpotDataResponse1.class));
                break;

            case CallbackType.ResponseDeviceInfo:

                DeviceInfoCoreResponse deviceInfoCoreResponse = (DeviceInfoCoreResponse) JsonBuilder.fromJson(callbackResponse, DeviceInfoCoreResponse.class);
                if (!assertionsOff) {
                    if (deviceInfoCoreResponse == null) {
                        throw new AssertionError();
                    }
                }
                listener.get().onDeviceInfo(deviceInfoCoreResponse);
                break;

            case CallbackType.ResponseDeletePendingCapture:
                DeleteCaptureResponse1 deleteCaptureResponse1 = (DeleteCaptureResponse1) JsonBuilder.fromJson(callbackResponse, DeleteCaptureResponse1.class);
                if (!assertionsOff) {
                    if (deleteCaptureResponse1 == null) {
                        throw new AssertionError();
                    }
                }
                // True only when the response parses and its resultStatus is true.
                listener.get().onDeleteStatus(deleteCaptureResponse1 != null && deleteCaptureResponse1.resultStatus);
                break;
            case CallbackType.ResponseGetPendingCaptures:
                GetPendingCapturesResponse1 getPendingCapturesResponse1 = (GetPendingCapturesResponse1) JsonBuilder.fromJson(callbackResponse, GetPendingCapturesResponse1.class);
                if (!assertionsOff) {
                    if (getPendingCapturesResponse1 == null) {
                        throw new AssertionError();
                    }
                }
                listener.get().onPendingCaptures(getPendingCapturesResponse1 != null ? getPendingCapturesResponse1.getPendingCaptureList() : null);
                break;

            case CallbackType.ResponseProcess:
                // Deserialization of the payment result
                PaymentResult paymentResult = (PaymentResult) JsonBuilder.fromJson(callbackResponse, PaymentResult.class);

                // The listener always gets a non-null result: unparsable JSON becomes an error
                // result built from paymentInfo with status CastingError.
                if (paymentResult == null)
                {
                    paymentResult = PaymentResult.Error(paymentInfo, PaymentStatus.CastingError);
                }

                try {
                    // Every 'F' in the masked PAN is removed, not only trailing ones; for example,
                    // "12**34FF" becomes "12**34". Any null along the chain throws, and the catch
                    // leaves the result as parsed.
                    String maskedpan = paymentResult.getFinancial()
                            .getReceiptData().getCardData().getMaskedPAN().replace("F", "");
                    paymentResult.getFinancial()
                            .getReceiptData().getCardData().setMaskedPAN(maskedpan);
                } catch (Exception e) {
                    // card data may be missing; the result is passed on unchanged
                }
                listener.get().onPaymentResult(paymentResult);
                break;

            case CallbackType.ResponsePrinter:

                // The raw response string is forwarded without parsing.
                listener.get().onMessage(callbackResponse);

                break;
        }
    }





}
