/*
 * Pairs each message type with the Android string resource used as its instruction text.
 * PaymentMessage.syncSubtypes finds the constant with valueOf on the DisplayMessageType name. Any
 * type that reaches it therefore needs a constant spelled the same here, or valueOf throws
 * IllegalArgumentException. no_text marks types with no instruction line, and several types share
 * one string; for example, PRESENT_CARD and REMOVE_QR_CODE both use payment_way_insert_card.
 */
package messages;

import sibs.pedsdkandroidlib.R;

public enum MessageInstructionId {
    PRESENT_CARD(R.string.payment_way_insert_card),
    PIN_DIGIT_SELECTED(R.string.no_text),
    SHOW_DCC_AMOUNT(R.string.no_text),
    CLEAR_PIN(R.string.no_text),
    DISMISS_PIN(R.string.payment_way_processing),
    REQUEST_AUTHENTICATION_PIN(R.string.no_text),
    REMOVE_CARD(R.string.no_text),
    CARD_REMOVED(R.string.no_text),
    CTL_READ_SUCCESS(R.string.payment_way_processing_card),
    APP_SELECTED(R.string.no_text),
    REPEAT_CTLS_OR_ICC(R.string.payment_way_insert_card),
    REPEAT_CTLS_OR_ICC_WITH_QRCODE_DORVOVAN(R.string.payment_way_insert_card),
    CARD_REMOVED_WITH_FALLBACK(R.string.no_text),
    SHOW_INFO_SMARTPHONE(R.string.payment_way_insert_card),
    CLEAR_AMOUNT(R.string.no_text),
    DISMISS_PROCESSING(R.string.payment_way_processing_card),
    PRESENT_CARD_AGAIN(R.string.no_text),
    UPDATING_CARD_READER(R.string.payment_way_updatingPed),
    CTL_MULTICARD_ERROR(R.string.payment_way_ctlmulticard_erro),
    PROCESSING_CARD(R.string.payment_way_processing_card),
    REPEAT_WITHOUT_CONTACTLESS(R.string.payment_way_fallback_without_contactless),
    REPEAT_CONTACTLESS(R.string.insert_swipe_message),
    REPEAT_PREVIOUS_TRANSACTION_WITHOUT_CONTACTLESS(R.string.payment_way_fallback_only_chip),
    REPEAT_PREVIOUS_TRANSACTION(R.string.payment_way_repeat_contactless),
    QR_CODE_READ(R.string.payment_way_processing),
    QR_CODE_INFO(R.string.no_text),
    REMOVE_QR_CODE(R.string.payment_way_insert_card),
    ON_DEVICE_STATUS_CHANGE(R.string.no_text),
    PROCESSING_AUTHORISATION(R.string.payment_way_pending),
    REQUEST_SIGNATURE_NOTIFY(R.string.no_text),
    REQUEST_PIN_FOR_SCA(R.string.no_text),
    AMOUNT_INFO(R.string.no_text),
    /**
     * Holds -1 in place of a resource and is the starting value of PaymentMessage.instruction
     * until syncSubtypes replaces it.
     */
    NO_MESSAGE(-1);

    /**
     * Set once per constant; R values are generated ints and may change between builds.
     */
    private final int resourceId;

    MessageInstructionId(int resourceId) {
        this.resourceId = resourceId;
    }
}
