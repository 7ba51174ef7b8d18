package nz.co.calribex.ui.inbox

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible

import nz.co.calribex.R
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.notification.InboxNotificationInfo
import nz.co.calribex.util.inflate

/**
 * Banner over the Inbox tab telling of unseen messages in the user's other accounts; a tap runs
 * onClick, which lets the user switch account.
 */
class MessageNotificationBinder(private val onClick: () -> Unit) : ViewBinder<MessageNotificationBinder.Model> {

    data class Model(
        val currentAccount: Account?,
        val inboxNotificationInfo: InboxNotificationInfo?,
        val showingInboxTab: Boolean
    ) {
        /**
         * Unseen messages outside the current account: the personal inbox counts unless it is the
         * current account, and every organisation but the current one.
         */
        val otherAccountsUnseen: Int
            get() {
                val info = inboxNotificationInfo ?: return 0
                return when (currentAccount) {
                    is Account.User -> info.organisations.sumOf { it.unseenMessageCount }
                    is Account.Organisation -> info.userUnseen +
                            info.organisations.filter { it.id != currentAccount.id }.sumOf { it.unseenMessageCount }
                    null -> 0
                }
            }
    }

    override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.list_header_message_notification)

    override fun initView(view: View) {
        view.findViewById<View>(R.id.message_notification_container).setOnClickListener { onClick() }
    }

    override fun bind(model: Model, view: View) {
        val unseen = model.otherAccountsUnseen
        view.findViewById<View>(R.id.message_notification_container).isVisible = model.showingInboxTab && unseen > 0
        view.findViewById<TextView>(R.id.message_notification_text).text =
            "$unseen unread message${if (unseen == 1) "" else "s"} in your other accounts. Tap to switch."
    }
}
