/*
 * Models a reply as a message string, an integer type and an event flag, filled by Gson from the
 * annotated JSON keys; the class makes no checks of its own.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class CommandResponse {

    @SerializedName("message")
    public String message;

    /**
     * Primitive, so a reply with no "type" key reads as 0.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("event")
    public boolean event;

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public boolean isEvent() {
        return event;
    }

    public void setEvent(boolean event) {
        this.event = event;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }
}
