package sibs.pedsdkandroidlib.framework.payment.data;

/**
 * A QR code payment's appTx and oriTx, as in QRCodeCardInfo, under the payment's "qrCode" key.
 */
public class QRCodeInfo extends QRCodeCardInfo {
}
