package nz.co.calribex.ui.message;

import nz.co.calribex.model.Message;

/**
 * Event indicating that any old message objects should be replaced by the new message object the
 * event contains.
 */
public class MessageReplacedEvent {
    private final Message mOldMessage;
    private final Message mNewMessage;

    /**
     * Both references are stored as given, without null checks. Subscribers swap holders of
     * oldMessage for newMessage.
     */
    public MessageReplacedEvent(Message oldMessage, Message newMessage) {
        mOldMessage = oldMessage;
        mNewMessage = newMessage;
    }

    public Message getOldMessage() {
        return mOldMessage;
    }

    public Message getNewMessage() {
        return mNewMessage;
    }
}
