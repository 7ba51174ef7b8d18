package nz.co.calribex.services.event;

import nz.co.calribex.services.Request;

/**
 * The whole attendee list of an event, in one page.
 */
public class EventAttendeeListRequest extends Request<EventAttendeeListResponse> {
    private final String mSlug;

    public EventAttendeeListRequest(String slug) {
        super(EventAttendeeListResponse.class);
        mSlug = slug;
    }

    @Override
    public String getApiPath() {
        return String.format("/api/event/%s/attendees", mSlug);
    }
}
