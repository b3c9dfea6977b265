/*
 * Names the entry mode that PaymentResult records in a financial result.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

public enum PaymentEntryMode {
	NONE,
	MBWAY,
	CARD_MAGSTRIPE,
	CARD_CHIP_CONTACT,
	CARD_CHIP_CONTACTLESS,
	QRCODE,
	BLIK
}
