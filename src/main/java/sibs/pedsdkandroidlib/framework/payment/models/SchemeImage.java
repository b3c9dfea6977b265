/*
 * Scheme logos, each holding a drawable resource for the standard logo and one for the contactless
 * logo, plus a mutable contactless flag. Enum constants are single shared instances. The flag is
 * therefore shared by every user of a constant, and a change made through getContactlessScheme or
 * setContactless is seen everywhere that constant is used.
 */
package sibs.pedsdkandroidlib.framework.payment.models;

import sibs.pedsdkandroidlib.R;

public enum SchemeImage {

    MB_WAY(R.drawable.ic_mb_way),
    MB_WAY_NFC(R.drawable.ic_mb_way),
    MB_WAY_QRCODE(R.drawable.ic_mb_way),

    MB(R.drawable.ic_mb_no_subtitle, R.drawable.mb_contactless),
    VISA(R.drawable.ic_visa,R.drawable.visa_contactless),
    Mastercard(R.drawable.ic_mastercard_no_subtitle, R.drawable.mastercard_contactless),
    Discovery(R.drawable.ic_discover,R.drawable.discover_contactless),
    Amex(R.drawable.ic_american_express,R.drawable.american_express_contactless),
    JCB(R.drawable.ic_jcb,R.drawable.jcb_contactless),
    UPI(R.drawable.ic_unionpay,R.drawable.union_pay_contactless),

    /**
     * Unknown passes 0. Both constructors replace 0 with the ic_sibs drawable, so Unknown returns
     * that drawable for both logos.
     */
    Unknown(0);

    public String value() {
        return name();
    }

    private final int logoSrc;
    private final int logoSrcCtls;

    private boolean isContactless;

    /**
     * Constants built with one resource use the same drawable for both logos. The three MB_WAY
     * constants therefore show the same image whether or not the payment is contactless.
     */
    SchemeImage(int imageSrc) {
        logoSrc = imageSrc == 0 ? R.drawable.ic_sibs : imageSrc;
        logoSrcCtls = imageSrc == 0 ? R.drawable.ic_sibs : imageSrc;
    }

    SchemeImage(int imageSrc, int imageSrcCtls) {
        logoSrc = imageSrc == 0 ? R.drawable.ic_sibs : imageSrc;
        logoSrcCtls = imageSrcCtls == 0 ? R.drawable.ic_sibs : imageSrcCtls;
    }

    /**
     * Sets the shared flag on this constant and returns the same constant so the call can be
     * chained. It does not create a new value.
     */
    public SchemeImage getContactlessScheme(boolean isContactless) {
        this.isContactless = isContactless;
        return this;
    }

    public int getLogoSrc() {
        return logoSrc;
    }

    public int getLogoSrcCtls() {
        return logoSrcCtls;
    }

    public boolean isContactless() {
        return isContactless;
    }

    public void setContactless(boolean contactless) {
        isContactless = contactless;
    }
}
