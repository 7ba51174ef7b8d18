/*
 * Empty marker event for widget updates; it carries no data.
 */
package nz.co.calribex.ui.signin;

public class WidgetUpdatedEvent {
}
