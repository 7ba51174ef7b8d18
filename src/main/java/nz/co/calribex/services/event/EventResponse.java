/*
 * One event together with its messages, which are read as Post objects.
 */
package nz.co.calribex.services.event;

import java.util.List;

import nz.co.calribex.model.Event;
import nz.co.calribex.model.Post;

public class EventResponse {
    public Event event;
    public List<Post> messages;
}
