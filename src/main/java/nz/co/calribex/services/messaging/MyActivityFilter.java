/*
 * Maps each activity filter to its wire value; NONE carries null, and MessageListRequest sends
 * nothing for it.
 */
package nz.co.calribex.services.messaging;

public enum MyActivityFilter {
    ALL("all"),
    NONE(null),
    MY_POSTS("my-posts"),
    MY_REPLIES("my-replies"),
    MY_FAVOURITES("my-favourites"),
    MY_HIDDEN("my-hidden");

    private String mValue;

    MyActivityFilter(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
