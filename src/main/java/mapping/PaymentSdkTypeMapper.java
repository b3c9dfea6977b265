/*
 * Reduces the SDK payment type to one of two library payment types.
 */
package mapping;

import pt.sibs.digitalpos.sdk.model.PaymentSDKTypeEnum;

import sibs.pedsdkandroidlib.framework.payment.data.PaymentType;

public class PaymentSdkTypeMapper {

    public static PaymentType toPaymentType(PaymentSDKTypeEnum paymentSDKTypeEnum) {
        // Only PT_AUTHORISATION keeps its meaning; every other constant becomes
        // PT_AUTHORISATION_WITH_CAPTURE.
        switch (paymentSDKTypeEnum) {
            case PT_AUTHORISATION:
                return PaymentType.PT_AUTHORISATION;
            default:
                return PaymentType.PT_AUTHORISATION_WITH_CAPTURE;
        }
    }
}
