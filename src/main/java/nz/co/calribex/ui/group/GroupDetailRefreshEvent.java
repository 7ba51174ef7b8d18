/*
 * Carries no data, so only its type tells receivers anything.
 */
package nz.co.calribex.ui.group;

public class GroupDetailRefreshEvent {
}
