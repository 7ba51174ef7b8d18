/*
 * Has no fields, so an instance's type is its only content.
 */
package nz.co.calribex.ui.message;

public class MessageListRefreshEvent {
}
