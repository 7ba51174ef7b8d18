package nz.co.calribex.ui.message;

import nz.co.calribex.model.Message;

/**
 * Event signalling that a message was removed, so that subscribers can react appropriately.
 */
public class MessageRemovedEvent {
    /**
     * Fixed at construction; no null check is made on the message.
     */
    private final Message mMessage;

    public MessageRemovedEvent(Message message) {
        mMessage = message;
    }

    public Message getMessage() {
        return mMessage;
    }
}
