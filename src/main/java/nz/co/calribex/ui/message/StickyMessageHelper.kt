/*
 * Binds a sticky message into a recycled RecyclerView row and wires the row's click actions.
 * bindStickyMessage picks one of three layouts: advertisement, partner message or plain message.
 * It then sets the colours, text and thank/reply counts, which the three share. Every listener it
 * sets forwards to the injected MessageService or Navigator. Closing a message hides it through
 * the service and records its id in a short persisted list under STICKY_MESSAGE_BLACKLIST_KEY.
 */
package nz.co.calribex.ui.message

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.model.StickyMessage
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.Utils
import nz.co.calribex.view.FullScreenImagePagerFragmentBuilder
import nz.co.calribex.view.ThankReplyPanel

class StickyMessageHelper @Inject constructor(
    private val messageService: MessageService,
    private val navigator: Navigator
) {

    /**
     * Every view is set on each call, so a recycled holder carries no state over from the message
     * it showed before.
     */
    fun bindStickyMessage(holder: StickyViewHolder, stickyMessage: StickyMessage) {
        val context = holder.itemView.context
        // Only partner messages attach an avatar listener again below, so clearing it here stops a
        // reused row from opening the previous author's URL.
        holder.avatar.setOnClickListener(null)
        // Advertisements hide the image preview and author line, and they take the avatar from
        // imagePath rather than avatarUrl.
        if (stickyMessage.isAdvertisement) {
            holder.messageImagePreviewContainer.visibility = View.GONE
            holder.author.visibility = View.GONE
            ImageUtils.displayAvatarImage(stickyMessage.imagePath, holder.avatar)
            holder.sponsoredPostLabel.visibility = if (stickyMessage.isSponsored) View.VISIBLE else View.GONE
        } else {
            holder.messageImagePreviewContainer.visibility = View.VISIBLE
            setThumbnailImage(holder, stickyMessage)

            holder.author.visibility = View.VISIBLE
            holder.author.setSingleLine(false)
            holder.author.maxLines = 2

            if (stickyMessage.isPartnerMessage) {
                holder.avatar.setOnClickListener { v -> messageService.openUrl(stickyMessage.authorUrl, null) }
            }
            ImageUtils.displayAvatarImage(stickyMessage.avatarUrl, holder.avatar)
            holder.author.setOnClickListener { v -> messageService.openUrl(stickyMessage.authorUrl, null) }

            if (stickyMessage.isPartnerMessage) {
                // The author name is followed by a fixed partner caption, and only the name gets
                // the accent colour; for example, with an author name of length 4 the span covers
                // characters 0 to 4.
                val str = stickyMessage.authorName + " A message from a Streetwise partner"
                val string = SpannableString(str)
                string.setSpan(ForegroundColorSpan(UiUtils.getColor(context, R.attr.colorAccent)), 0, stickyMessage.authorName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.author.text = string
                holder.sponsoredPostLabel.visibility = View.GONE
            } else {
                holder.author.text = stickyMessage.authorName
                holder.author.setTextColor(UiUtils.getColor(context, R.attr.colorAccent))
                holder.sponsoredPostLabel.visibility = if (stickyMessage.isSponsored) View.VISIBLE else View.GONE
            }
        }

        // Advertisements get the green background and everything else white; the same colour goes
        // on both the root layout and the message view.
        val color = ContextCompat.getColor(context, if (stickyMessage.isAdvertisement) R.color.green_background else android.R.color.white)

        holder.rootLayout.setBackgroundColor(color)
        // An empty or null subject falls back to the generic advertisement subject string.
        holder.subject.text = if (TextUtils.isEmpty(stickyMessage.subject)) context.getString(R.string.sticky_advertisement_subject) else stickyMessage.subject
        holder.message.setBackgroundColor(color)
        nz.co.calribex.util.TextUtils.setText(stickyMessage.message, holder.message, messageService as UrlService)

        holder.thankReplyPanel.setupWithMessage(stickyMessage, false)
        val thankReplyString = MessageHelper.getThankReplyString(stickyMessage, false, context)
        // The count line is hidden when getThankReplyString returns an empty string.
        holder.thankReplyText.visibility = if (TextUtils.isEmpty(thankReplyString)) View.GONE else View.VISIBLE
        holder.thankReplyText.text = thankReplyString

        holder.closeButton.setOnClickListener { v ->
            messageService.hide(stickyMessage)
            // When the stored list has more than five ids, the oldest is dropped before the new
            // one is added, so it never grows past six; a list of 6 becomes 5, then 6 again.
            val list: ArrayList<String> = Utils.loadArrayList(STICKY_MESSAGE_BLACKLIST_KEY)
            if (list.size > 5) {
                list.removeAt(0)
            }
            list.add(stickyMessage.id.toString())
            Utils.saveArrayList(list, STICKY_MESSAGE_BLACKLIST_KEY)
        }
        // Non-interactive messages hide the whole thank/reply panel and the divider below it,
        // though the button listeners are still attached.
        holder.thankReplyPanel.visibility = if (stickyMessage.isInteractive) View.VISIBLE else View.GONE
        holder.bottomDivider.visibility = if (stickyMessage.isInteractive) View.VISIBLE else View.GONE
        // Like and thank both go through messageService.like and differ only in the request type.
        holder.thankReplyPanel.likeButton.setOnClickListener { v -> messageService.like(stickyMessage, RequestType.STICKY_MESSAGE_LIKE) }
        holder.thankReplyPanel.thankButton.setOnClickListener { v -> messageService.like(stickyMessage, RequestType.STICKY_MESSAGE_THANK) }
    }

    /**
     * The preview shows only when imagePath is non-empty; a tap opens the full-screen pager on a
     * one-item list at index 0.
     */
    private fun setThumbnailImage(holder: StickyViewHolder, stickyMessage: StickyMessage) {
        if (!TextUtils.isEmpty(stickyMessage.imagePath)) {
            val str = UrlUtils.getUrl(stickyMessage.imagePath)
            ImageUtils.displayImage(str, holder.messageImagePreview, holder.progressBar)

            holder.messageImagePreviewContainer.visibility = View.VISIBLE
            holder.messageImagePreview.setOnClickListener {
                val imageUrls = ArrayList<String>()
                imageUrls.add(str)
                val bundle = FullScreenImagePagerFragmentBuilder(0, imageUrls, false).buildBundle()
                navigator.navigate(ViewType.FULL_SCREEN_IMAGE, bundle)
            }
            // Returning early skips the final GONE, which applies only when there is no image
            // path.
            return
        }

        holder.messageImagePreviewContainer.visibility = View.GONE
    }

    /**
     * The lateinit fields are filled by ButterKnife in init, so reading any of them before the
     * constructor ends would throw.
     */
    class StickyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.sponsored_message_layout)
        lateinit var rootLayout: LinearLayout
        @BindView(R.id.sticky_message_subject_label)
        lateinit var subject: TextView
        @BindView(R.id.imageView_close)
        lateinit var closeButton: ImageButton
        @BindView(R.id.sticky_unread_profile_image)
        lateinit var avatar: ImageView
        @BindView(R.id.author)
        lateinit var author: TextView
        @BindView(R.id.sponsored_label)
        lateinit var sponsoredPostLabel: TextView
        @BindView(R.id.messageImagePreviewContainer)
        lateinit var messageImagePreviewContainer: View
        @BindView(R.id.messageImagePreview)
        lateinit var messageImagePreview: ImageView
        @BindView(R.id.progressBar)
        lateinit var progressBar: ProgressBar
        @BindView(R.id.message_html)
        lateinit var message: TextView
        @BindView(R.id.likes_replies_text)
        lateinit var thankReplyText: TextView
        @BindView(R.id.thank_reply_panel)
        lateinit var thankReplyPanel: ThankReplyPanel
        @BindView(R.id.bottom_divider)
        lateinit var bottomDivider: View

        init {
            ButterKnife.bind(this, view)
        }
    }

    companion object {
        /**
         * Key under which Utils saves and loads the ids of closed sticky messages.
         */
        val STICKY_MESSAGE_BLACKLIST_KEY = "sticky_message_blacklist"
    }
}
