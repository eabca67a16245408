package com.torledor.OnTheWayShop.event;

/**
 * Posted by the road rescue screen to its tab fragments: the tab index it is meant for (eventType)
 * and the address searched for (eventId).
 */
public class RoadRescueEvent {
    private int eventType;
    private String eventId;

    public RoadRescueEvent(int eventType, String eventId) {
        this.eventType = eventType;
        this.eventId = eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public String getEventId() {
        return eventId;
    }
}
