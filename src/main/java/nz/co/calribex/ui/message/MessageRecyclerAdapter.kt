/*
 * Binds a list of posts, or the replies under one, into recyclable card rows built from a single
 * item layout. onBindViewHolder hides alert posts that are not moderated, then works out whether
 * the list shows replies and whether the row is last, and passes control to bindMessageCell.
 * bindMessageCell runs a fixed series of bind steps, each setting visibility, text and click
 * handlers for one part of the row. The click handlers send user actions to the inherited
 * messageService, and some of them change state on the Post itself (expanded replies, poll choice,
 * poll result mode) before asking the adapter to rebind. All rows share one image view pool and
 * the adapter's screen-derived size fields, which are computed once in init.
 */
package nz.co.calribex.ui.message

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView

import java.util.concurrent.TimeUnit

import nz.co.calribex.R
import nz.co.calribex.activity.WidgetsService
import nz.co.calribex.model.FillerInfo
import nz.co.calribex.model.Image
import nz.co.calribex.model.LinkInfo
import nz.co.calribex.model.Message
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.Post
import nz.co.calribex.model.RepliesDisabledReason
import nz.co.calribex.model.author
import nz.co.calribex.model.isOwnPost
import nz.co.calribex.model.priceText
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.more.WebViewFragment
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.LinkPreview
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.TextUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.util.orZero
import nz.co.calribex.util.setHtml
import nz.co.calribex.util.toString
import nz.co.calribex.view.ClickableSpannableString
import nz.co.calribex.view.HorizontalImageRecyclerView
import nz.co.calribex.view.PollChoiceView
import nz.co.calribex.view.RoundedBackgroundSpan
import nz.co.calribex.view.ThankReplyPanel

/**
 * Open so that subclasses can change how a card is bound, how clicks are handled and how card
 * margins are set. isPublicScreen only decides whether the public badge can appear.
 */
open class MessageRecyclerAdapter(
    val context: Context,
    protected val navigator: Navigator,
    postType: PostType,
    private val widgetsService: WidgetsService,
    private val isPublicScreen: Boolean = false
) : MessageAdapter() {

    /**
     * Width in pixels that message text has to lay out in: the screen width minus 48dp.
     * bindMessageHeight measures text against it to decide whether the text is longer than the
     * collapsed limit.
     */
    private val cellWidth: Int

    /**
     * Decides whether every row is bound in reply style; it is set once in init and is read on
     * each bind.
     */
    private var postType: PostType

    /**
     * Tallest a lone image may be drawn, four thirds of the usable image width.
     */
    private val maxSingleImageHeight: Int

    /**
     * Shortest the lone image container may be, seven twenty-fifths of the usable image width.
     */
    private val minSingleImageHeight: Int

    /**
     * One pool shared by the inner horizontal image lists of all rows, so image cells can move
     * between rows rather than each row keeping its own.
     */
    private val horizontalImageRecycledViewPool: RecyclerView.RecycledViewPool

    /**
     * Runs once, so the size fields reflect the display at the time the adapter is built and do
     * not change on rotation.
     */
    init {
        this.postType = postType
        // For example, a 1080 px wide screen at a density where 48dp is 144 px gives a cellWidth
        // of 936.
        cellWidth = context.resources.displayMetrics.widthPixels - UiUtils.dpToPixel(48f)
        // The image width subtracts the standard margin dimension from the screen width reported
        // by UiUtils, not from displayMetrics.
        val imageWidth =
            UiUtils.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.margin_standard)
        // Integer arithmetic truncates: with an imageWidth of 1000 the maximum is 1333 and the
        // minimum is 7000 / 25 = 280.
        maxSingleImageHeight = imageWidth * 4 / 3
        minSingleImageHeight = imageWidth * 7 / 25
        horizontalImageRecycledViewPool = RecyclerView.RecycledViewPool()
    }

    /**
     * The row that was last until now has to be rebound once a new item is added after it, because
     * its last-row flag changes.
     */
    override fun addItem(newItem: Message, position: Int) {
        super.addItem(newItem, position)
        // This only applies when the new item lands at the end and there is a row before it; an
        // insert at position 0, or one in the middle, does not change which row is last.
        if (position == itemCount - 1 && position > 0) {
            notifyItemChanged(position - 1)
        }
    }

    /**
     * After a batch insert the row just before the batch is rebound, for the same reason as in
     * addItem, so that its cell state matches its new neighbours.
     */
    override fun addItems(items: List<Message>, start: Int) {
        super.addItems(items, start)
        if (start > 0) {
            notifyItemChanged(start - 1)
        }
    }

    /**
     * Clears the lone image and releases the bitmaps of the image strip, so a recycled row does
     * not keep the previous post's images in memory or show them briefly when it is rebound.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ViewHolder) {
            holder.singleImageView.setImageDrawable(null)
            holder.horizontalImageRecyclerView.releaseBitmaps()
        }
    }

    /**
     * Every item is cast to Post, so this adapter only works with lists made up of Post objects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Message) {
        val post = item as Post

        // An alert that has not been moderated still takes an adapter position but is hidden and
        // given 0 by 0 layout params, so it uses no space in the list.
        if (post.isAlert && !post.isModerated) {
            holder.itemView.visibility = View.GONE
            // The size must be replaced as well as the visibility, because the RecyclerView still
            // lays out a GONE item view using its layout params.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        } else {
            // Holders are recycled, so a row that was hidden for an alert has to be made visible
            // again and given full width (-1, MATCH_PARENT) and wrapped height (-2, WRAP_CONTENT).
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams = RecyclerView.LayoutParams(-1, -2)
        }

        // indexOf searches the list on each bind, so isLast is true only for the item at the final
        // adapter position.
        val isReply = postType == PostType.REPLIES
        val isLast = indexOf(item) == itemCount - 1
        onBindViewHolder(holder, item, isReply, isLast)
    }

    /**
     * Casts the message and holder and fixes isDetail to false; detail screens reach
     * bindMessageCell through other callers with isDetail set to true.
     */
    private fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        message: Message,
        isReply: Boolean,
        isLast: Boolean
    ) {
        val post = message as Post
        bindMessageCell(holder as ViewHolder, post, isReply, isLast, false)
    }

    /**
     * Every step runs on every bind and resets what it controls, because a recycled holder still
     * carries whatever the previous post set. bindMessageHeight has to come after bindMessage,
     * since it measures the text that bindMessage has just put into the view.
     */
    open fun bindMessageCell(
        holder: ViewHolder,
        post: Post,
        isReply: Boolean,
        isLast: Boolean,
        isDetail: Boolean
    ) {
        // The order matters wherever two steps touch the same view; for example, bindBackground
        // sets the root layout padding after bindCardStyle has set the card margins.
        bindBottomDivider(holder, post, isReply)
        bindTopContainer(holder, isReply)
        bindLowerContentContainer(holder, post)
        bindTopDivider(holder, post, isReply)
        bindCardStyle(holder, isLast, isReply)
        bindBackground(holder, post, isReply)
        bindSubject(post, holder, isReply)
        bindMessage(holder, post)
        bindMessageHeight(holder, post, isReply, isDetail)
        bindSharedWith(holder, post, isReply)
        bindAuthor(holder, post, isReply)
        bindDate(holder, post, isReply)
        bindEdited(holder, post, isReply)
        bindCategory(holder, post, isReply)
        bindAvatar(holder, post)
        bindImages(holder, post, isReply)
        bindLinkButtons(holder, post)
        bindMessageButton(holder, post, isReply)
        bindReplyDisabledReason(holder, post, isReply)
        bindCategoryFiller(holder, post, isReply)
        bindThankReply(holder, post, isReply)
        bindDocuments(post, holder, isReply, isDetail)
        bindLinkPreview(post, holder)
        bindPrice(holder, post, isReply)
        bindPoll(post, holder, isReply)
        bindRating(holder, post, isReply)
        bindBadges(holder, post, isReply)
        bindRootLayoutOnClick(holder, post, isReply, isDetail)
    }

    /**
     * A thin wrapper that passes the post and the three avatar views to ImageUtils, which fills
     * the avatar image, the pin and the initials text.
     */
    private fun setAvatarImage(
        imageView: ImageView, pinImageView: ImageView,
        initialText: TextView, post: Post?
    ) {
        ImageUtils.displayAvatarImage(post, imageView, pinImageView, initialText)
    }

    /**
     * Chooses how images are shown: nothing, one large image (which may be a video thumbnail) or a
     * horizontal strip. post must not be null, because it is dereferenced with !! straight away.
     */
    private fun bindImages(holder: ViewHolder, post: Post?, isReply: Boolean) {
        // If the post has a video, it counts as one image whenever the post has any images at all,
        // whatever their number.
        val videoInfo = post!!.videoInfo
        // For example, a post with a video and three images gives a size of 1, the same post
        // without a video gives 3, and a video with no images gives 0.
        val size = if (videoInfo != null) if (post.images.size == 0) 0 else 1 else post.images.size
        // The spacer above the images appears only when there are images and the post is neither
        // an advertisement nor news.
        holder.imageMargin.visibility =
            if (size != 0 && post.promotionType !== Post.PromotionTypes.ADVERTISEMENT && post.messageType !== Post.MessageTypes.NEWS) View.VISIBLE else View.GONE

        // News posts never show these image views, whatever their images; bindLinkPreview may show
        // the first news image instead.
        if (size == 0 || post.messageType === Post.MessageTypes.NEWS) {
            holder.horizontalImageRecyclerView.visibility = View.GONE
            holder.singleImageContainer.visibility = View.GONE
            return
        }

        // When there is exactly one item, the single image container is used and the horizontal
        // strip is hidden.
        if (size == 1) {
            holder.horizontalImageRecyclerView.visibility = View.GONE
            holder.singleImageContainer.visibility = View.VISIBLE
            // The tap opens the video when it has both a url and an id. Otherwise it opens the
            // video thumbnail as one image, if there is one, or else the post's own images from
            // index 0.
            holder.singleImageView.setOnClickListener {
                // If the video has neither url and id nor a thumbnail, a tap does nothing.
                if (videoInfo != null) {
                    if (videoInfo.url != null && videoInfo.id != null) {
                        messageService!!.openVideo(videoInfo)
                    } else if (videoInfo.thumbnail != null) {
                        messageService!!.openImage(listOf(Image(videoInfo.thumbnail)), 0)
                    }
                } else {
                    messageService!!.openImage(post.images!!, 0)
                }
            }
            // Advertisements turn off the image tap. The listener stays attached but does not run
            // while the view is not clickable.
            holder.singleImageView.isClickable =
                post.promotionType !== Post.PromotionTypes.ADVERTISEMENT

            // The container's minimum height and the view's maximum height keep very wide or very
            // tall images within the limits worked out in init.
            holder.singleImageContainer.minimumHeight = minSingleImageHeight
            holder.singleImageView.maxHeight = maxSingleImageHeight
            holder.playImageView.visibility =
                if (videoInfo != null && videoInfo.url != null && videoInfo.id != null) View.VISIBLE else View.GONE

            // A video thumbnail takes priority over the post's first image, and the video's own
            // width and height are passed in place of the image metadata.
            if (videoInfo != null && videoInfo.thumbnail != null) {
                ImageUtils.displayImage(
                    videoInfo.thumbnail, holder.singleImageView, holder.progressBar,
                    videoInfo.width, videoInfo.height
                )
            } else {
                // Image metadata may be missing; orZero turns a null width or height into 0 before
                // it is passed to ImageUtils.
                ImageUtils.displayImage(
                    post.images!![0].url, holder.singleImageView, holder.progressBar,
                    orZero(post.images!![0].meta?.width), orZero(post.images!![0].meta?.height)
                )
            }
            return
        }

        // Two images are shown at a 7:6 aspect ratio with scrolling turned off, so both fit in
        // place. Three or more are shown square, and the strip can be scrolled.
        holder.horizontalImageRecyclerView.setImageAspectRatio(if (size == 2) 7f / 6f else 1f)
        holder.horizontalImageRecyclerView.setDisableScrolling(size == 2)
        holder.horizontalImageRecyclerView.setImageService(messageService)
        holder.horizontalImageRecyclerView.visibility = View.VISIBLE
        holder.singleImageContainer.visibility = View.GONE
        holder.horizontalImageRecyclerView.setImages(post.images)
    }

    /**
     * Changes only the height of the existing LinearLayout params and puts them back, so that the
     * change triggers a relayout.
     */
    private fun setImageRecyclerViewHeight(holder: ViewHolder, rowHeight: Int) {
        val layoutParams =
            holder.horizontalImageRecyclerView.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = rowHeight
        holder.horizontalImageRecyclerView.layoutParams = layoutParams
    }

    /**
     * A new AuthorHelper is built for each call, so nothing about an author is kept from one post
     * to the next.
     */
    private fun getAuthor(post: Post): CharSequence? {
        val helper = AuthorHelper(post, messageService)
        return helper.getAuthorAndFrom(context)
    }

    /**
     * Works out, once in init, the author name, the "from" name, their click listeners and an
     * optional badge. getAuthorAndFrom turns these into styled text, and getAvatarOnClickListener
     * picks the listener to use for the avatar.
     */
    class AuthorHelper(post: Post, messageService: MessageService) {
        /**
         * Each field stays null unless init gives it a value, and the getters decide what to show
         * by checking for null.
         */
        private var author: String? = null
        private var authorOnClickListener: View.OnClickListener? = null
        private var authorFrom: String? = null
        private var authorFromOnClickListener: View.OnClickListener? = null
        private var badge: String? = null

        /**
         * The body is wrapped in run so that return@run can stop filling fields early without
         * leaving the constructor.
         */
        init { run {
            author = post.author

            // When this ends up true, only author is set, so the text shows only the author name
            // and the avatar gets no click listener.
            var skipAuthorFrom = false
            // A non-empty fromOverride skips the "from" part for every post type except news.
            if (!android.text.TextUtils.isEmpty(post.fromOverride)) {
                skipAuthorFrom = post.messageType !== Post.MessageTypes.NEWS
            }
            // A post in the category with this slug always skips the "from" part, even if it is
            // news.
            if (post.category != null && "calribex-announcement" == post.category?.slug) {
                skipAuthorFrom = true
            }

            // Leaving here means both click listeners and the badge stay null.
            if (skipAuthorFrom) {
                return@run
            }

            // A post from an organisation with a slug is credited to that organisation: tapping
            // the author or the "from" text opens the business, organisation or publication screen
            // that matches its type.
            if (post.fromOrganisation != null && !android.text.TextUtils.isEmpty(post.fromOrganisation?.slug)) {
                // The author listener passes true and the "from" listener passes false to the same
                // show methods. An organisation type not covered by the three branches makes the
                // tap do nothing.
                authorOnClickListener =
                        checkNotNull(
                                View.OnClickListener {
                                    if (post.fromOrganisation!!.type == Organisation.Type.BUSINESS) {
                                        messageService.showBusiness(post.fromOrganisation, true)
                                    } else if (post.fromOrganisation?.type == Organisation.Type.ORGANISATION) {
                                        messageService.showOrganisation(post.fromOrganisation, true)
                                    } else if (post.fromOrganisation!!.type == Organisation.Type.PUBLICATION) {
                                        messageService.showPublication(post.fromOrganisation, true)
                                    }
                                })
                authorFrom = post.fromOrganisation?.name
                // authorFrom holds the organisation's name, which may be null; getAuthorAndFrom
                // then leaves out the "from" part, even though the listener is set.
                authorFromOnClickListener =
                        checkNotNull(
                                View.OnClickListener {
                                    if (post.fromOrganisation!!.type == Organisation.Type.BUSINESS) {
                                        messageService.showBusiness(post.fromOrganisation, false)
                                    } else if (post.fromOrganisation?.type == Organisation.Type.ORGANISATION) {
                                        messageService.showOrganisation(post.fromOrganisation, false)
                                    } else if (post.fromOrganisation!!.type == Organisation.Type.PUBLICATION) {
                                        messageService.showPublication(post.fromOrganisation, false)
                                    }
                                })
            } else {
                // For a user's post, an admin posting in the "lead" forum gets one badge, and a
                // lead posting outside that forum gets the other; all other posts get no badge.
                if ("lead" == post.forum && post.user.isAdmin) {
                    badge = "Streetwise Team"
                } else if ("lead" != post.forum && post.user.isLead) {
                    badge = "Streetwise Lead"
                }

                // Tapping the author opens the user's profile, and tapping the origin
                // neighbourhood name opens the user's neighbourhood, which must not be null when
                // the tap happens.
                authorOnClickListener =
                        checkNotNull(
                                View.OnClickListener { messageService.showProfile(post.user) })
                // The "from" text is the neighbourhood the post came from, while the tap opens the
                // neighbourhood held on the user.
                authorFrom = post.originNeighbourhoodName
                authorFromOnClickListener =
                        checkNotNull(
                                View.OnClickListener {
                                    messageService.showNeighbourhood(
                                        post.user.getNeighbourhood()!!
                                    )
                                })
            }
        } }

        /**
         * Prefers the author listener, then the "from" listener, and uses each one only when its
         * matching text is not empty; with neither, the avatar gets a null listener and tapping it
         * does nothing.
         */
        fun getAvatarOnClickListener(): View.OnClickListener? {
            if (authorOnClickListener != null && !android.text.TextUtils.isEmpty(author)) {
                return authorOnClickListener
            } else if (authorFromOnClickListener != null && !android.text.TextUtils.isEmpty(authorFrom)) {
                return authorFromOnClickListener
            }
            return null
        }

        /**
         * Builds text of the form author, then badge, then " from " and the place. For example,
         * author "A" with no badge and from "B" gives "A from B", while a null author gives just
         * "B".
         */
        fun getAuthorAndFrom(context: Context): CharSequence {
            val author = SpannableStringBuilder()

            if (this.author != null) {
                val authorText = if (authorOnClickListener != null) ClickableSpannableString(
                    this.author,
                    UiUtils.getColor(context, R.attr.colorAccent),
                    authorOnClickListener!!
                ) else this.author
                author.append(authorText)
            }

            // The badge is padded with a space on each side inside the rounded background span,
            // and one more space outside it separates it from the author name.
            if (badge != null) {
                var span = SpannableString(
                    String.format(
                        " %s ",
                        badge
                    )
                )
                val textColor =
                    UiUtils.getColor(context, android.R.attr.textColorPrimaryInverse)
                val bgColor = UiUtils.getColor(context, R.attr.colorPrimary)
                span.setSpan(
                    RoundedBackgroundSpan(textColor, bgColor), 0, span.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                author.append(" ").append(span)
            }

            // " from " is added only when something is already in the builder, so the text never
            // begins with the word "from".
            if (authorFrom != null) {
                val from = if (authorFromOnClickListener != null) ClickableSpannableString(
                    authorFrom,
                    UiUtils.getColor(context, R.attr.colorAccent),
                    authorFromOnClickListener!!
                ) else authorFrom
                // This checks the builder itself, so a badge with no author name still counts as
                // text to follow.
                if (author.isNotEmpty()) {
                    author.append(" from ")
                }
                author.append(from)
            }

            return author
        }
    }

    /**
     * Replies and root posts style the root layout differently. Each branch sets both its
     * background and, for replies, its padding, so no style is carried over from the previous
     * post.
     */
    private fun bindBackground(holder: ViewHolder, post: Post, isReply: Boolean) {
        // A threaded reply, one that answers another reply, gets the reply margin drawable and a
        // left padding the width of the reply margin; a direct reply gets neither.
        if (isReply) {
            val isThreadedReply = post.replyToReplyId > 0
            holder.rootLayout.setBackgroundResource(if (isThreadedReply) R.drawable.shape_reply_margin else 0)
            val padding = if (isThreadedReply)
                context.resources.getDimensionPixelSize(R.dimen.reply_margin)
            else
                0
            holder.rootLayout.setPadding(padding, 0, 0, 0)
        } else {
            // The value is a colour, not a resource id, despite its name. A scheduled post of the
            // current user is greyed out, otherwise the post's own background colour is used if it
            // has one, and 0 gives a transparent background.
            val bgResId =
                if (post.isFutureDated && post.isOwnPost)
                    ContextCompat.getColor(context, R.color.gray_background_semi_transparent)
                else if (post.hasBackgroundColor()) post.backgroundColor else 0
            holder.rootLayout.setBackgroundColor(bgResId)
        }
    }

    /**
     * Only direct replies get a top divider; root posts and threaded replies have none.
     */
    private fun bindTopDivider(holder: ViewHolder, post: Post, isReply: Boolean) {
        val isThreadedReply = post.replyToReplyId > 0
        holder.topDivider.visibility =
            if (isReply && !isThreadedReply) View.VISIBLE else View.GONE
    }

    /**
     * The avatar's listener comes from a separate AuthorHelper, so it follows the same skip and
     * organisation rules as the author text.
     */
    private fun bindAvatar(holder: ViewHolder, post: Post) {
        setAvatarImage(holder.avatar, holder.avatarPin, holder.initialText, post)
        holder.avatar.setOnClickListener(
            AuthorHelper(
                post,
                messageService
            ).getAvatarOnClickListener()
        )
    }

    /**
     * TextUtils.prepareSpanText is called before the text is set, so that the clickable spans in
     * the author text respond to taps.
     */
    private fun bindAuthor(holder: ViewHolder, post: Post, isReply: Boolean) {
        val author = getAuthor(post)
        TextUtils.prepareSpanText(holder.author)
        holder.author.setText(author)
        // Leads and replies may wrap onto two lines, which leaves room for the badge or a long
        // "from" name; all other rows stay on one line.
        if (post.user?.isLead == true || isReply) {
            holder.author.isSingleLine = false
            holder.author.maxLines = 2
        } else {
            holder.author.isSingleLine = true
        }
    }

    /**
     * The rating bar is hidden for replies, but the value is still set whenever a rating exists.
     */
    private fun bindRating(holder: ViewHolder, post: Post, isReply: Boolean) {
        holder.rating.visibility =
            if (post.orgRating == null || isReply) View.GONE else View.VISIBLE
        if (post.orgRating != null) {
            holder.rating.rating = post.orgRating!!.rating
        }
    }

    /**
     * Replies never show a price, even when the post has one; a null price hides the whole price
     * container.
     */
    private fun bindPrice(holder: ViewHolder, post: Post, isReply: Boolean) {
        var price = post.priceText
        if (price == null || isReply) {
            price = null
        }
        holder.price.text = price
        holder.priceContainer.visibility = if (price == null) View.GONE else View.VISIBLE
    }

    /**
     * Each of the three badges is shown or hidden on its own, and badge text is only set for the
     * ones that exist.
     */
    private fun bindBadges(holder: ViewHolder, post: Post, isReply: Boolean) {
        // public
        val isHiddenPublicBadge = !post.isPublic || isPublicScreen
        // The public badge is shown only for public posts, and never on the public screen, where
        // every post is public anyway.
        holder.badgePublicPost.visibility = if (isHiddenPublicBadge) View.GONE else View.VISIBLE

        // A null badge list is treated as empty, so posts with no badges show neither label.
        val badges = post.badges ?: listOf()
        // badge 1
        val isHiddenTopLeftBadge = isReply || badges.isEmpty()
        // Replies hide both badges. Otherwise the first badge is shown when there is at least one,
        // and the second only when there are two or more.
        holder.badge1.visibility = if (isHiddenTopLeftBadge) View.GONE else View.VISIBLE
        // badge 2
        val isHiddenTopRightBadge = isReply || badges.size < 2
        holder.badge2.visibility = if (isHiddenTopRightBadge) View.GONE else View.VISIBLE

        // The text is read again from post.badges with !!, which is safe here because a non-empty
        // list means post.badges was not null.
        if (!badges.isEmpty()) {
            holder.badge1.text = post.badges!![0]
        }
        if (badges.size > 1) {
            holder.badge2.text = post.badges!![1]
        }
    }

    /**
     * Each row's layout is inflated inside a card view, and every holder is made with the same
     * layout, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            UiUtils.inflateInCardView(parent.context, R.layout.message_list_item, parent)
        val holder = ViewHolder(view)

        // Attaching the shared pool when the holder is created is enough, because the inner strip
        // stays with its holder for the holder's whole life.
        holder.horizontalImageRecyclerView.setRecycledViewPool(horizontalImageRecycledViewPool)
        return holder
    }

    /**
     * Sets up the summary line and the action panel. Replies use a second panel instance, and
     * every button listener is replaced on each bind so it acts on the post now in the row.
     */
    private fun bindThankReply(holder: ViewHolder, post: Post, isReply: Boolean) {
        val message = post as Message?

        val thankReplyString =
            MessageHelper.getThankReplyString(message, isReply, context)
        holder.thankReplyText.setText(thankReplyString)
        // The summary text is hidden when it is blank, but its container stays visible for replies
        // even then.
        holder.thankReplyText.visibility =
            if (thankReplyString.isBlank()) View.GONE else View.VISIBLE
        holder.thankReplyContainer.visibility =
            if (thankReplyString.isBlank() && !isReply) View.GONE else View.VISIBLE

        holder.replyThankReplyPanel.visibility = if (isReply) View.VISIBLE else View.GONE
        holder.thankReplyPanel.visibility = if (isReply) View.GONE else View.VISIBLE


        // Which of the two panels is used follows isReply, matching the visibility set on the two
        // lines above.
        val thankReplyPanel = if (isReply)
            holder.replyThankReplyPanel
        else
            holder.thankReplyPanel

        // setupWithMessage runs before the visibility check, so a hidden panel still holds this
        // post's state.
        thankReplyPanel.setupWithMessage(message, isReply)
        // hide panel on group posts the user isn't a member of
        // hide panel for advertisement
        val isHidePanelOnGroupPost = !post.isGroupPost || (post.isGroupPost && post.isMemberOfGroupPost)
        // Despite the variable names, the panel is shown when the post is not a group post or the
        // user belongs to its group, and the post is not an advertisement.
        val isHidePanelOnAdvertisement = post.promotionType !== Post.PromotionTypes.ADVERTISEMENT
        val isShowReplyPanel = isHidePanelOnGroupPost && isHidePanelOnAdvertisement
        thankReplyPanel.visibility = if (isShowReplyPanel) View.VISIBLE else View.GONE

        // Each button sends its own request to messageService. Like and thank both go through
        // like(), with the request type telling them apart.
        thankReplyPanel.replyButton.setOnClickListener { messageService.showReply(post) }
        thankReplyPanel.likeButton.setOnClickListener { view ->
            messageService.like(post, RequestType.LIKE)
        }
        thankReplyPanel.thankButton.setOnClickListener { view ->
            messageService.like(post, RequestType.THANK)
        }
        thankReplyPanel.moreButton.setOnClickListener { view ->
            messageService.showMoreOptions(
                post, view, isReply, false
            )
        }
        // The RSVP button opens the post's event with a mode value of 3, while a tap on the card
        // itself opens the event with 0.
        thankReplyPanel.rsvpButton.setOnClickListener { messageService.showEvent(post.event, 3) }


        // Sharing sends a plain-text intent through the system chooser, with the post's share link
        // as the text and its subject as the subject.
        thankReplyPanel.shareButton.setOnClickListener {
            val intent =
                Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, makeSharableUrl(post))
            intent.putExtra(Intent.EXTRA_SUBJECT, post.subject)
            context.startActivity(Intent.createChooser(intent, "Share"))
        }
    }

    /**
     * The link is built only from the post id.
     */
    private fun makeSharableUrl(post: Post): String {
        return "http://share.example/m/${post.id}"
    }

    /**
     * Taps are turned into an Rx stream, and throttleFirst lets the first tap in each 400 ms
     * window through and drops the rest, so a double tap cannot open two screens.
     */
    private fun bindRootLayoutOnClick(
        holder: ViewHolder, post: Post, isReply: Boolean,
        isDetail: Boolean
    ) {
        // RxView.clicks emits Void events; VoidToUnit maps them to Unit before the throttle.
        val event = RxView.clicks(holder.rootLayout)
            .map(VoidToUnit)
        event.throttleFirst(400, TimeUnit.MILLISECONDS)
            .subscribe { handleMessageClick(post, isReply, isDetail) }
    }

    /**
     * The order of the checks matters: a scheduled post of the current user ignores the tap
     * completely, and only then do replies and detail rows, advertisements, events and plain posts
     * each get their own action.
     */
    protected open fun handleMessageClick(post: Post, isReply: Boolean, isDetail: Boolean) {
        if (post.isFutureDated && post.isOwnPost) {
            return
        }
        // In a reply or detail row the tap calls focusKeyboard with false instead of opening
        // anything.
        if (isReply || isDetail) {
            messageService.focusKeyboard(false)
        } else if (post.advertisementUrl != null) {
            messageService.openUrl(post.advertisementUrl, null)
        } else if (post.event != null && !post.isEventWhatsOn) {
            messageService.showEvent(post.event, 0)
        } else {
            messageService.showDetail(post)
        }
    }

    /**
     * Shows a date that depends on how the list is sorted. When the post is sorted by replies, the
     * newest date among the post, its replies and their nested replies is used in place of the
     * creation date.
     */
    private fun bindDate(holder: ViewHolder, post: Post, isReply: Boolean) {
        var date = post.createdAt
        // The search goes two levels deep. For example, a post from Monday with a reply from
        // Tuesday that has a nested reply from Wednesday shows Wednesday.
        if (post.isSortedByReplies) {
            for (reply in post.replies) {
                if (reply.createdAt.after(date)) {
                    date = reply.createdAt
                }
                for (nestedReply in reply.replies) {
                    if (nestedReply.createdAt.after(date)) {
                        date = nestedReply.createdAt
                    }
                }
            }
        }

        // The root date is hidden for featured posts and advertisements, and for sponsored posts
        // while they are being promoted; a sponsored post that is no longer promoted shows its
        // date again.
        val isPromotedFuturePosts =
            post.promotionType === Post.PromotionTypes.FEATURED ||
                    post.promotionType === Post.PromotionTypes.ADVERTISEMENT ||
                    (post.promotionType === Post.PromotionTypes.SPONSORED && post.isCurrentlyPromoted)

        // Replies show their date in a separate view; only one of the two date views is filled on
        // each bind.
        holder.replyDate.visibility = if (isReply) View.VISIBLE else View.GONE
        holder.date.visibility = if (isReply || isPromotedFuturePosts) View.GONE else View.VISIBLE
        val dateTextView = if (isReply) holder.replyDate else holder.date
        // A scheduled post of the current user shows its planned creation time in a fixed pattern,
        // not the newest reply date worked out above.
        val dateStr =
            if (post.isFutureDated && post.isOwnPost)
                "Scheduled for " + post.createdAt.toString("MMM d, yyyy h:mm a")
            else TextUtils.dateToReadableString(date)
        dateTextView.text = dateStr
    }

    /**
     * The edited marker for root posts is hidden on scheduled posts, while replies show their own
     * marker whenever the reply has edits; both open the edit history.
     */
    private fun bindEdited(holder: ViewHolder, post: Post, isReply: Boolean) {
        holder.edited.visibility =
            if (post.hasEdits && !isReply && !post.isFutureDated) View.VISIBLE else View.GONE
        holder.edited.setOnClickListener { messageService.showEditHistory(post) }
        holder.replyEdited.visibility = if (post.hasEdits && isReply) View.VISIBLE else View.GONE
        holder.replyEdited.setOnClickListener { messageService.showEditHistory(post) }
    }

    /**
     * Advertisements and news posts hide the whole lower content area.
     */
    private fun bindLowerContentContainer(
        holder: ViewHolder,
        post: Post
    ) {
        holder.lowerContentContainer.visibility =
            if (post.promotionType !== Post.PromotionTypes.ADVERTISEMENT && post.messageType !== Post.MessageTypes.NEWS) View.VISIBLE else View.GONE
    }

    /**
     * The bottom divider is shown only for root posts that are neither advertisements nor news.
     */
    private fun bindBottomDivider(
        holder: ViewHolder,
        post: Post,
        isReply: Boolean
    ) {
        holder.bottomDivider.visibility =
            if (isReply || post.promotionType === Post.PromotionTypes.ADVERTISEMENT || post.messageType === Post.MessageTypes.NEWS) View.GONE else View.VISIBLE
    }

    /**
     * The top area is shown for root posts only.
     */
    private fun bindTopContainer(holder: ViewHolder, isReply: Boolean) {
        holder.topContainer.visibility = if (isReply) View.GONE else View.VISIBLE
    }

    /**
     * The card gets a bottom margin only for root posts and never a top margin, and its corners
     * are set square. isLast is accepted but does not change the result.
     */
    private fun bindCardStyle(holder: ViewHolder, isLast: Boolean, isReply: Boolean) {
        setCardMargin(holder, !isReply, false)
        holder.cardContainer.radius = 0.0f
    }

    /**
     * info must not be null. The listener opens the original URL and passes the tracking URL along
     * with it.
     */
    private fun initLink(button: Button, info: LinkInfo?) {
        button.text = info!!.displayText
        button.setOnClickListener {
            messageService.openUrl(
                info.originalUrl, info.trackingUrl
            )
        }
    }

    /**
     * At most two links are shown. Each button is hidden when its link is missing, and its text
     * and listener are replaced only when its link exists.
     */
    private fun bindLinkButtons(holder: ViewHolder, post: Post) {
        val links = post.links
        holder.linkButton1.visibility = if (links.isEmpty()) View.GONE else View.VISIBLE
        holder.linkButton2.visibility =
            if (links.isEmpty() || links.size < 2) View.GONE else View.VISIBLE
        if (links.size >= 1) {
            initLink(holder.linkButton1, links[0])
        }
        if (links.size >= 2) {
            initLink(holder.linkButton2, links[1])
        }
    }

    /**
     * The message button appears only on root market listings whose replies are closed for
     * buy/sell reasons and whose author is not the logged-in user.
     */
    private fun bindMessageButton(holder: ViewHolder, post: Post, isReply: Boolean) {
        // Because && stops early, LoginInfo.getUser() is only called once the earlier checks have
        // passed; at that point a logged-in user is required, or the !! throws.
        val canMessage = (!isReply
                && post.isMarketListing
                && post.repliesDisabledReason == RepliesDisabledReason.BUY_SELL
                && post.user.id != LoginInfo.getUser()!!.id)
        holder.messageButton.visibility = if (canMessage) View.VISIBLE else View.GONE
        holder.messageDivider.visibility = if (canMessage) View.VISIBLE else View.GONE

        // The listener is cleared when the button is hidden, so a recycled row cannot keep a
        // message action for an earlier post.
        if (canMessage) {
            holder.messageButton.text = "Message " + post.user?.firstName
            holder.messageButton.setOnClickListener { messageService.message(post) }
        } else {
            holder.messageButton.setOnClickListener(null)
        }
    }

    /**
     * For a rating post, a line is put in front of the message text: the user's full name,
     * "recommends", the business page URL and the business name between bars. TextUtils.setText
     * gets the whole string together with the link infos and mentions.
     */
    private fun bindMessage(holder: ViewHolder, post: Post) {
        var message: String?
        if (post.orgRating != null) {
            message =
                UrlUtils.getUrl("/business/" + post.orgRating!!.business.slug) + " |" + post.orgRating!!.business.name + "|"
            // If the user is null, string templating writes "null" in front of " recommends".
            message = post.user?.fullName + " recommends " + message + "\n" + post.message
        } else {
            message = post.message
        }
        TextUtils.setText(
            message, holder.message, messageService,
            post.linkInfos, post.mentions
        )
        // Visibility follows the composed string, so a rating post is shown even when its own
        // message is empty.
        holder.message.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Builds the audience line. The checks run in order, each overriding the ones after it: first
     * recipient group, then event, then the "lead" forum, then recipient neighbourhoods, and last
     * "me".
     */
    private fun bindSharedWith(holder: ViewHolder, post: Post, isReply: Boolean) {
        holder.sharedWith.visibility = if (isReply) View.GONE else View.VISIBLE
        // The current account type decides how the neighbourhood count is put into words.
        val currentAccount = LoginInfo.getAccount()

        // The recipient id list is fetched here and fetched again in the organisation branch.
        val recipientNeighbourhoodCount = post.getRecipientNeighbourhoodIds().size
        var sharedWith: String
        // Only the first group's name is used, even if the post went to several groups.
        if (post.recipientGroups.size > 0) {
            sharedWith = post.recipientGroups[0].name
        } else if (post.event != null) {
            sharedWith = "event " + post.event?.name
        } else {
            // Posts in the "lead" forum are labelled as going to all leads, whatever
            // neighbourhoods they list.
            val isPostingLead = "lead" == post.forum
            if (isPostingLead) {
                sharedWith = "All Leads"
            } else if (recipientNeighbourhoodCount > 0) {
                // For example, a user account in neighbourhood N with 3 recipient neighbourhoods
                // gives "Shared with N + 2 other neighbourhoods". Account types other than User
                // and Organisation fall back to "me".
                sharedWith = when (currentAccount) {
                    is Account.User -> {
                        formatRecipientNeighbourhoods(
                            recipientNeighbourhoodCount,
                            currentAccount.neighbourhoodName
                        )
                    }
                    is Account.Organisation -> {
                        // An organisation account names its own neighbourhood only when that
                        // neighbourhood is among the recipients; otherwise just the count is
                        // shown, for example "4 neighbourhoods".
                        var organisationNeighbourhoodCount: String? = null

                        // The loop stops at the first match, since a match is enough to choose the
                        // wording.
                        for (id in post.getRecipientNeighbourhoodIds()) {
                            if (id == currentAccount.neighbourhood?.id) {
                                organisationNeighbourhoodCount = formatRecipientNeighbourhoods(
                                    recipientNeighbourhoodCount,
                                    currentAccount.neighbourhoodName
                                )
                                break
                            }
                        }

                        organisationNeighbourhoodCount
                            ?: formatNeighbourhoodCount(recipientNeighbourhoodCount)
                    }
                    else -> {
                        "me"
                    }
                }
            } else {
                sharedWith = "me"
            }
        }

        // Event posts say "Posted in", so an event reads as "Posted in event X"; everything else
        // says "Shared with".
        val preposition = if (post.event != null) "Posted in" else "Shared with"

        holder.sharedWith.text = "$preposition $sharedWith"
    }

    /**
     * The callers only pass counts above zero. For example, 1 gives just the name, 2 gives "N + 1
     * other neighbourhood" and 5 gives "N + 4 other neighbourhoods".
     */
    private fun formatRecipientNeighbourhoods(
        num: Int,
        neighbourhoodName: String
    ): String = when (num) {
        1 -> neighbourhoodName
        2 -> "$neighbourhoodName + 1 other neighbourhood"
        else -> "$neighbourhoodName + ${num - 1} other neighbourhoods"
    }

    /**
     * Uses the singular only for exactly one, so 1 gives "1 neighbourhood" and 3 gives "3
     * neighbourhoods".
     */
    private fun formatNeighbourhoodCount(num: Int): String =
        if (num == 1) "1 neighbourhood" else "$num neighbourhoods"

    /**
     * Decides whether the message is cut to MSG_MAX_LINES with a "view more" link. It measures the
     * text twice, once without a line limit and once with it, and compares the two heights.
     */
    private fun bindMessageHeight(
        holder: ViewHolder,
        post: Post, isReply: Boolean, isDetail: Boolean
    ) {
        // The line limit is removed first, because a recycled view may still carry the limit from
        // the previous post, and both detail rows and expanded replies have to show the full text.
        holder.message.maxLines = Integer.MAX_VALUE
        // Detail rows and replies that were already expanded keep the full text and never show
        // "view more".
        if (isDetail) {
            holder.viewMore.visibility = View.GONE
            return
        } else if (isReply && post.isExpanded) {
            holder.viewMore.visibility = View.GONE
            return
        }

        // Replies lose the reply margin from the width they can use, so the measured height
        // matches the narrower reply layout.
        var width = cellWidth
        if (isReply) {
            width -= context.resources.getDimensionPixelSize(R.dimen.reply_margin)
        }
        // With no line limit this is the full height; getHeight measures the view as it is, so the
        // order of these calls matters.
        val height = getHeight(holder.message, width)
        // With the limit in place, the second measurement gives the collapsed height. For example,
        // a full height of 300 px against a 4-line height of 120 px means the text is cut.
        holder.message.maxLines = MSG_MAX_LINES
        val heightExcl = getHeight(holder.message, width)

        holder.message.maxLines = MSG_MAX_LINES
        // "View more" is also left out for blank messages and for posts that create a new group
        // with a positive id, but those posts still stay cut to the line limit.
        if (height <= heightExcl || post.message.isBlank() || post.newGroup != null && post.newGroup?.id!! > 0) {
            holder.viewMore.visibility = View.GONE
            return
        }

        // Only replies get an expand handler here; for root posts the link is only a marker, and a
        // tap on the row goes through bindRootLayoutOnClick.
        holder.viewMore.visibility = View.VISIBLE
        if (isReply) {
            // The tap is throttled to one every 400 ms. It marks the reply as expanded and rebinds
            // it, and the early return for expanded replies then removes the limit.
            val event = RxView.clicks(holder.viewMore)
                .map(VoidToUnit)

            event.throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    post.isExpanded = true
                    notifyItemChanged(post)
                }
        }
    }

    /**
     * The category label and its tap go to the first recipient group when there is one, and to the
     * post's category otherwise, matching getCategoryName.
     */
    private fun bindCategory(holder: ViewHolder, post: Post, isReply: Boolean) {
        val categoryName = getCategoryName(post)
        holder.category.text = categoryName
        // The group check runs at tap time, against the post that was bound to the row.
        holder.category.setOnClickListener {
            if (!isNullOrEmpty(post.recipientGroups)) {
                messageService.showGroup(post.recipientGroups[0])
            } else {
                messageService.showCategory(post)
            }
        }
        val iconRes = post.categoryIcon
        // A zero icon resource means there is no icon, so the icon view is cleared instead.
        if (iconRes != 0) {
            holder.categoryIcon.setImageResource(iconRes)
        } else {
            holder.categoryIcon.setImageDrawable(null)
        }
        // Advertisements and posts with no category name hide the whole category container, icon
        // included.
        holder.categoryContainer.visibility =
            if (post.promotionType === Post.PromotionTypes.ADVERTISEMENT || categoryName == null) View.GONE else View.VISIBLE
    }

    /**
     * Explains why replies are closed. Stale posts get a fixed notice with a way to contact the
     * author, and other posts get a "Marked as" line only when there is a reason, it is not the
     * buy/sell reason, and a disabled date exists.
     */
    private fun bindReplyDisabledReason(holder: ViewHolder, post: Post, isReply: Boolean) {
        if (isReply) {
            holder.replyDisabledReason.visibility = View.GONE
            holder.replyDisabledDivider.visibility = View.GONE
            return
        }

        // Stale posts are checked first, so their notice replaces any recorded reason.
        if (post.isStale) {
            holder.replyDisabledReason.visibility = View.VISIBLE
            holder.replyDisabledDivider.visibility = View.VISIBLE

            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder
                .append("As this message is over 30 days old replies have been disabled - please message ")

            // When there are no replies, the author's name is put in the notice as a link;
            // otherwise the notice asks the reader to contact "your neighbour" without a link.
            if (post.replyCount == 0) {
                // Add the author's name when there are no replies.
                val clickListener = ClickableSpannableString(
                    post.author,
                    UiUtils.getColor(context, R.attr.colorAccent)
                ) {
                    // A non-blank fromName means the post is from a person, so the tap opens their
                    // profile; otherwise the tap opens the organisation's screen that matches its
                    // type, and other types do nothing.
                    val hasUserName = !post.fromName.isNullOrBlank()
                    if (hasUserName) {
                        // user
                        messageService.showProfile(post.user)
                    } else if (post.fromOrganisation != null) {
                        val org = post.fromOrganisation
                        when (org?.type) {
                            Organisation.Type.BUSINESS ->
                                messageService.showBusiness(
                                    post.fromOrganisation, true
                                )
                            Organisation.Type.ORGANISATION ->
                                messageService.showOrganisation(
                                    post.fromOrganisation, true
                                )
                            Organisation.Type.PUBLICATION ->
                                messageService.showPublication(
                                    post.fromOrganisation, true
                                )
                            else -> {}
                        }
                    }
                }
                // The clickable span goes straight into the builder, so only the name responds to
                // a tap, not the text around it.
                spannableStringBuilder.append(clickListener)
                spannableStringBuilder.append(" directly")
            } else {
                spannableStringBuilder.append("your neighbour directly")
            }

            // prepareSpanText is called before the span text is assigned, as in bindAuthor, so the
            // link responds to taps.
            TextUtils.prepareSpanText(holder.replyDisabledReason)
            holder.replyDisabledReason.text = spannableStringBuilder
        } else if (post.repliesDisabledReason == null || post.repliesDisabledReason === RepliesDisabledReason.BUY_SELL || post.disabledAt == null) {
            // Each of these three cases hides both the reason and its divider.
            holder.replyDisabledReason.visibility = View.GONE
            holder.replyDisabledDivider.visibility = View.GONE
        } else {
            holder.replyDisabledReason.visibility = View.VISIBLE
            holder.replyDisabledDivider.visibility = View.VISIBLE
            val label: String
            // The name shown is chosen in order: an admin gets a fixed label, the post's author
            // gets fromName, and anyone else gets their full name.
            if (post.disabledBy?.isAdmin == true) {
                label = "Streetwise"
            } else if (post.user?.id == post.disabledBy.id) {
                label = post.fromName
            } else {
                label = post.disabledBy.fullName
            }

            // The name is HTML-encoded before it goes into the markup passed to setHtml, so
            // characters in a name are shown as text. The reason label and the date are put in as
            // they are.
            val html = "Marked as <b>" +
                    post.repliesDisabledReason!!.label +
                    "</b> by " + android.text.TextUtils.htmlEncode(label) + " " +
                    TextUtils.dateToReadableString(post.disabledAt)
            setHtml(holder.replyDisabledReason, html)
        }
    }

    /**
     * A recipient group takes priority over the category. A category flag known to LoginInfo gives
     * "Label in Category", and a post with no category gives null, which hides the category
     * container.
     */
    private fun getCategoryName(post: Post): String? {
        // Only the first group's name is used.
        if (!isNullOrEmpty(post.recipientGroups)) {
            return post.recipientGroups[0].name
        }
        var categoryName: String? = null
        // If the flag name is not known to LoginInfo, the plain category name is used instead.
        if (post.category != null) {
            val flagName = post.categoryFlag
            if (flagName != null) {
                val flag = LoginInfo.getCategoryFlag(flagName)
                if (flag != null) {
                    categoryName = flag.label + " in " + post.category?.formattedName()
                }
            }
            if (categoryName == null) {
                categoryName = post.category!!.formattedName()
            }
        }
        return categoryName
    }

    /**
     * Shows the category sponsor's footer under root posts. A footer is only looked up when the
     * post is not promoted and its organisation, if it has one, is allowed to carry it.
     */
    private fun bindCategoryFiller(holder: ViewHolder, post: Post, isReply: Boolean) {
        var isOrgCategoryFillerAllowed = false
        // Any promotion type rules out the footer. Posts with no organisation are allowed.
        if (post.promotionType == null) {
            isOrgCategoryFillerAllowed = true
            val org = post.fromOrganisation
            if (org != null) {
                // Organisations are always allowed. Businesses are allowed unless they have
                // explicitly turned sponsored messages off, and every other organisation type is
                // not allowed.
                isOrgCategoryFillerAllowed = if (org.type === Organisation.Type.ORGANISATION) {
                    true
                } else (org.type === Organisation.Type.BUSINESS
                        && (org.shouldShowSponsoredMessage == null || org.shouldShowSponsoredMessage == true))
            }
        }

        // only show at root thread
        val filler: FillerInfo.Filler? =
            if (!isReply && isOrgCategoryFillerAllowed)
                // post.category must not be null here, or the !! throws; a null sponsor or a
                // sponsor without a footer both lead to the hidden branch below.
                widgetsService.getCategorySponsor(post.category!!.id)?.categoryMessageFooter
            else null

        // Hiding the filler also clears its listener, so a recycled row cannot open the previous
        // sponsor's link.
        if (filler == null) {
            holder.categoryFillerContainer.visibility = View.GONE
            holder.categoryFillerDivider.visibility = View.GONE
            holder.categoryFillerContainer.setOnClickListener(null)
            return
        }

        holder.categoryFillerContainer.visibility = View.VISIBLE
        holder.categoryFillerDivider.visibility = View.VISIBLE

        // The footer text is parsed for links using the filler's own link infos, not the post's.
        TextUtils.setText(
            filler.text, holder.categoryFillerText, messageService,
            filler.linkInfos
        )
        ImageUtils.displayAvatarImage(filler.logo, holder.categoryFillerImage)

        // Without a logo link the container is not clickable; with one, the tracking URL is looked
        // up among the filler's link infos at tap time.
        val link = filler.logoLink
        if (link != null) {
            holder.categoryFillerContainer.setOnClickListener {
                val trackingUrl = UrlUtils.lookupTrackingUrl(link, filler.linkInfos)
                messageService.openUrl(
                    link, trackingUrl
                )
            }
        } else {
            holder.categoryFillerContainer.setOnClickListener(null)
        }
    }

    /**
     * Open so that subclasses can change how card margins are applied; bindCardStyle calls it on
     * every bind.
     */
    protected open fun setCardMargin(holder: ViewHolder, showBottom: Boolean, showTop: Boolean) {
        UiUtils.setCardMargin(holder.cardContainer, showBottom, showTop, context)
    }

    /**
     * Documents are listed only in replies or detail rows, and only when the post has any; one row
     * is inflated for each document.
     */
    private fun bindDocuments(
        post: Post, holder: ViewHolder,
        isReply: Boolean, isDetail: Boolean
    ) {
        // && binds tighter than ||, so this reads as (root row and not detail) or no documents.
        if (!isReply && !isDetail || isNullOrEmpty(post.documents)) {
            holder.documentsContainer.visibility = View.GONE
            return
        }

        holder.documentsContainer.visibility = View.VISIBLE
        // Old document rows are removed first, because a recycled holder still contains the
        // previous post's documents.
        holder.documentsContainer.removeAllViews()
        val layoutInflater =
            LayoutInflater.from(holder.documentsContainer.getContext())
        // The !! is safe here, because the check above has already returned when documents was
        // null or empty.
        for (document in post.documents!!) {
            val view =
                layoutInflater.inflate(
                    R.layout.layout_document,
                    holder.documentsContainer, false
                )
            val imageView = view.findViewById<ImageView>(R.id.icon_image_view)
            val downloadButton = view.findViewById<ImageButton>(R.id.download_button)
            val fileNameTextView = view.findViewById<TextView>(R.id.file_name_text)
            val fileName = document.originalFileName
            // The icon path is built by putting the document's thumbnailUrl value into a fixed
            // static-asset pattern.
            val imageName =
                String.format("/bundles/neighbourlystatic/img/%s-icon-32-2x.png", document.thumbnailUrl)
            ImageUtils.displayImage(imageName, imageView)
            fileNameTextView.text = fileName
            holder.documentsContainer.addView(view)
            // The download button hands the file to the system DownloadManager, which saves it
            // under its original name in the app's external files directory and shows a
            // notification while it runs and when it has finished.
            downloadButton.setOnClickListener {
                val url = String.format("/images/message_documents/%s", document.url)
                val downloadUri = Uri.parse(UrlUtils.getUrl(url))
                val request =
                    DownloadManager.Request(downloadUri)
                        .setDescription("Streetwise Download")
                        .setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        )
                        .setDestinationInExternalFilesDir(context, null, fileName)
                        .setTitle(fileName)
                val downloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(request)
            }
            // Tapping anywhere else on the document row opens the same relative path in the in-app
            // web view through the navigator.
            view.setOnClickListener {
                val url = String.format("/images/message_documents/%s", document.url)
                WebViewFragment.navigate(navigator, url)
            }
        }
    }

    /**
     * The subject text is set even for replies, where the view is hidden.
     */
    private fun bindSubject(post: Post, holder: ViewHolder, isReply: Boolean) {
        holder.subject.visibility = if (isReply) View.GONE else View.VISIBLE
        holder.subject.text = post.subject
    }

    /**
     * Two cases can show a preview. A news post with links and no video builds one from its own
     * data; any other post previews its first link info when that link is external and the post
     * has no video, no sponsorship or advertisement, and no link buttons.
     */
    private fun bindLinkPreview(post: Post, holder: ViewHolder) {
        // The news preview uses the first image as its picture, the message as its description and
        // the first link's display text as its label, and a tap opens the first link.
        if (post.messageType === Post.MessageTypes.NEWS && post.videoInfo == null && post.links.size > 0) {
            val info = LinkPreview.LinkInfo(
                if (post.images.size > 0) UrlUtils.getUrl(post.images[0].url) else null,
                null, post.message, post.links[0].displayText
            )

            LinkPreview.getInstance().load(
                info, holder.previewTitle, holder.previewDescription,
                holder.previewImage, holder.previewUrl, holder.previewContainer, holder.previewCardViewContainer,
                true
            )

            holder.previewContainer.setOnClickListener {
                messageService.openUrl(
                    post.links[0].originalUrl, post.links[0].trackingUrl
                )
            }

            return
        }
        // Looks at the first link info only; a null or empty list means there is no preview.
        val linkPreview = post.linkInfos?.getOrNull(0)
        // isNullOrEmpty(post.links) keeps the preview from showing together with the link buttons
        // that bindLinkButtons draws for the same post.
        val isShowLinkPreview = linkPreview != null && UrlUtils.isExternal(
            linkPreview.originalUrl
        ) &&
                post.videoInfo == null &&
                post.promotionType !== Post.PromotionTypes.SPONSORED &&
                post.promotionType !== Post.PromotionTypes.ADVERTISEMENT && isNullOrEmpty(post.links)

        // The final argument to load is true when the post has images of its own.
        if (isShowLinkPreview) {
            LinkPreview.getInstance()
                .load(
                    linkPreview!!.originalUrl, linkPreview.trackingUrl,
                    holder.previewTitle, holder.previewDescription,
                    holder.previewImage, holder.previewUrl, holder.previewContainer, holder.previewCardViewContainer,
                    post.images.size > 0
                )

            holder.previewContainer.setOnClickListener {
                messageService.openUrl(
                    linkPreview.originalUrl, linkPreview.trackingUrl
                )
            }
        } else {
            // Hiding the card and clearing its listener stops a recycled row from showing or
            // opening the previous post's preview.
            holder.previewCardViewContainer.visibility = View.GONE
            holder.previewContainer.setOnClickListener(null)
        }
    }

    /**
     * Rebuilds the poll in a root row on every bind, both the voting radio buttons and the result
     * bars, and then lets showPollResult choose which of the two to show.
     */
    private fun bindPoll(post: Post, holder: ViewHolder, isReply: Boolean) {
        holder.pollContainer.visibility =
            if (post.poll == null || isReply) View.GONE else View.VISIBLE

        if (post.poll == null || isReply) {
            return
        }

        // poll is non-null past the early return, which the !! on the loop below depends on.
        val poll = post.poll
        holder.pollVoteContainer.visibility = View.VISIBLE
        holder.pollResultContainer.visibility = View.VISIBLE
        // Whether the user has voted comes from userVote, not from the choice they have picked
        // locally.
        val isVoted = post.userVote != null

        // The checked-change listener is removed before the buttons are cleared and recreated, so
        // building the group does not overwrite the choice saved on the post.
        holder.pollVoteRadioGroup.setOnCheckedChangeListener(null)
        holder.pollVoteRadioGroup.removeAllViews()
        holder.pollResultLayout.removeAllViews()

        // One params object is shared by every radio button: full width and 48dp high.
        val params = RadioGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPixel(48f)
        )

        // For each choice a radio button and a PollChoiceView are added, so the two layouts hold
        // their choices in the same order.
        for (choice in poll!!.pollChoices) {
            //radio
            val radioButton = AppCompatRadioButton(context)
            radioButton.text = choice.name
            // Using the choice id as the view id means checkedRadioButtonId gives the chosen
            // choice id directly.
            radioButton.id = choice.id
            // The locally picked choice is restored from the post, so a pick survives rebinds and
            // recycling until the vote is sent.
            radioButton.isChecked = choice.id == post.userVoteChoiceId
            radioButton.layoutParams = params
            holder.pollVoteRadioGroup.addView(radioButton)

            // result
            val choiceView = PollChoiceView(context)
            choiceView.setText(choice.name)
            choiceView.setVotes(choice.votes)
            choiceView.setTotalVotes(poll.totalVotes)
            // Only the choice matching the user's recorded vote is highlighted in the results.
            choiceView.setUserVoted(isVoted && choice.id == post.userVote?.id)
            holder.pollResultLayout.addView(choiceView)
        }

        // The listener is attached after the buttons have been restored, so from here on it only
        // records picks made by the user.
        holder.pollVoteRadioGroup.setOnCheckedChangeListener { radioGroup, choiceId ->
            post.userVoteChoiceId = choiceId
        }

        // The back button reads "Voted" once the user has voted and "Back" before that.
        holder.pollResultBackButton.text = if (isVoted) "Voted" else "Back"
        // Both result buttons change the post's flags, update this holder directly and then rebind
        // the whole list.
        holder.pollResultBackButton.setOnClickListener {
            post.showPollResult = false
            showPollResult(post, holder)
            notifyDataSetChanged()
        }

        // Uses the singular only for exactly one vote, for example "1 vote" or "12 votes".
        val totalVotesStr = if (poll.totalVotes == 1) "1 vote" else String.format("%d votes", poll.totalVotes)
        holder.pollResultTotalText.text = totalVotesStr
        // RadioGroup reports -1 when nothing is checked, and the user is then asked to pick a
        // choice before the vote is sent.
        holder.pollVoteButton.setOnClickListener {
            val voteId = holder.pollVoteRadioGroup.checkedRadioButtonId
            if (voteId == -1) {
                AlertUtils.simpleMessageAlert(context, "Please pick your choice")
            } else {
                messageService.vote(post, voteId)
            }
        }

        // Opening the results also sets the animation flag, so the bars animate the first time
        // they appear after this tap.
        holder.pollVoteViewResultButton.setOnClickListener {
            post.showPollResult = true
            post.isAnimatingPollResults = true
            showPollResult(post, holder)
            notifyDataSetChanged()
        }

        // Finally shows either the voting view or the results, based on the post's flags.
        showPollResult(post, holder)
    }

    /**
     * Results are shown when the user asked for them or the poll is closed; otherwise the voting
     * view is shown.
     */
    private fun showPollResult(post: Post, holder: ViewHolder) {
        if (post.showPollResult || post.poll!!.closed) {
            holder.pollVoteContainer.visibility = View.GONE
            holder.pollResultContainer.visibility = View.VISIBLE

            // The bars animate only while the flag is set, and a Handler on the current thread's
            // looper clears it after 1000 ms, so rebinds after that show the bars without
            // animating again.
            if (post.isAnimatingPollResults) {
                animatePollResults(holder)
                Handler().postDelayed({ post.isAnimatingPollResults = false }, 1000)
            }

            // A closed poll hides the back button, since there is no voting view to go back to.
            holder.pollResultBackButton.visibility =
                if (post.poll!!.closed) View.GONE else View.VISIBLE
        } else {
            holder.pollVoteContainer.visibility = View.VISIBLE
            holder.pollResultContainer.visibility = View.GONE
        }
    }

    /**
     * Every child is cast to PollChoiceView; this works because bindPoll clears the layout and
     * adds only those views.
     */
    private fun animatePollResults(holder: ViewHolder) {
        val childCount = holder.pollResultLayout.childCount
        for (i in 0 until childCount) {
            val view = holder.pollResultLayout.getChildAt(i)
            (view as PollChoiceView).animatePercentage()
        }
    }

    /**
     * Measures the text view as it is now, including its current maxLines, against the given
     * width, and returns the resulting height.
     */
    fun getHeight(textView: TextView, width: Int): Int {
        // AT_MOST lets the text wrap within width, and UNSPECIFIED lets its height grow as far as
        // the content and line limit allow.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        textView.measure(widthMeasureSpec, heightMeasureSpec)
        return textView.measuredHeight
    }

    /**
     * Holds every view the bind steps use, found by id in the item layout; each field is lateinit
     * and is filled by ButterKnife when the holder is created.
     */
    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.root_layout)
        lateinit var rootLayout: LinearLayout
        @BindView(R.id.category_icon)
        lateinit var categoryIcon: ImageView
        @BindView(R.id.badge_label_public_post)
        lateinit var badgePublicPost: TextView
        @BindView(R.id.badge_label_1)
        lateinit var badge1: TextView
        @BindView(R.id.badge_label_2)
        lateinit var badge2: TextView
        @BindView(R.id.avatar)
        lateinit var avatar: ImageView
        @BindView(R.id.avatar_pin)
        lateinit var avatarPin: ImageView
        @BindView(R.id.banner_image_view)
        lateinit var singleImageView: ImageView
        @BindView(R.id.banner_container)
        lateinit var singleImageContainer: View
        @BindView(R.id.play_image_view)
        lateinit var playImageView: ImageView
        @BindView(R.id.progress_bar)
        lateinit var progressBar: ProgressBar
        @BindView(R.id.initial_text)
        lateinit var initialText: TextView
        @BindView(R.id.text_author)
        lateinit var author: TextView
        @BindView(R.id.reply_disabled_reason_text)
        lateinit var replyDisabledReason: TextView
        @BindView(R.id.reply_disabled_reason_divider)
        lateinit var replyDisabledDivider: View
        @BindView(R.id.category)
        lateinit var category: TextView
        @BindView(R.id.category_container)
        lateinit var categoryContainer: View
        @BindView(R.id.rating)
        lateinit var rating: RatingBar
        @BindView(R.id.date)
        lateinit var date: TextView
        @BindView(R.id.reply_date)
        lateinit var replyDate: TextView
        @BindView(R.id.edited)
        lateinit var edited: TextView
        @BindView(R.id.reply_edited)
        lateinit var replyEdited: TextView
        @BindView(R.id.subject)
        lateinit var subject: TextView
        @BindView(R.id.message)
        lateinit var message: TextView
        @BindView(R.id.message_shared_with)
        lateinit var sharedWith: TextView
        @BindView(R.id.top_container)
        lateinit var topContainer: View
        @BindView(R.id.lower_content_container)
        lateinit var lowerContentContainer: LinearLayout
        @BindView(R.id.image_margin)
        lateinit var imageMargin: View
        @BindView(R.id.top_divider)
        lateinit var topDivider: View
        @BindView(R.id.bottom_divider)
        lateinit var bottomDivider: View
        @BindView(R.id.view_more)
        lateinit var viewMore: TextView
        @BindView(R.id.card_container)
        lateinit var cardContainer: CardView
        @BindView(R.id.message_button)
        lateinit var messageButton: Button
        @BindView(R.id.link_button_1)
        lateinit var linkButton1: Button
        @BindView(R.id.link_button_2)
        lateinit var linkButton2: Button
        @BindView(R.id.documents_container)
        lateinit var documentsContainer: LinearLayout
        @BindView(R.id.thank_reply_panel)
        lateinit var thankReplyPanel: ThankReplyPanel
        @BindView(R.id.likes_replies_container)
        lateinit var thankReplyContainer: View
        @BindView(R.id.likes_replies_text)
        lateinit var thankReplyText: TextView

        @BindView(R.id.preview_title)
        lateinit var previewTitle: TextView

        @BindView(R.id.preview_description)
        lateinit var previewDescription: TextView

        @BindView(R.id.preview_image)
        lateinit var previewImage: ImageView

        @BindView(R.id.preview_url)
        lateinit var previewUrl: TextView

        @BindView(R.id.preview_container)
        lateinit var previewContainer: LinearLayout

        @BindView(R.id.preview_card_view_container)
        lateinit var previewCardViewContainer: CardView

        @BindView(R.id.category_filler_text)
        lateinit var categoryFillerText: TextView

        @BindView(R.id.category_filler_image)
        lateinit var categoryFillerImage: ImageView

        @BindView(R.id.category_filler_container)
        lateinit var categoryFillerContainer: View

        @BindView(R.id.category_filler_divider)
        lateinit var categoryFillerDivider: View

        @BindView(R.id.reply_thank_reply_panel)
        lateinit var replyThankReplyPanel: ThankReplyPanel

        @BindView(R.id.message_divider)
        lateinit var messageDivider: View

        @BindView(R.id.horizontal_image_recycler_view)
        lateinit var horizontalImageRecyclerView: HorizontalImageRecyclerView

        @BindView(R.id.lbl_price)
        lateinit var price: TextView

        @BindView(R.id.price_container)
        lateinit var priceContainer: LinearLayout

        @BindView(R.id.poll_container)
        lateinit var pollContainer: View
        @BindView(R.id.poll_result_container)
        lateinit var pollResultContainer: View
        @BindView(R.id.poll_vote_container)
        lateinit var pollVoteContainer: View
        @BindView(R.id.radio_group_vote)
        lateinit var pollVoteRadioGroup: RadioGroup
        @BindView(R.id.btn_poll_vote)
        lateinit var pollVoteButton: Button
        @BindView(R.id.btn_poll_view_result)
        lateinit var pollVoteViewResultButton: Button
        @BindView(R.id.layout_poll_result)
        lateinit var pollResultLayout: LinearLayout
        @BindView(R.id.btn_poll_result_back)
        lateinit var pollResultBackButton: Button
        @BindView(R.id.lbl_poll_result_total)
        lateinit var pollResultTotalText: TextView

        /**
         * The binding runs in init, before onCreateViewHolder or any bind step reads a field; an
         * id missing from the layout fails here rather than on a later bind.
         */
        init {
            ButterKnife.bind(this, view)
        }
    }

    companion object {
        /**
         * The number of lines a message is cut to in list rows before "view more" is offered.
         */
        private const val MSG_MAX_LINES = 4
    }

}
