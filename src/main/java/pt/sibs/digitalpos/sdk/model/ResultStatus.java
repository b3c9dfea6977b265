/*
 * Lists the outcome codes a transaction result can carry, with conversion to and from strings by
 * name.
 */
package pt.sibs.digitalpos.sdk.model;

public enum ResultStatus {

    UnknownDevice,
    DeviceError,
    Success,
    Declined,
    CommError,
    UserCancelled,
    UserTimeout,
    MissingCredentials,
    CastingError,
    GenericError,
    MustClosePeriod,
    NotSupportTerminal,
    PrivateNetworkSuccess  ,
    PendingApproval,
    PendingReversal,
    MBSpotUnavailable,
    PendingResponse;

    /**
     * Delegates to valueOf, so v must match a constant name exactly, case included, as in
     * "Success". Other text throws IllegalArgumentException.
     */
    public static pt.sibs.digitalpos.sdk.model.ResultStatus fromValue(String v) {
        return valueOf(v);
    }

    public String value() {
        return name();
    }

}
