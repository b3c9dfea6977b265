package pt.sibs.digitalpos.sdk.model;

import java.util.HashMap;

/**
 * An event kind plus optional string data. eventData starts null, so check it before reading keys;
 * the setter keeps the caller's map rather than a copy.
 */
public class EventSDKData {


    /*
     * Data attached to the event
     */
    public HashMap<String, String> eventData;

    /*
     * Event type
     */
    public EventEnumSDK eventEnumSDK;


    /**
     * Data attached to the event
     */
    public HashMap<String, String> getEventData() {
        return eventData;
    }

    /**
     * Event type
     */
    public EventEnumSDK getEventEnumSDK() {
        return eventEnumSDK;
    }

    /**
     * Data attached to the event
     */
    public void setEventData(HashMap<String, String> eventData) {
        this.eventData = eventData;
    }

    /**
     * Event type
     */
    public void setEventEnumSDK(EventEnumSDK eventEnumSDK) {
        this.eventEnumSDK = eventEnumSDK;
    }


}
