/*
 * Pairs each message type with the Android string resource for its status line, alongside the
 * instruction text from MessageInstructionId. It is looked up the same way, by DisplayMessageType
 * name in PaymentMessage.syncSubtypes, so the same spelling rule applies. Some types have text in
 * both enums, such as CTL_MULTICARD_ERROR. Others have it in only one; REMOVE_CARD, for instance,
 * has status text but no instruction.
 */
package messages;

import sibs.pedsdkandroidlib.R;

public enum MessageStatusId {
    PRESENT_CARD(R.string.no_text),
    PIN_DIGIT_SELECTED(R.string.no_text),
    SHOW_DCC_AMOUNT(R.string.no_text),
    CLEAR_PIN(R.string.no_text),
    DISMISS_PIN(R.string.no_text),
    REQUEST_AUTHENTICATION_PIN(R.string.no_text),
    REMOVE_CARD(R.string.payment_way_remove_card),
    CARD_REMOVED(R.string.no_text),
    CTL_READ_SUCCESS(R.string.payment_way_ctlreadsuccess),
    APP_SELECTED(R.string.no_text),
    REPEAT_CTLS_OR_ICC(R.string.no_text),
    REPEAT_CTLS_OR_ICC_WITH_QRCODE_DORVOVAN(R.string.no_text),
    CTLS_READ_SUCCESS(R.string.payment_way_ctlreadsuccess),
    CARD_REMOVED_WITH_FALLBACK(R.string.payment_way_card_removed),
    SHOW_INFO_SMARTPHONE(R.string.no_text),
    CLEAR_AMOUNT(R.string.no_text),
    DISMISS_PROCESSING(R.string.no_text),
    PRESENT_CARD_AGAIN(R.string.payment_way_present_card),
    UPDATING_CARD_READER(R.string.no_text),
    CTL_MULTICARD_ERROR(R.string.payment_way_ctlmulticard_erro),
    PROCESSING_CARD(R.string.no_text),
    REPEAT_WITHOUT_CONTACTLESS(R.string.payment_way_fallback_without_contactless),
    REPEAT_CONTACTLESS(R.string.insert_swipe_message),
    REPEAT_PREVIOUS_TRANSACTION_WITHOUT_CONTACTLESS(R.string.payment_way_fallback_only_chip),
    REPEAT_PREVIOUS_TRANSACTION(R.string.payment_way_repeat_contactless),
    QR_CODE_READ(R.string.no_text),
    QR_CODE_INFO(R.string.no_text),
    REMOVE_QR_CODE(R.string.payment_way_insert_card),
    ON_DEVICE_STATUS_CHANGE(R.string.no_text),

    PROCESSING_AUTHORISATION(R.string.no_text),
    REQUEST_SIGNATURE_NOTIFY(R.string.no_text),
    REQUEST_PIN_FOR_SCA(R.string.no_text),
    AMOUNT_INFO(R.string.no_text),
    /**
     * Starting value of PaymentMessage.status before syncSubtypes runs.
     */
    NO_MESSAGE(-1);

    private final int resourceId;

    MessageStatusId(int resourceId) {
        this.resourceId = resourceId;
    }
}
