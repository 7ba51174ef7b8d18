/*
 * Carries one event's RSVP. Reading and saving use the same path; getPostData tells them apart by
 * returning a body only when a status was given.
 */
package nz.co.calribex.services.event;

import nz.co.calribex.services.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * With the slug alone, a GET of the user's RSVP to the event. With an answer, a POST that saves
 * it.
 */
public class EventRsvpRequest extends Request<EventRsvpResponse> {
    private final String mSlug;
    private final String mStatus;
    private final int mAdultAttendeeCount;
    private final int mChildAttendeeCount;
    private final String mComment;

    public EventRsvpRequest(String slug) {
        // The zero counts and null comment are never sent, because the null status makes
        // getPostData return null.
        this(slug, null, 0, 0, null);
    }

    /**
     * status is "yes", "no" or "maybe".
     */
    public EventRsvpRequest(String slug, String status, int adultAttendeeCount, int childAttendeeCount, String comment) {
        super(EventRsvpResponse.class);
        mSlug = slug;
        mStatus = status;
        mAdultAttendeeCount = adultAttendeeCount;
        mChildAttendeeCount = childAttendeeCount;
        mComment = comment;
    }

    @Override
    public String getApiPath() {
        // The slug "abc" gives "/api/event/abc/rsvp". The slug is not URL-encoded.
        return String.format("/api/event/%s/rsvp", mSlug);
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        if (mStatus == null) {
            return null;
        }
        JSONObject rsvp = new JSONObject();
        // Status "yes" with 2 adults, 1 child and the comment "See you" gives
        // {"rsvp":{"status":"yes","adult_attendee_count":2,"child_attendee_count":1,"comment":"See
        // you"}}. A null comment drops that key.
        rsvp.put("status", mStatus);
        rsvp.put("adult_attendee_count", mAdultAttendeeCount);
        rsvp.put("child_attendee_count", mChildAttendeeCount);
        rsvp.put("comment", mComment);

        JSONObject body = new JSONObject();
        body.put("rsvp", rsvp);

        return body;
    }
}
