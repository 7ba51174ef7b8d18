/*
 * Builds the path for one event. The slug goes into the path as given, without URL encoding, and
 * the reply is read as an EventResponse.
 */
package nz.co.calribex.services.event;

import nz.co.calribex.services.Request;

/**
 * Fetches one event by slug.
 */
public class EventRequest extends Request<EventResponse> {
    private final String mSlug;

    public EventRequest(String slug) {
        super(EventResponse.class);
        mSlug = slug;
    }

    @Override
    public String getApiPath() {
        // "abc" gives "/api/event/abc".
        return String.format("/api/event/%s", mSlug);
    }
}
