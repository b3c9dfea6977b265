/*
 * Carries a timeout and a contactless flag as a Gson-mapped body; both are primitives, so absent
 * keys deserialize to 0 and false.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class CardData {
    @SerializedName("timeout")
    public int timeout;

    /**
     * Gson fills this field directly from the "isContactless" key; setContactless writes the same
     * field.
     */
    @SerializedName("isContactless")
    public boolean isContactless;

    public int getTimeout() {
        return timeout;
    }

    public boolean isContactless() {
        return isContactless;
    }

    public void setContactless(boolean contactless) {
        isContactless = contactless;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
