/*
 * Ten draft kinds as plain constants, with no fields or behaviour.
 */
package nz.co.calribex.ui.post;

public enum DraftType {
    POST,
    ALERT,
    POLL,
    ITEM_SELL,
    ITEM_FREE,
    PRIVATE,
    ORGANISATION,
    LEADS,
    EVENT,
    REPLY
}
