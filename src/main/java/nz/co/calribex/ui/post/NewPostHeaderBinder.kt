/*
 * Builds and binds the header of the new-post screen: author, recipients, category, public toggle
 * and send time. createView inflates the layout, initView attaches the click handlers that do not
 * depend on a post, and bind fills each section from a Post. Flags on post.newPostType decide
 * whether each section is shown, hidden or editable. Most user choices go back to the host through
 * the constructor's lambdas, while the public toggle changes the Post itself.
 */
package nz.co.calribex.ui.post

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.makeramen.roundedimageview.RoundedImageView

import nz.co.calribex.R
import nz.co.calribex.model.Post
import nz.co.calribex.model.author
import nz.co.calribex.model.authorFrom
import nz.co.calribex.model.isOwnOrganisation
import nz.co.calribex.model.isOwnPost
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.inflate
import nz.co.calribex.util.toString

/**
 * Each lambda takes no arguments, so the host must work out the current Post and apply any choice
 * itself.
 */
class NewPostHeaderBinder(
    val accountSelectionListener: () -> Unit,
    val orgnisationUserSelectionListener: () -> Unit,
    val recipientListener: () -> Unit,
    val categoryListener: () -> Unit,
    val publicPostInfoListener: () -> Unit,
    val dateTimeListener: () -> Unit
) : ViewBinder<Post> {

    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.new_post_header)
    }

    /**
     * This wires only the category, send-time and info-button clicks, so it must run before those
     * views respond to taps.
     */
    override fun initView(view: View) {
        view.findViewById<AppCompatTextView>(R.id.category_text).setOnClickListener { categoryListener() }
        view.findViewById<AppCompatTextView>(R.id.send_time_text).setOnClickListener { dateTimeListener() }
        view.findViewById<ImageView>(R.id.public_post_info_button).setOnClickListener {
            AlertUtils.showAlertMessage(
                view.context,
                "Public posts can be viewed by non-Calribex members however only members can view replies or interact with a post.",
                "Public Posts",
                "Ok",
                "Learn more"
            ) { _, which ->
                if (which == DialogInterface.BUTTON_NEGATIVE) publicPostInfoListener()
            }
        }
    }

    /**
     * Each section is bound separately from the same Post, so the order below does not change the
     * result.
     */
    override fun bind(model: Post, view: View) {
        bindAuthorView(model, view)
        bindRecipientView(model, view)
        bindCategoryView(model, view)
        bindPublicPostView(model, view)
        bindDateTimeView(model, view)
    }

    /**
     * For the user's own post, the avatar comes from the logged-in account rather than from the
     * post.
     */
    private fun bindSelfAsAuthor(post: Post, view: View) {
        ImageUtils.displayAvatarImage(
            LoginInfo.getAccount(),
            view.findViewById<RoundedImageView>(R.id.user_avatar),
            view.findViewById<ImageView>(R.id.user_avatar_pin),
            view.findViewById<TextView>(R.id.initial_text)
        )

        // For a user account this is the neighbourhood name, for an organisation account the
        // organisation's name, and null when no account is logged in.
        val neighbourhoodName = when (val account = LoginInfo.getAccount()) {
            is Account.User -> account.user.neighbourhoodName
            is Account.Organisation -> account.organisation.name
            null -> null
        }

        // If no user is logged in, author_text keeps whatever text it had before.
        LoginInfo.getUser()?.let { user ->
            val userFullName = (post.user ?: user).getFullName().takeIf { !it.isNullOrBlank() }

            view.findViewById<TextView>(R.id.author_text).text = when {
                // With several accounts or an organisation sender, full name N and account name H
                // give "N from H", or just H when N is missing. Otherwise N is shown, falling back
                // to H.
                user.hasMultipleAccounts() || post.fromOrganisation != null ->
                    neighbourhoodName.let { if (userFullName != null) "$userFullName from $it" else it }
                else -> userFullName ?: neighbourhoodName
            }
        }
    }

    private fun bindAuthorView(post: Post, view: View) {
        if (post.isOwnPost) {
            bindSelfAsAuthor(post, view)
        } else {
            ImageUtils.displayAvatarImage(
                post,
                view.findViewById<RoundedImageView>(R.id.user_avatar),
                view.findViewById<ImageView>(R.id.user_avatar_pin),
                view.findViewById<TextView>(R.id.initial_text)
            )

            // For someone else's post, the author and their origin are read from the post.
            view.findViewById<TextView>(R.id.author_text).text =
                "${post.author} from ${post.authorFrom}"
        }

        // When the sender can change, author_text gets a dropdown arrow and a border, and tapping
        // it opens a picker.
        if (post.newPostType.canChangeSender) {
            view.findViewById<TextView>(R.id.author_text).apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_drop_down, 0
                )
                setBackgroundResource(R.drawable.shape_rounded_border)
                setOnClickListener {
                    // An own-organisation post with a positive id opens the organisation user
                    // picker. Every other case opens the account picker.
                    if (post.isOwnOrganisation && post.id>0) orgnisationUserSelectionListener() else accountSelectionListener()
                }
            }
        }
    }

    private fun bindRecipientView(post: Post, view: View) {
        val enabled = post.newPostType.canChangeRecipients

        view.findViewById<TextView>(R.id.select_recipient).apply {
            text = post.newPostType.sendingTo
            // The listener is always attached but only acts when recipients can change, and the
            // dropdown arrow is shown only in that case.
            setOnClickListener { if (enabled) recipientListener() }
            setCompoundDrawablesWithIntrinsicBounds(
                view.context.getDrawable(R.drawable.ic_tag_group),
                null,
                if (enabled) view.context.getDrawable(R.drawable.ic_arrow_drop_down) else null,
                null
            )
        }
    }

    private fun bindCategoryView(post: Post, view: View) {
        if (!post.newPostType.canSelectCategory) {
            view.findViewById<AppCompatTextView>(R.id.category_text).visibility = View.GONE
        } else {
            view.findViewById<AppCompatTextView>(R.id.category_text).apply {
                visibility = View.VISIBLE
                setCompoundDrawablesWithIntrinsicBounds(
                    view.context.getDrawable(post.getCategoryIcon()), null, view.context.getDrawable(
                        R.drawable.ic_arrow_drop_down
                    ), null
                )

                // A flag code that resolves gives "label in Category". A missing or unknown flag
                // code falls back to the category name alone.
                text = post.categoryFlag?.let { flagCode ->
                    LoginInfo.getCategoryFlag(flagCode)?.let { flag ->
                        "${flag.label} in ${post.category.formattedName()}"
                    }
                } ?: post.category.formattedName()
            }
        }
    }

    private fun bindPublicPostView(post: Post, view: View) {
        if (!post.newPostType.canSendPublicly) {
            view.findViewById<LinearLayout>(R.id.public_post_layout).visibility = View.GONE
        } else {
            view.findViewById<LinearLayout>(R.id.public_post_layout).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.public_post_text).isSelected = post.isPublic
            view.findViewById<TextView>(R.id.public_post_text).setOnClickListener {
                // Tapping flips post.isPublic in place and mirrors it in the selected state,
                // without telling the host.
                post.isPublic = !(post.isPublic)
                it.isSelected = (post.isPublic)
            }
        }
    }

    private fun bindDateTimeView(post: Post, view: View) {
        view.findViewById<AppCompatTextView>(R.id.send_time_text).apply {
            visibility =
                if (!post.newPostType.canSchedulePostTime) View.GONE else View.VISIBLE
            // With no scheduled time this shows "Send Now". Otherwise the time is shown with an
            // unpadded day, a two-digit month, a four-digit year and a 12-hour clock.
            text =
                post.scheduledAt?.let { dateTime -> "Send ${dateTime.toString("d/MM/yyyy h:mm a")}" }
                    ?: "Send Now"
        }

    }
}
