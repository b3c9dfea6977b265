/*
 * Pairs a scheme logo constant with a contactless flag of its own. Unlike the flag inside the
 * enum, this one belongs to each instance, so two entries for the same scheme can differ. The
 * fields are public and also have accessors.
 */
package sibs.pedsdkandroidlib.framework.payment.models;

import androidx.annotation.Keep;

@Keep
public class SchemeImageData {

    public SchemeImage schemeImage;

    public boolean isContactless;

    public SchemeImageData(SchemeImage schemeImage, boolean isContactInput) {
        this.schemeImage = schemeImage;
        isContactless = isContactInput;
    }

    public SchemeImage getSchemeImage() {
        return schemeImage;
    }

    public boolean isContactless() {
        return isContactless;
    }

    public void setContactless(boolean contactless) {
        isContactless = contactless;
    }

    public void setSchemeImage(SchemeImage schemeImage) {
        this.schemeImage = schemeImage;
    }
}
