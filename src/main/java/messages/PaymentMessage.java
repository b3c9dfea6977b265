/*
 * Carries one message for the payment screen: its display type, the instruction and status text
 * ids derived from it, and optional amount, currency, text, scheme data and an enabled flag. It is
 * built either from a JSON payload sent by the card device, which mapType turns into a
 * DisplayMessageType, or directly from a known type. Both paths end in syncSubtypes, which must
 * run after type is set. EventDispatcher creates these objects and routes them by getType.
 */
package messages;

import java.util.List;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.payment.data.SchemeData;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.PedMessage2App;

public class PaymentMessage {
    public DisplayMessageType type;
    /**
     * Stays NO_MESSAGE when the JSON constructor gets no parsed object, since syncSubtypes is then
     * skipped.
     */
    public MessageInstructionId instruction = MessageInstructionId.NO_MESSAGE;
    public MessageStatusId status = MessageStatusId.NO_MESSAGE;
    public double amount;
    public String currencyCode;
    public String message;
    /**
     * Starts as true and only setEnabled changes it.
     */
    public boolean enabled = true;
    public String text;
    public List<SchemeData> schemeData;

    public PaymentMessage(String eventData) {
        PedMessage2App ped = (PedMessage2App) JsonBuilder.fromJson(eventData, PedMessage2App.class);
        // When fromJson returns null, type stays null and every field keeps its default.
        // syncSubtypes needs a non-null type, so it is skipped along with mapType.
        if (ped != null) {
            message = ped.getMessage();
            amount = ped.getAmount();
            currencyCode = ped.getCurrencyCode();
            schemeData = ped.getSchemeDataList();
            // type must be set before syncSubtypes, which reads its name.
            mapType(ped.getType(), ped.getTransactiontype());
            syncSubtypes();
        }
    }

    /**
     * Translates the device message code into a DisplayMessageType. transactionType matters for
     * only two codes, and an unknown code gives DEFAULT.
     */
    public final void mapType(int type, int transactionType) {
        switch (type) {
            case PedMessage2App.INSERT_CARD:
                this.type = DisplayMessageType.PRESENT_CARD;
                break;
            case PedMessage2App.PIN1:
                this.type = DisplayMessageType.PIN_DIGIT_SELECTED;
                break;
            case PedMessage2App.AMOUNT:
                this.type = DisplayMessageType.SHOW_DCC_AMOUNT;
                break;
            case PedMessage2App.DEL_ALL:
                this.type = DisplayMessageType.CLEAR_PIN;
                break;
            case PedMessage2App.DISMISS_PIN_CANCEL:
            case PedMessage2App.DISMISS_PIN_CONTINUE:
            case PedMessage2App.DISMISS_PIN_CONTINUE_WITH_ERROR:
                this.type = DisplayMessageType.DISMISS_PIN;
                break;
            case PedMessage2App.SHOW_PIN_PAD:
                this.type = DisplayMessageType.REQUEST_AUTHENTICATION_PIN;
                break;
            case PedMessage2App.REMOVE_CARD:
                this.type = DisplayMessageType.REMOVE_CARD;
                break;
            case PedMessage2App.SELECTED_APP:
                this.type = DisplayMessageType.APP_SELECTED;
                break;
            case PedMessage2App.UPDATING:
                this.type = DisplayMessageType.UPDATING_CARD_READER;
                break;
            case PedMessage2App.CARD_REMOVED:
                this.type = DisplayMessageType.CARD_REMOVED;
                break;
            case PedMessage2App.CARD_REMOVED_WITHFALLBACK:
                this.type = DisplayMessageType.CARD_REMOVED_WITH_FALLBACK;
                break;
            case PedMessage2App.REPEAT_PROCESS_INIT:
                this.type = DisplayMessageType.REPEAT_CTLS_OR_ICC_WITH_QRCODE_DORVOVAN;
                break;
            case PedMessage2App.CTL_READ_SUCCESS:
                this.type = DisplayMessageType.CTL_READ_SUCCESS;
                break;
            case PedMessage2App.CTL_MULTICARD_ERROR:
                this.type = DisplayMessageType.CTL_MULTICARD_ERROR;
                break;
            case PedMessage2App.TRY_ANOTHER_INTERFACE:
                // Transaction type 0 asks for a contactless retry; any other value, such as 2,
                // gives REPEAT_WITHOUT_CONTACTLESS.
                if(transactionType == 0) {
                    this.type = DisplayMessageType.REPEAT_CONTACTLESS;
                } else this.type = DisplayMessageType.REPEAT_WITHOUT_CONTACTLESS;
                break;
            case PedMessage2App.REPEAT_PREVIOUS_TRANSACTION:
                // This branch tests for 1 instead: 1 gives the chip-only variant, while 0 or 2
                // give plain REPEAT_PREVIOUS_TRANSACTION.
                if(transactionType == 1) {
                    this.type = DisplayMessageType.REPEAT_PREVIOUS_TRANSACTION_WITHOUT_CONTACTLESS;
                } else this.type = DisplayMessageType.REPEAT_PREVIOUS_TRANSACTION;
                break;
            case PedMessage2App.PROCESSING_CARD:
                this.type = DisplayMessageType.PROCESSING_CARD;
                break;
            case PedMessage2App.SHOW_INFO_SMARTPHONE:
                this.type = DisplayMessageType.SHOW_INFO_SMARTPHONE;
                break;
            case PedMessage2App.CLEAR_AMOUNT:
                this.type = DisplayMessageType.CLEAR_AMOUNT;
                break;
            case PedMessage2App.DISMISS_PROCESSING:
                this.type = DisplayMessageType.DISMISS_PROCESSING;
                break;
            case PedMessage2App.PRESENT_CARD_AGAIN:
                this.type = DisplayMessageType.PRESENT_CARD_AGAIN;
                break;
            case PedMessage2App.REPEAT_CTLS_OR_ICC:
                this.type = DisplayMessageType.REPEAT_CTLS_OR_ICC;
                break;
            default:
                this.type = DisplayMessageType.DEFAULT;
        }
    }

    /**
     * Looks up both text ids by the type's name; for example, PROCESSING_CARD gives instruction
     * payment_way_processing_card and status no_text. valueOf throws IllegalArgumentException for
     * a name missing from either enum, and a null type throws NullPointerException.
     */
    public final void syncSubtypes() {
        this.instruction = MessageInstructionId.valueOf(type.name());
        this.status = MessageStatusId.valueOf(type.name());
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setEnabled(String enabled) {
        // Only the exact string "1" gives true, so "0" or "true" give false; a null argument
        // throws NullPointerException.
        this.enabled = enabled.equals("1");
    }

    /**
     * Used for events that carry no device payload. The text ids are set at once, while amount,
     * message and scheme data keep their defaults.
     */
    public PaymentMessage(DisplayMessageType type) {
        this.type = type;
        syncSubtypes();
    }

    public DisplayMessageType getType() {
        return type;
    }
}
