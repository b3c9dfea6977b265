/*
 * Names kinds of content or prompts; value yields the constant name and fromValue parses it back,
 * failing through valueOf on any unknown string.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

public enum ContentType {

    Busy,
    CaptureCard,
    DisplayMessage,
    ForbidOverride,
    IdentificationRequired,
    PINLastTry,
    PINRetry,
    PrintMessage,
    Referral,
    RequestData,
    AcceptCurrencyConversion;

    public String value() {
        return name();
    }

    public static ContentType fromValue(String value) {
        return valueOf(value);
    }

}
