/*
 * Empty marker event for category tree updates; it carries no data.
 */
package nz.co.calribex.ui.signin;

public class CategoryTreeUpdateEvent {
}
