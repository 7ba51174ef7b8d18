package nz.co.calribex.services.event;

import java.util.List;

import nz.co.calribex.model.Rsvp;

/**
 * One RSVP per attending user.
 */
public class EventAttendeeListResponse {
    public List<Rsvp> rsvps;
}
