/*
 * Marker class with no state, used as an account-changed event type.
 */
package nz.co.calribex.ui.multiple_accounts

class AccountUpdatedEvent
