/*
 * Pairs a card scheme with whether the card was read contactless, mapped by Gson.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class SchemeData {

    @SerializedName("isContactless")
    public boolean isContactless;
    /**
     * Gson matches the JSON string to a SchemeEnum constant name; a name not in the enum gives
     * null, not Unknown.
     */
    @SerializedName("schemeEnum")
    public SchemeEnum schemeEnum;

    public SchemeEnum getSchemeEnum() {
        return schemeEnum;
    }

    public boolean isContactless() {
        return isContactless;
    }

    public void setContactless(boolean isContactless) {
        this.isContactless = isContactless;
    }

    public void setSchemeEnum(SchemeEnum schemeEnum) {
        this.schemeEnum = schemeEnum;
    }

}
