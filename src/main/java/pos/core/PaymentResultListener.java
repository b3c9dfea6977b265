/*
 * Callbacks through which ProviderManager delivers parsed provider responses. An implementation
 * overrides only the methods it needs, and the rest do nothing.
 */
package pos.core;

import java.util.List;

import sibs.pedsdkandroidlib.framework.device.DeviceInfoCoreResponse;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentResult;
import sibs.pedsdkandroidlib.framework.payment.data.TestCommunicationsResponse;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.MBSpotDataResponse1;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.PendingCaptureInfo;
import sibs.pedsdkandroidlib.framework.payment.wrapper.services.model.ReversalInfo;

public interface PaymentResultListener {

    default void onDeviceInfo(DeviceInfoCoreResponse deviceInfoCoreResponse){}

    default void onMbSpotData(MBSpotDataResponse1 mbSpotDataResponse) {}

    default void onPendingCaptureIds(List<String> pendingCaptureIds) {}

    default void onTestCommunications(TestCommunicationsResponse testResults) {}

    default void onPendingCaptures(List<PendingCaptureInfo> pendingCaptures) {}

    default void onDeleteStatus(boolean status) {}

    /**
     * For a delete-reversal response this receives the parsed resultStatus, or -1 when the JSON
     * could not be parsed.
     */
    default void onCode(int code) {}

    default void onServiceStatus(boolean status) {}

    default void onReversals(List<ReversalInfo> reversals) {}

    default void onPaymentResult(PaymentResult result) {}

    /**
     * This receives the printer response text unparsed; PosSdkBridge's listener reads it as an
     * integer status code.
     */
    default void onMessage(String msg){}

    default void onMbSpotAvailable(boolean status) {}
}
