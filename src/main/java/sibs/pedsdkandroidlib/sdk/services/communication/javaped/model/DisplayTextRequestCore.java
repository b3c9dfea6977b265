/*
 * Carries a display-text request as JSON through Gson. displayTextType holds one of the int codes
 * declared below, and the two optional strings travel beside it. The static constants are not
 * serialized, because Gson skips static fields by default, so only the three instance fields
 * appear in the JSON.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class DisplayTextRequestCore {

    public static final String CONFIRM_APP_AMOUNT_LABEL = "confirm_amount";

    /**
     * Codes for displayTextType run from 0 to 16 with no gaps. Nothing here checks that a value
     * passed to the setter falls in that range.
     */
    public static final int INSERT_CARD_TEXT = 0;
    public static final int INSERT_CARD_CONTACTLESS_ACTIVATION_TEXT = 1;
    public static final int WAIT_TEXT = 2;
    public static final int AUTHORISATION_TEXT = 3;
    public static final int AUTHORISATION_APPROVED_TEXT = 4;
    public static final int AUTHORISATION_APPROVED_TEXT_AND_SIGN = 5;
    public static final int AUTHORISATION_DECLINED_TEXT = 6;
    public static final int AUTHORISATION_COMM_ERR_TEXT = 7;
    public static final int AUTHORISATION_APPROVED_TEXT_AND_REMOVE_CARD = 8;
    public static final int AUTHORISATION_DECLINED_TEXT_AND_REMOVE_CARD = 9;
    public static final int AUTHORISATION_COMM_ERR_TEXT_AND_REMOVE_CARD = 10;
    public static final int REMOVE_CARD_TEXT = 11;
    public static final int CANCELLED_TEXT = 12;
    public static final int INVALID_CARD = 13;
    public static final int UPDATE_TEXT = 14;
    public static final int CONFIRM_APP_AMOUNT_TRANSACTION = 15;
    public static final int CONFIRM_APP_AUTHORISATION = 16;

    /**
     * Both optional strings stay null unless set, and Gson leaves null fields out of its output by
     * default.
     */
    @SerializedName("optionalString1")
    public String optionalString1;
    @SerializedName("optionalString2")
    public String optionalString2;
    @SerializedName("displayTextType")
    public int displayTextType;

    public int getDisplayTextType() {
        return displayTextType;
    }

    public String getOptionalString1() {
        return optionalString1;
    }

    public String getOptionalString2() {
        return optionalString2;
    }

    public void setDisplayTextType(int displayTextType) {
        this.displayTextType = displayTextType;
    }

    public void setOptionalString1(String optionalString1) {
        this.optionalString1 = optionalString1;
    }

    public void setOptionalString2(String optionalString2) {
        this.optionalString2 = optionalString2;
    }
}
