/*
 * Lists five request kinds; the constants have no fields or behaviour.
 */
package nz.co.calribex.ui.message;

public enum RequestType {
    THANK, FAVORITE, LIKE, STICKY_MESSAGE_THANK, STICKY_MESSAGE_LIKE
}
