/*
 * Converts the SDK transaction type into the library's PaymentType, one constant of the same name
 * for each of the nine handled cases.
 */
package mapping;

import pt.sibs.digitalpos.sdk.model.TransactionTypeEnum;

import sibs.pedsdkandroidlib.framework.payment.data.PaymentType;

public class TransactionTypeMapper {

    public static PaymentType toPaymentType(TransactionTypeEnum transactionTypeEnum) {
        // An unlisted constant yields null here instead of a fallback value, so callers must
        // handle null. A null argument throws NullPointerException.
        switch (transactionTypeEnum) {
            case PT_AUTHORISATION:
                return PaymentType.PT_AUTHORISATION;
            case PT_AUTHORISATION_WITH_CAPTURE:
                return PaymentType.PT_AUTHORISATION_WITH_CAPTURE;
            case PT_CAPTURE:
                return PaymentType.PT_CAPTURE;
            case PT_AUTHORISATION_CANCELLATION:
                return PaymentType.PT_AUTHORISATION_CANCELLATION;
            case PT_REFUND:
                return PaymentType.PT_REFUND;
            case PT_RECONCILIATION:
                return PaymentType.PT_RECONCILIATION;
            case PT_REVERSAL:
                return PaymentType.PT_REVERSAL;
            case PT_STATUS_INQUIRY:
                return PaymentType.PT_STATUS_INQUIRY;
            case PT_STATUS_INQUIRY_MBWAY:
                return PaymentType.PT_STATUS_INQUIRY_MBWAY;
            default:
                return null;
        }
    }

}
