/*
 * Lists payment outcome states and maps some of them to short string keys through getSmallKey. The
 * enum has no fields, so that switch is the only place the mapping is kept.
 */
package sibs.pedsdkandroidlib.framework.status;

public enum PaymentStatus {
    ConfigurationError,
    InterfaceError,
    UnknownDevice,
    DeviceError,
    Success,
    Declined,
    CommError,
    UserCancelled,
    UserTimeout,
    MissingCredentials,
    PEDUPDATING,
    LostPinPed,
    PrivateNetworkSuccess,
    PendingApproval,
    PendingReversal,
    PendingResponse,
    ScreenPedOff,
    CastingError,
    UpdatingSpirePed,
    MustClosePeriod,
    NotSupportTerminal;

    /**
     * Returns a fixed key for 14 of the 21 constants and an empty string for the other 7. A null
     * argument throws NullPointerException when the switch reads it.
     */
    public static String getSmallKey(PaymentStatus paymentStatus){
        String key;

        switch (paymentStatus){
            case ConfigurationError:  key = "CNFER";
                break;
            case InterfaceError: key = "INTER";
                break;
            case UnknownDevice: key = "UNKDV";
                break;
            case DeviceError: key = "DEVER";
                break;
            // Keys are not derived from constant names: Success gives APPR. Key lengths run from 4
            // to 18 characters.
            case Success: key = "APPR";
                break;
            case Declined: key = "DECL";
                break;
            case CommError: key = "COMER";
                break;
            case UserCancelled: key = "USRCN";
                break;
            case UserTimeout: key = "USRTO";
                break;
            case MissingCredentials: key = "MSCRD";
                break;
            case PEDUPDATING: key = "PEDUP";
                break;
            case CastingError: key = "CASTERR";
                break;
            case MustClosePeriod: key = "CLOSPER";
                break;
            case NotSupportTerminal: key = "NOTSUPPORTTERMINAL";
            break;
            // LostPinPed, PrivateNetworkSuccess, PendingApproval, PendingReversal,
            // PendingResponse, ScreenPedOff and UpdatingSpirePed all end here, and a caller cannot
            // tell them apart by their empty key.
            default:
                key = "";
        }

        return key;
    }
}
