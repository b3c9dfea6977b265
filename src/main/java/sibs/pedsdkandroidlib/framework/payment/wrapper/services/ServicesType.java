/*
 * Integer codes passed to processMessageNative to choose which service request is sent, numbered 0
 * to 9. ServicesManager uses codes 0 to 4. The numbers overlap with CallbackType values that have
 * different meanings.
 */
package sibs.pedsdkandroidlib.framework.payment.wrapper.services;

public class ServicesType {

    public static final int getReversalRequest = 0;
    public static final int deleteReversalRequest = 1;

    public static final int requestMBSpotOperation = 2;
    public static final int requestMBSpotServiceAvailable = 3;

    public static final int requestCancellationScheduleTime = 4;
    public static final int getDeviceInfo = 5;

    public static final int setPrivateNetwork = 6;
    public static final int testCommunications = 7;

    public static final int getCaptureRequest = 8;
    public static final int deleteCaptureRequest = 9;
}
