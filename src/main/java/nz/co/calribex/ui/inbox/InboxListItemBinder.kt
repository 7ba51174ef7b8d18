package nz.co.calribex.ui.inbox

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import nz.co.calribex.R
import nz.co.calribex.model.Post
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.message.UrlService
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.TextUtils
import nz.co.calribex.util.inflate

/**
 * One conversation row: the other party, subject, latest message, its date and a star toggle.
 * The Sent tab shows the current user's latest reply, every other tab the latest from someone
 * else, matching the list's ordering.
 */
class InboxListItemBinder(
    private var tab: InboxTab,
    private val inboxService: InboxService,
    private val urlService: UrlService,
    private val onClick: (Post) -> Unit
) : ViewBinder<Post> {

    fun setTab(tab: InboxTab) {
        this.tab = tab
    }

    override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.inbox_list_item)

    override fun bind(model: Post, view: View) {
        val latest = if (tab == InboxTab.SENT_MESSAGES) model.latestReplyCurrentUser else model.latestReplyNotCurrentUser
        val author = model.threadAuthor

        ImageUtils.displayAvatarImage(author, view.findViewById<ImageView>(R.id.avatar), view.findViewById<ImageView>(R.id.avatar_pin), view.findViewById<TextView>(R.id.initial))
        // Conversations with an organisation have no other user, so the organisation is named.
        view.findViewById<TextView>(R.id.author).text = author?.fullName
            ?: model.recipientOrganisations.firstOrNull()?.name ?: model.fromOrganisation?.name

        view.findViewById<TextView>(R.id.subject).apply {
            text = model.subject
            // Unseen conversations stand out in bold.
            setTypeface(null, if (model.isSeen) Typeface.NORMAL else Typeface.BOLD)
        }
        TextUtils.setText(latest.message, view.findViewById<TextView>(R.id.message_preview), urlService, latest.linkInfos, latest.mentions)
        view.findViewById<TextView>(R.id.date_time).text = TextUtils.dateToShortReadableString(latest.createdAt)
        view.findViewById<View>(R.id.market_badge).isVisible = model.relatedMessageIds.isNotEmpty()

        view.findViewById<ImageView>(R.id.star).apply {
            setImageResource(if (model.isStarred) R.drawable.ic_inbox_star else R.drawable.ic_inbox_unstar)
            setOnClickListener { if (model.isStarred) inboxService.unstar(model) else inboxService.star(model) }
        }
        view.setOnClickListener { onClick(model) }
    }
}
