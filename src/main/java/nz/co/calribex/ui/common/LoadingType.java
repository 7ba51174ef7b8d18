package nz.co.calribex.ui.common;

/**
 * Kinds of list load; only two constants carry documented meanings.
 */
public enum LoadingType {

    INITIAL_REQUEST,

    /**
     * Occurs when a user performs a pull to refresh action.
     */
    PULL_TO_REFRESH,

    /**
     * Occurs when more data is requested for pagination.
     */
    SUBSEQUENT_REQUEST,

    SYSTEM_TRIGGERED_REFRESH,

    INITIAL_REQUEST_FROM_CACHE,

    INITIAL_REQUEST_AFTER_CACHE_EXPIRED
}
