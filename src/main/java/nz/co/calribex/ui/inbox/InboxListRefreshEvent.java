/*
 * Carries no fields, so a receiver can react only to the event's type arriving.
 */
package nz.co.calribex.ui.inbox;

public class InboxListRefreshEvent {}
