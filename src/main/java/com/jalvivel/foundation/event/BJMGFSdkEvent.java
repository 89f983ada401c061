package com.jalvivel.foundation.event;

/**
 * An account SDK event posted on the EventBus: its id (15 init ok, 3 login ok, ...) and a value
 * (the login type for a login).
 */
public class BJMGFSdkEvent {

    private final int eventId;
    private final String eventNum;

    public BJMGFSdkEvent(int eventId) {
        this(eventId, "");
    }

    public BJMGFSdkEvent(int eventId, String eventNum) {
        this.eventId = eventId;
        this.eventNum = eventNum;
    }

    public int getEventId() {
        return eventId;
    }

    public String getEventNum() {
        return eventNum;
    }
}
