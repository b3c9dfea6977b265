/*
 * Names payment methods, each paired with a numeric code.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

public enum PaymentMethod {
	NONE ( 0 ),
	CARD ( 1 ),
	MBWAY ( 2 ),
	QRCODE ( 3 ),
	QRCODE_CARD ( 4 ),
	MBSPOT ( 5 ),
	BLIK ( 6 ),
	REVERSAL ( 7 );

	private final int value;
	private PaymentMethod(int value) {
		this.value = value;
	}

	/**
	 * Returns the ordinal, which equals getValue for every constant only while the declaration
	 * order matches the codes 0 to 7.
	 */
	public int toValue() {
		return this.ordinal();
	}

	public int getValue() {
		return this.value;
	}
}
