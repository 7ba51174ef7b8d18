/*
 * Binds the inbox message detail header: the subject, a clickable sender-and-recipients line, a
 * market badge, an avatar, a divider and a bottom margin. bind fills each view from a Model
 * holding the message and an optional market post. getFromTo joins the span from getFromSpan with
 * recipient spans, and every name goes through getUserSpan or getOrganisationSpan, so tapping it
 * opens the matching MessageService screen. initView prepares the details view once, before bind
 * writes spans into it.
 */
package nz.co.calribex.ui.inbox

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible

import com.makeramen.roundedimageview.RoundedImageView

import nz.co.calribex.R
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.Post
import nz.co.calribex.model.User
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.message.MessageService
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.TextUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.dpToPixel
import nz.co.calribex.util.inflate
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.util.setMargin
import nz.co.calribex.view.ClickableSpannableString

class InboxDetailHeaderBinder(
    val context: Context,
    val messageService: MessageService,
) : ViewBinder<InboxDetailHeaderBinder.Model> {
    data class Model(val message: Post, val marketPost: Post?)

    override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.inbox_detail_header)

    override fun initView(view: View) {
        TextUtils.prepareSpanText(view.findViewById<TextView>(R.id.details))
    }

    override fun bind(model: Model, view: View) {
        val message = model.message
        val marketPost = model.marketPost

        view.findViewById<TextView>(R.id.title).text = message.subject
        view.findViewById<TextView>(R.id.details).text = getFromTo(message)
        // A message with related message ids counts as market-linked: the badge shows, the divider
        // hides and the bottom margin becomes -8dp, pulling the next view up; with none, all three
        // reverse.
        view.findViewById<View>(R.id.market_badge).isVisible = message.relatedMessageIds.isNotEmpty()

        // Only the market post's first image is used; with no post or no images the avatar is
        // hidden.
        marketPost?.images?.getOrNull(0)?.let {
            ImageUtils.displayAvatarImage(it.url, view.findViewById(R.id.avatar))
            view.findViewById<RoundedImageView>(R.id.avatar).isVisible = true
        } ?: run {
            view.findViewById<RoundedImageView>(R.id.avatar).isVisible = false
        }

        view.findViewById<View>(R.id.divider).isVisible = message.relatedMessageIds.isEmpty()

        view.setMargin(
            bottom = if (message.relatedMessageIds.isEmpty()) 0 else -view.context.dpToPixel(8f)
        )
    }

    /**
     * With any recipient organisation only the first is named. Otherwise users with blank names
     * are dropped and the rest joined: three give "A, B and C", two "A and B", one "A"; none
     * leaves the text ending in " to ".
     */
    private fun getFromTo(post: Post): CharSequence {
        return SpannableStringBuilder().apply {
            append(getFromSpan(post))
            append(" to ")
            if (post.recipientOrganisations.isNullOrEmpty()) {
                val recipients = post.recipientUsers.filter { it.fullName.isNotBlank() }
                recipients.forEachIndexed { index, user ->
                    when {
                        index == 0 -> append(getUserSpan(user))
                        index + 1 == recipients.size -> {
                            append(" and ")
                            append(getUserSpan(user))
                        }
                        else -> {
                            append(", ")
                            append(getUserSpan(user))
                        }
                    }
                }
            } else {
                append(getOrganisationSpan(post.recipientOrganisations[0]))
            }
        }
    }

    private fun getFromSpan(post: Post): CharSequence {
        val loginInfo = LoginInfo.getUser()
        // When the logged-in user sent the post, only their own span ("You") is shown, ignoring
        // fromName and organisation.
        if (loginInfo != null && post.user.id == loginInfo.id) {
            return getUserSpan(post.user)
        }

        val user = if (!post.fromName.isNullOrBlank()) {
            getUserSpan(post.user, post.fromName)
        } else if (!post.user.fullName.isNullOrBlank()) {
            getUserSpan(post.user)
        } else {
            null
        }
        val organisation = post.fromOrganisation?.let { getOrganisationSpan(it) }

        // fromName wins over the full name; a user plus an organisation gives "Name from Org", and
        // neither gives the plain, unclickable "Sender".
        return when {
            user != null && organisation != null -> SpannableStringBuilder().append(user).append(" from ").append(organisation)
            user != null -> user
            organisation != null -> organisation
            else -> "Sender"
        }
    }

    /**
     * Label is fromName if given, else "You" for the logged-in user's id, else the full name;
     * tinted with the accent colour and opens the profile.
     */
    private fun getUserSpan(user: User, fromName: String? = null): CharSequence = ClickableSpannableString(
        fromName ?: if (user.id == LoginInfo.getUser()!!.id) "You" else user.fullName,
        UiUtils.getColor(context, R.attr.colorAccent),
        View.OnClickListener {
            messageService.showProfile(user)
        }
    )

    private fun getOrganisationSpan(organisation: Organisation): CharSequence = ClickableSpannableString(
        organisation.name,
        UiUtils.getColor(context, R.attr.colorAccent),
        View.OnClickListener {
            // Any organisation type not listed makes the tap do nothing.
            when (organisation.type) {
                Organisation.Type.PUBLICATION -> messageService.showPublication(organisation, false)
                Organisation.Type.ORGANISATION -> messageService.showOrganisation(organisation, false)
                Organisation.Type.BUSINESS -> messageService.showBusiness(organisation, false)
                else -> Unit
            }
        }
    )
}
