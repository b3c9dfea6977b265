package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

/**
 * Three integer fields from an event report. Each reads as 0 when its key is absent, so 0 cannot
 * be told apart from a missing value.
 */
public class EventReportModel {
    @SerializedName("eventType")
    public int eventType;
    @SerializedName("eventCode")
    public int eventCode;
    @SerializedName("messageIdentifier")
    public int messageIdentifier;

    public int getEventCode() {
        return eventCode;
    }

    public int getEventType() {
        return eventType;
    }

    public int getMessageIdentifier() {
        return messageIdentifier;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setMessageIdentifier(int messageIdentifier) {
        this.messageIdentifier = messageIdentifier;
    }
}
