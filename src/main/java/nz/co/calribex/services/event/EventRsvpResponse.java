package nz.co.calribex.services.event;

import nz.co.calribex.model.Event;
import nz.co.calribex.model.Rsvp;

/**
 * rsvp is null while the user has not answered.
 */
public class EventRsvpResponse {
    public Event event;
    public Rsvp rsvp;
}
