/*
 * Lists two post kinds, MESSAGES and REPLIES, and holds no other state.
 */
package nz.co.calribex.ui.message;

public enum PostType {
    MESSAGES, REPLIES
}
