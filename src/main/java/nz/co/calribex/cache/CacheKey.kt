/*
 * Holds the string keys under which cached data is stored, grouped by area: places, messages,
 * search, inbox, events, settings, groups and widgets. Keys containing %d or %s are format
 * templates that callers fill with String.format, so one template gives a separate cache entry for
 * each id or slug. appendAccount can scope any key to the logged-in organisation account, which
 * keeps an organisation's cached data apart from other accounts'.
 */
package nz.co.calribex.cache

import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.util.LoginInfo

object CacheKey {

    const val NONE = "NONE"

    const val REGIONS = "REGIONS"
    /**
     * Template for one integer; for example, String.format with 3 gives NEIGHBOURHOOD_3.
     */
    const val NEIGHBOURHOODS_BY_DISTRICT = "NEIGHBOURHOOD_%d"
    const val NEIGHBOURHOOD = "NEIGHBOURHOOD_SINGLE"
    const val NEIGHBOURS = "NEIGHBOURS"
    /**
     * Takes an integer and then a string, in that order: 7 and "abc" give CATEGORY_7_abc, while
     * passing a string to %d throws IllegalFormatConversionException.
     */
    const val CATEGORY = "CATEGORY_%d_%s"
    const val CATEGORY_TREE = "categoryTree"

    const val MSG_NEIGHBOURHOOD = "MSG_NEIGHBOURHOOD"
    const val MSG_NEARBY = "MSG_NEARBY"
    const val MSG_ORGANISATION = "MSG_ORGANISATION"
    const val MSG_MY_FAV = "MSG_MY_FAV"
    const val MSG_MY_POST = "MSG_MY_POST"
    const val MSG_MY_REPLIES = "MSG_MY_REPLIES"
    const val MSG_USER = "MSG_User_%d"
    const val MSG_USER_PROFILE = "MSG_USER_PROFILE"

    const val SEARCH_MESSAGES = "SEARCH_MESSAGES"
    const val SEARCH_REPLIES = "SEARCH_REPLIES"
    const val SEARCH_USERS = "SEARCH_USERS"

    const val INBOX_INBOX = "INBOX_INBOX"
    const val INBOX_ARCHIVE = "INBOX_ARCHIVE"
    const val INBOX_STARRED = "INBOX_STARRED"
    const val INBOX_SENT_MESSAGES = "INBOX_SENT_MESSAGES"

    const val NOTIFICATIONS = "NOTIFICATIONS"

    const val EVENTS_OLD = "EVENTS_OLD"
    const val EVENTS_UPCOMING = "EVENTS_UPCOMING"
    /**
     * %s formats any argument through toString, so the number 5 and the string "5" give the same
     * key.
     */
    const val EVENT_UPDATES = "EVENT_UPDATES_%s"
    const val EVENT_RSVPS = "EVENT_RSVPS_%s"
    const val EVENT_USER_RSVP = "EVENT_USER_RSVP_%s"

    const val DASHBOARD = "dashboard"
    const val PUBLIC_POST = "PUBLIC_POST_%d"

    const val SETTINGS_PROFILE = "SETTINGS_PROFILE"
    const val SETTINGS_ACCOUNT = "SETTINGS_ACCOUNT"
    const val SETTINGS_EMAIL = "SETTINGS_EMAIL"

    const val GROUPS_ALL = "GROUPS_ALL"
    const val GROUPS_INVITATIONS = "GROUPS_INVITATIONS"
    const val GROUP_MEMBERS = "GROUP_MEMBERS"
    const val GROUP_REQUESTS = "GROUP_REQUESTS"
    const val GROUP_INVITE = "GROUP_INVITE"
    const val GROUP_UPDATES = "GROUP_UPDATES"

    const val DRAFTS = "drafts"
    const val BUSINESS = "BUSINESS_%s"
    const val BUSINESS_NEIGHBOURHOODS = "BUSINESS_NEIGHBOURHOODS"
    const val PUBLICATIONS = "PUBLICATIONS"
    const val USER = "user"

    const val ORGANISATION = "ORGANISATION"
    const val WIDGET_CATEGORY_SPONSORS = "WIDGET_CATEGORY_SPONSORS"
    const val WIDGET_BUSINESS = "WIDGET_BUSINESS"
    const val WIDGET_PARTNER_BANNERS = "WIDGET_PARTNER_BANNERS"

    /**
     * Append account id to key based in current login account
     */
    @Suppress("unused")
    fun appendAccount(baseKey: String): String {
        // The safe cast yields an id only for Account.Organisation; any other account type, or a
        // null account, leads to null.
        val organisationId = (LoginInfo.getAccount() as? Account.Organisation)?.id
        // With organisation id 42, "INBOX_INBOX" becomes "INBOX_INBOX_ORG_42"; with no
        // organisation the base key is returned unchanged.
        return organisationId?.let { "${baseKey}_ORG_$it" } ?: baseKey
    }
}
