/*
 * Maps the SDK payment type onto the library's payment method, folding several card read modes
 * into one.
 */
package mapping;

import pt.sibs.digitalpos.sdk.model.PaymentTypeEnum;

import sibs.pedsdkandroidlib.framework.payment.data.PaymentMethod;

public class PaymentMethodMapper {
    public static PaymentMethod toPaymentMethod(PaymentTypeEnum paymentType) {
        // CHIP, CONTACTLESS and TRACK all give CARD. Unlisted constants give NONE rather than
        // null, but a null argument still throws NullPointerException.
        switch (paymentType) {
            case QRCODE:
                return PaymentMethod.QRCODE;
            case CHIP:
            case CONTACTLESS:
            case TRACK:
                return PaymentMethod.CARD;
            case BLIK:
                return PaymentMethod.BLIK;
            case MBWAY:
                return PaymentMethod.MBWAY;
            default:
                return PaymentMethod.NONE;
        }
    }
}
