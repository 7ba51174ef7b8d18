package nz.co.calribex.activity

/**
 * Carries no data. MainActivity clears the session and shows the entry screen when one is posted.
 */
class LogoutEvent
