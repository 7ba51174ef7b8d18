/*
 * Empty type with no fields; only its class carries meaning.
 */
package nz.co.calribex.ui.event;

public class EventListRefreshEvent {
}
