/*
 * Lists the inbox tabs, each with a display label, a key and the comparators that sort its posts
 * by date or author name.
 */
package nz.co.calribex.ui.inbox

import java.util.Comparator

import nz.co.calribex.model.Post

enum class InboxTab(
    val label: String,
    val key: String,
    val dateComparator: Comparator<Post>,
    val nameComparator: Comparator<Post>,
) {
    INBOX("Inbox", "inbox", simpleDateComparator, simpleNameComparator),
    SENT_MESSAGES("Sent", "sent", sentDateComparator, simpleNameComparator),
    STARRED("Starred", "starred", simpleDateComparator, simpleNameComparator),
    ARCHIVE("Archived", "archived", simpleDateComparator, simpleNameComparator);
}
