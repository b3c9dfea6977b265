package sibs.pedsdkandroidlib.framework.payment.models;

import sibs.pedsdkandroidlib.AppResources;

public enum SchemeImage {

    MB_WAY(AppResources.drawable.ic_mb_way),
    MB_WAY_NFC(AppResources.drawable.ic_mb_way),
    MB_WAY_QRCODE(AppResources.drawable.ic_mb_way),

    MB(AppResources.drawable.ic_mb_no_subtitle, AppResources.drawable.mb_contactless),
    VISA(AppResources.drawable.ic_visa,AppResources.drawable.visa_contactless),
    Mastercard(AppResources.drawable.ic_mastercard_no_subtitle, AppResources.drawable.mastercard_contactless),
    Discovery(AppResources.drawable.ic_discover,AppResources.drawable.discover_contactless),
    Amex(AppResources.drawable.ic_american_express,AppResources.drawable.american_express_contactless),
    JCB(AppResources.drawable.ic_jcb,AppResources.drawable.jcb_contactless),
    UPI(AppResources.drawable.ic_unionpay,AppResources.drawable.union_pay_contactless),

    /**
     * A zero image falls back to ic_sibs for both the plain and contactless logos.
     */
    Unknown(0);

    /**
     * Returns the constant name, so renaming a constant changes this value.
     */
    public String value() {
        return name();
    }

    private final int logoSrc;
    private final int logoSrcCtls;

    /**
     * Enum constants are singletons, so this flag is shared by every holder of the constant.
     * Setting it through getContactlessScheme or setContactless changes it for all of them.
     */
    private boolean isContactless;

    /**
     * With one image, the same drawable serves as both the plain and contactless logo.
     */
    SchemeImage(int imageSrc) {
        logoSrc = imageSrc == 0 ? AppResources.drawable.ic_sibs : imageSrc;
        logoSrcCtls = imageSrc == 0 ? AppResources.drawable.ic_sibs : imageSrc;
    }

    SchemeImage(int imageSrc, int imageSrcCtls) {
        logoSrc = imageSrc == 0 ? AppResources.drawable.ic_sibs : imageSrc;
        logoSrcCtls = imageSrcCtls == 0 ? AppResources.drawable.ic_sibs : imageSrcCtls;
    }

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
