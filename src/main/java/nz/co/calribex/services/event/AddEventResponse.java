package nz.co.calribex.services.event;

import nz.co.calribex.model.Event;
import nz.co.calribex.services.ResultResponse;

/**
 * The event as saved, for both adding and editing.
 */
public class AddEventResponse extends ResultResponse {
    public Event event;
}
