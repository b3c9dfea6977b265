package sibs.pedsdkandroidlib.framework.payment.data;

/**
 * A card payment's appTx and oriTx, as in QRCodeCardInfo, under the payment's "card" key.
 */
public class CardInfo extends QRCodeCardInfo {
}
