/*
 * Holds the list read from a response's "events" key.
 */
package nz.co.calribex.services.event;

import java.util.List;

import nz.co.calribex.model.Event;

public class EventListResponse {
    public List<Event> events;
}
