/*
 * Has no fields or methods, so an instance carries meaning only through its type.
 */
package nz.co.calribex.ui.group;

public class GroupListRefreshEvent {
}
