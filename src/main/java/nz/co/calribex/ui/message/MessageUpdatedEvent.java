package nz.co.calribex.ui.message;

import nz.co.calribex.model.Message;

/**
 * An event class that indicates that a message has been updated in some way.  Any cached version of this message
 * should be updated with this event's message value.
 */
public class MessageUpdatedEvent {
    /**
     * Stored as given; any cached copy of this message should be replaced with this one.
     */
    private final Message mMessage;

    public MessageUpdatedEvent(Message message) {
        mMessage = message;
    }

    public Message getMessage() {
        return mMessage;
    }
}
