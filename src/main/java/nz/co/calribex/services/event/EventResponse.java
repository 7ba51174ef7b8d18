package nz.co.calribex.services.event;

import nz.co.calribex.model.Event;

public class EventResponse {
    public Event event;
}
