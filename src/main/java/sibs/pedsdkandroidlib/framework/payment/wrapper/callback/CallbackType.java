/*
 * Integer codes that identify which kind of callback response is being delivered. Most codes run
 * from 0 to 12, while ResponseProcess and ResponsePrinter sit apart at 9999 and 10000. These
 * numbers overlap with the ServicesType codes but mean different things: for example, 0 here is
 * ResponseReversals, while 0 there is getReversalRequest.
 */
package sibs.pedsdkandroidlib.framework.payment.wrapper.callback;

public class CallbackType {

    public static final int ResponseProcess = 9999;
    public static final int ResponsePrinter = 10000;

    public static final int ResponseReversals = 0;
    public static final int ResponseDeleteReversal = 1;

    public static final int CheckConnectivity = 2;

    public static final int ResponseMBSpotOperation = 3;
    public static final int ResponseMBSpotServiceAvailable = 4;

    public static final int GetTransactionID = 5;

    public static final int ResponseCancellationScheduleTime = 6;
    public static final int ResponseDeviceInfo = 7;
    public static final int ResponseSetPrivateNetwork = 8;

    public static final int ResponseTestCommunications = 9;

    public static final int ResponseGetPendingCaptures = 10;
    public static final int ResponseDeletePendingCapture = 11;
    public static final int NotifyPendingCapturesResult = 12;

}
