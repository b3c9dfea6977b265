/*
 * Kinds of message shown during a payment. They serve both as the type of each PaymentMessage and
 * as subscription keys in EventDispatcher. PaymentMessage.syncSubtypes looks up
 * MessageInstructionId and MessageStatusId by these names.
 */
package messages;

public enum DisplayMessageType {
    PRESENT_CARD,
    PIN_DIGIT_SELECTED,
    SHOW_DCC_AMOUNT,
    CLEAR_PIN,
    DISMISS_PIN,
    REQUEST_AUTHENTICATION_PIN,
    REMOVE_CARD,
    APP_SELECTED,
    UPDATING_CARD_READER,
    CARD_REMOVED,
    REPEAT_CTLS_OR_ICC,
    REPEAT_CTLS_OR_ICC_WITH_QRCODE_DORVOVAN,
    CTL_READ_SUCCESS,
    CTL_MULTICARD_ERROR,
    REPEAT_PREVIOUS_TRANSACTION,
    REPEAT_PREVIOUS_TRANSACTION_WITHOUT_CONTACTLESS,
    PROCESSING_CARD,
    SHOW_INFO_SMARTPHONE,
    CLEAR_AMOUNT,
    DISMISS_PROCESSING,
    PRESENT_CARD_AGAIN,
    REPEAT_WITHOUT_CONTACTLESS,
    REPEAT_CONTACTLESS,
    QR_CODE_READ,
    QR_CODE_INFO,
    REMOVE_QR_CODE,
    PROCESSING_AUTHORISATION,
    REQUEST_PIN_FOR_SCA,
    ON_DEVICE_STATUS_CHANGE,
    CARD_REMOVED_WITH_FALLBACK,
    REQUEST_SIGNATURE_NOTIFY,
    AMOUNT_INFO,

    /**
     * ALL works as the wildcard in EventDispatcher.dispatchEvent, and DEFAULT is what
     * PaymentMessage.mapType assigns to an unrecognised device code.
     */
    ALL,
    DEFAULT
}
