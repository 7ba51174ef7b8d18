/*
 * Handles the actions a post or message view can trigger: opening detail screens through the
 * Navigator with a Bundle, showing confirmation and report dialogs, and sending API requests. Each
 * request this class starts goes through performResultApiRequest, which adds the subscription to
 * the injected CompositeSubscription and wires in the progress display, the alert helpers and a
 * result handler. Outcomes reach other screens as events posted on the Otto bus:
 * MessageRemovedEvent, MessageUpdatedEvent and MessageListRefreshEvent. Dialogs gather a choice in
 * local state, and only their positive button starts a request. The nested Permission class works
 * out moderation rights from the logged-in user and the post.
 */
package nz.co.calribex.ui.message

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.squareup.otto.Bus

import java.util.Date

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.injection.FragmentScope
import nz.co.calribex.model.Event
import nz.co.calribex.model.Group
import nz.co.calribex.model.Image
import nz.co.calribex.model.Message
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.Post
import nz.co.calribex.model.RepliesDisabledReason
import nz.co.calribex.model.StickyMessage
import nz.co.calribex.model.User
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.ResultResponse
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.services.showAlert
import nz.co.calribex.services.showAlertForFailureResultResponse
import nz.co.calribex.services.buysell.BuyersResponse
import nz.co.calribex.services.messaging.AnnounceWinnerRequest
import nz.co.calribex.services.messaging.MessageFlagRequest
import nz.co.calribex.services.messaging.MessageMuteRequest
import nz.co.calribex.services.messaging.ThankRequest
import nz.co.calribex.services.poll.VoteRequest
import nz.co.calribex.ui.business.BusinessDetailFragment
import nz.co.calribex.ui.buysell.BuyerPickerDialog
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.ViewType.*
import nz.co.calribex.ui.event.EventDetailFragment
import nz.co.calribex.ui.group.GroupDetailFragment
import nz.co.calribex.ui.inbox.InboxDetailFragment
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.organisation.OrganisationDetailFragment
import nz.co.calribex.ui.post.NewPostService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.ui.profile.UserDetailFragment
import nz.co.calribex.ui.public_post.PublicPostMessageFragment
import nz.co.calribex.ui.publication.PublicationDetailFragment
import nz.co.calribex.util.CacheHelper
import nz.co.calribex.util.CollectionUtils
import nz.co.calribex.util.curried
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.view.FullScreenImagePagerFragmentBuilder
import nz.co.calribex.view.ProgressDisplay

import retrofit2.adapter.rxjava.ApiResult

import rx.Observable
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@FragmentScope
open class MessageServiceImpl
/**
 * The context is cast to Activity in openVideo and openUrl, so an Activity context must be
 * injected. The shared subscriptions collect every request started here, together with those of
 * BuyerPickerDialog.
 */
@Inject constructor(
        private val navigator: Navigator,
        private val progressDisplay: ProgressDisplay,
        internal val bus: Bus,
        @ForActivity internal val context: Context,
        internal val viewType: ViewType,
        private val newPostSession: NewPostSession,
        val apiService: ApiService,
        private val subscriptions: CompositeSubscription
) : MessageService {

    // Has no effect in this class.
    override fun focusKeyboard(focus: Boolean) {
    }

    // Internal so that helpers given this instance, such as ShowLoadingViewCallback, can toggle
    // the shared progress display.
    internal fun showLoadingView(show: Boolean) {
        progressDisplay.showProgress(show)
    }

    // Both casts throw ClassCastException at call time if the context is not an Activity or this
    // object is not a UrlService.
    override fun openVideo(videoInfo: Post.VideoInfo) =
            VideoOpenHelper(context as Activity, this as UrlService, navigator).openVideo(videoInfo)


    override fun showProfile(user: User) {
        navigator.navigate(USER_PROFILE, UserDetailFragment.newBundle(user))
    }

    // The poll id comes from the post, while the chosen option id is both sent and handed to
    // VoteResultHandler, along with this service, for the success path.
    override fun vote(post: Post, pollChoiceId: Int) {
        val voteRequest = VoteRequest(pollChoiceId)
        performResultApiRequest(
            apiService.vote(post.poll.id, voteRequest),
            "voting",
            VoteResultHandler(post, pollChoiceId, this)
        )

    }

    // Same navigation as showDetail, plus the focus flag set to true for the detail screen.
    override fun showReply(message: Post) {
        val bundle = Bundle()
        bundle.putSerializable("key.selected.post", message)
        bundle.putBoolean("focus", true)
        navigator.navigate(POST_DETAIL, bundle)
    }

    override fun showDetail(message: Post) {
        val bundle = Bundle()
        bundle.putSerializable("key.selected.post", message)
        navigator.navigate(POST_DETAIL, bundle)
    }

    override fun showEditHistory(post: Post) {
        val bundle = Bundle()
        // The whole post is stored under the key "id", not just its id.
        bundle.putSerializable("id", post)
        navigator.navigate(POST_EDIT_HISTORY, bundle)
    }

    // ThankRequest supplies both the endpoint path and the intent text used in alerts, so one call
    // serves whichever RequestType is passed.
    override fun like(message: Message, requestType: RequestType) {
        val thank = ThankRequest(message.id, requestType)
        performResultApiRequest(
            apiService.thankPost(thank.apiPath, thank),
            thank.intent,
            LikeResultCallback(requestType, message, this)
        )
    }

    override fun edit(message: Post, fromView: ViewType, isModerator: Boolean) {
        // Non-moderators editing a post that created an event are sent to the event editor by
        // slug. The null check also lets event.slug compile without a null-safe call. Every other
        // case falls through to the generic post editor.
        if (!isModerator && message.event != null && message.isEventCreation) {
            navigator.navigate(EVENT_ADD, Bundle().apply {
                putString("key.event.slug", message.event.slug)
            })
            return
        }
        NewPostService(context, navigator, bus, newPostSession, post = message, fromView = fromView).show()
    }


    override fun showReportOptions(message: Post, view: View) {
        // Starts as "inappropriate" to match the radio button checked below. Each click listener
        // overwrites it, so the reason sent is the last option tapped.
        var flagReason = context.getString(R.string.flag_value_inappropriate)
        val alertView = LayoutInflater.from(context).inflate(R.layout.view_lead_delete_alert, null, false)
        val messageView = alertView.findViewById<TextView>(R.id.alert_message)
        messageView.setText(context.getString(R.string.text_report_alert))
        val group = alertView.findViewById<RadioGroup>(R.id.radio_group)
        group.check(R.id.flag_reason_inappropriate)
        val flagInappropriateButton = alertView.findViewById<RadioButton>(R.id.flag_reason_inappropriate)
        flagInappropriateButton.setOnClickListener { flagReason = context.getString(R.string.flag_value_inappropriate) }
        val flagAbuseButton = alertView.findViewById<RadioButton>(R.id.flag_reason_abusive)
        flagAbuseButton.setOnClickListener { flagReason = context.getString(R.string.flag_value_abusive) }
        // Promoted posts (promotionType set) hide the commercial option, so it cannot be chosen
        // for them.
        if (message.promotionType == null) {
            val flagSpamButton = alertView.findViewById<RadioButton>(R.id.flag_reason_commercial)
            flagSpamButton.setOnClickListener { flagReason = context.getString(R.string.flag_value_commercial) }
        } else {
            val flagSpamButton = alertView.findViewById<RadioButton>(R.id.flag_reason_commercial)
            flagSpamButton.visibility = View.GONE
        }
        val flagErrorButton = alertView.findViewById<RadioButton>(R.id.flag_reason_error)
        flagErrorButton.setOnClickListener { flagReason = context.getString(R.string.flag_value_error) }
        // Progress is shown before flag runs. The flag call passes no onFlagged, so reporting only
        // flags the post.
        AlertDialog.Builder(context)
                .setTitle("Report this message")
                .setView(alertView)
                .setPositiveButton("Report") { _, _ ->
                    showLoadingView(true)
                    flag(message.id, flagReason)
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .show()
    }

    override fun showBuyers(message: Post, view: View) {
        // When a buyer is picked, onSold marks the item sold or taken for that buyer.
        BuyerPickerDialog(context, message, apiService, subscriptions, progressDisplay, bus) { buyer ->
            onSold(message, buyer)
        }.show()
    }

    // Builds the same reason dialog as showReportOptions, with delete text and a title from the
    // caller.
    internal fun flagAndDelete(post: Post, title: String) {
        var flagReason = context.getString(R.string.flag_value_inappropriate)
        val alertView = LayoutInflater.from(context).inflate(R.layout.view_lead_delete_alert, null, false)
        val messageView = alertView.findViewById<TextView>(R.id.alert_message)
        messageView.setText(context.getString(R.string.text_delete_alert))
        val group = alertView.findViewById<RadioGroup>(R.id.radio_group)
        group.check(R.id.flag_reason_inappropriate)
        val flagInappropriateButton = alertView.findViewById<RadioButton>(R.id.flag_reason_inappropriate)
        flagInappropriateButton.setOnClickListener { flagReason = context.getString(R.string.flag_value_inappropriate) }
        val flagAbuseButton = alertView.findViewById<RadioButton>(R.id.flag_reason_abusive)
        flagAbuseButton.setOnClickListener { flagReason = context.getString(R.string.flag_value_abusive) }
        if (post.promotionType == null) {
            val flagSpamButton = alertView.findViewById<RadioButton>(R.id.flag_reason_commercial)
            flagSpamButton.setOnClickListener { flagReason = context.getString(R.string.flag_value_commercial) }
        } else {
            val flagSpamButton = alertView.findViewById<RadioButton>(R.id.flag_reason_commercial)
            flagSpamButton.visibility = View.GONE
        }
        val flagErrorButton = alertView.findViewById<RadioButton>(R.id.flag_reason_error)
        flagErrorButton.setOnClickListener { flagReason = context.getString(R.string.flag_value_error) }
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(alertView)
            .setPositiveButton("Delete") { _, _ ->
                showLoadingView(true)
                // FlagAndDeleteAction is handed to flag as the onFlagged callback, which goes to
                // FlagResultCallback. Nothing else is run here after the flag request.
                flag(post.id, flagReason, FlagAndDeleteAction(this, post))

            }.setNegativeButton("Cancel") { _, _ -> }
            .show()
    }


    // Shows a confirmation first, and only the positive button sends a request.
    override fun delete(post: Post) {
        AlertDialog.Builder(context)
                .setTitle("Delete this message?")
                .setMessage("Are you sure? Deleting this message permanently removes it from the Calribex website.")
                .setPositiveButton("Delete") { _, _ ->
                    showLoadingView(true)
                    // Resolves to the internal two-argument delete below, not to this override.
                    // MessageRemovedNotifier is the onDeleted callback.
                    delete(post, MessageRemovedNotifier(this, post))
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .show()
    }

    override fun hide(stickyMessage: StickyMessage) {
        // Hides the sticky message only in the UI through the bus, with no API call. The cast must
        // hold for any StickyMessage passed.
        bus.post(MessageRemovedEvent(stickyMessage as Message))
    }

    override fun message(post: Post) {
        // Looks for a related message sent by the current user. The !! throws if no user is logged
        // in.
        val message = post.relatedMessages.find { it.userId == LoginInfo.getUser()!!.id }
        // If that message has a chat id, the existing conversation opens. Otherwise a new private
        // message is started to the post's author, reusing the subject and linking the post id.
        if (message?.chatMessageId != null) {
            navigator.navigate(INBOX_DETAIL, Bundle().apply {
                putInt(InboxDetailFragment.KEY_SELECTED_POST_ID, message.chatMessageId)
            })
        } else {
            NewPostService(
                context,
                navigator,
                bus,
                newPostSession,
                recipientUser = post.user,
                subject = post.subject,
                relatedMessageId = post.id,
                fromView = viewType
            ).show()
        }
    }

    fun muteMessage(post: Post) =
            performResultApiRequest(apiService.muteMessage(MessageMuteRequest(post.id)),
                    "muting post") {
                // On success the muted post is dropped from lists through the bus.
                bus.post(MessageRemovedEvent(post))
            }

    internal fun muteUser(userId: Int, post: Post) =
            performResultApiRequest(apiService.muteUser(userId),
                    "muting user") {
                Timber.d("Successfully muted user")
                // Muting a user refreshes the whole list rather than removing a single post.
                bus.post(MessageListRefreshEvent())
            }

    override fun showMoreOptions(message: Post, view: View, isReply: Boolean, isPrivate: Boolean) {
        // Runs the chosen item's action, then closes the menu.
        val callback = ShowMoreOptionsMenuAction
        // The menu gets this service, so the chosen items can call back into it.
        MessageServiceImplShowMoreOptions(view, message, this, isReply, isPrivate, callback).show()
    }

    internal fun showWithdrawDialog(post: Post) {
        // Choosing "Mark as withdrawn" calls onSold with no buyer, which selects
        // WITHDRAW_CLASSIFIED.
        androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage("Mark as item as withdrawn")
                .setPositiveButton("Mark as withdrawn") { _, _ ->
                    onSold(post, null)
                }
                .setNegativeButton("Cancel", null)
                .show()
    }

    private fun onSold(post: Post, buyer: BuyersResponse.Buyer?) {
        // Worked cases: with no buyer the reason is WITHDRAW_CLASSIFIED; with a buyer and
        // categoryFlag "free" it is TAKEN; with a buyer and any other flag it is SOLD.
        val disabledReason = when {
            buyer == null -> RepliesDisabledReason.WITHDRAW_CLASSIFIED
            post.categoryFlag == "free" -> RepliesDisabledReason.TAKEN
            else -> RepliesDisabledReason.SOLD
        }
        // The request carries the buyer's firstChatMessageId, or null for a withdrawal. The
        // reason's label goes into the intent text, for example "marking this item as " plus the
        // label.
        performResultApiRequest(
            apiService.announceWinner(
                AnnounceWinnerRequest(post.id, buyer?.firstChatMessageId)
            ), "marking this item as ${disabledReason.label}",
            ::handleAnnounceWinnerResult.curried()(post)(disabledReason)
        )
    }

    // Applies the closed state locally once the server has accepted the request. Then
    // MessageUpdatedEvent lets views redraw the post.
    internal fun handleAnnounceWinnerResult(post: Post, repliesDisabledReason: RepliesDisabledReason, result: ResultResponse) {
        post.repliesDisabledReason = repliesDisabledReason
        post.disabledAt = Date()
        post.disabledBy = LoginInfo.getUser()
        post.isReadOnly = true
        // Replies become read-only as well, so none of them can be answered.
        post.replies.forEach { it.isReadOnly = true }
        bus.post(MessageUpdatedEvent(post))

        // Expires the three inbox cache entries so that inbox lists are fetched again with the
        // item's new state.
        CacheHelper().apply {
            expireData("INBOX_INBOX")
            expireData("INBOX_SENT_MESSAGES")
            expireData("INBOX_STARRED")
        }
    }


    // Un-following calls silenceMessage, and following below calls unsilenceMessage.
    internal fun unfollow(message: Post) =
            performResultApiRequest(apiService.silenceMessage(message.id), "un-following message", UnfollowResultHandler(message, this))

    internal fun follow(message: Post) =
            performResultApiRequest(apiService.unsilenceMessage(message.id), "following message", FollowResultCallback(message, this))

    override fun showEvent(event: Event, tab: Int) {
        // The tab index goes to the event detail screen unchanged.
        navigator.navigate(EVENT_DETAIL, EventDetailFragment.newBundle(event.slug, tab))
    }

    override fun showGroup(group: Group) {
        navigator.navigate(GROUP_MESSAGE, GroupDetailFragment.newBundle(group))
    }

    override fun showBusiness(business: Organisation, isContact: Boolean) {
        // With isContact a new message addressed to the organisation opens; otherwise its detail
        // screen opens by slug. showOrganisation and showPublication follow the same pattern.
        if (isContact) {
            NewPostService(context, navigator, bus, newPostSession, toOrganisation = business, fromView = viewType).show()
        } else {
            navigator.navigate(BUSINESS_DETAIL, BusinessDetailFragment.newBundle(business.slug))
        }
    }

    override fun showOrganisation(organisation: Organisation, isContact: Boolean) {
        if (isContact) {
            NewPostService(context, navigator, bus, newPostSession, toOrganisation = organisation, fromView = viewType).show()
        } else {
            navigator.navigate(ORGANISATION_DETAIL, OrganisationDetailFragment.newBundle(organisation.slug))
        }
    }

    override fun showNeighbourhood(neighbourhood: Neighbourhood) {
        navigator.navigate(PUBLIC_POST, PublicPostMessageFragment.newBundle(neighbourhood))
    }

    override fun showPublication(publication: Organisation, isContact: Boolean) {
        if (isContact) {
            NewPostService(context, navigator, bus, newPostSession, toOrganisation = publication, fromView = viewType).show()
        } else {
            navigator.navigate(PUBLICATION_DETAIL, PublicationDetailFragment.newBundle(publication.slug))
        }
    }

    override fun openUrl(url: String?, trackingUrl: String?) {
        UrlUtils.openUrl(url, trackingUrl, context as Activity, null, navigator, null)
    }

    override fun openImage(images: List<Image>, position: Int) {
        // One URL per image, so position still indexes the same item. The !! throws on a null
        // entry, and the cast requires transform to return an ArrayList.
        val imageUrls = CollectionUtils.transform(images) { image -> UrlUtils.getUrl(image!!.url) } as ArrayList<String>
        val bundle = FullScreenImagePagerFragmentBuilder(position, imageUrls, false).buildBundle()
        navigator.navigate(FULL_SCREEN_IMAGE, bundle)
    }

    override fun showCategory(post: Post) {
        val bundle = Bundle()

        // Both branches store the category under the same key; only the destination screen
        // differs.
        if (post.category.isLeadsCategory) {
            bundle.putSerializable("key.selected.category", post.category)
            navigator.navigate(LEADS_CATEGORY_DETAIL, bundle)
        } else {
            bundle.putSerializable("key.selected.category", post.category)
            navigator.navigate(CATEGORY_DETAIL, bundle)
        }
    }

    internal fun openPoll(message: Post, open: Boolean) {
        // The open flag picks both the endpoint and the intent text, for example false gives
        // closePoll and "closing poll".
        performResultApiRequest(
            apiService.run { if (open) openPoll(message.poll.id) else closePoll(message.poll.id) },
            "${if (open) "opening" else "closing"} poll",
            OpenPollResultCallback(message, open, this)
        )
    }

    internal fun disableReplies(message: Post, reason: RepliesDisabledReason?) =
            performResultApiRequest(
                when {
                    // With a reason, the two-argument call is made. With null, the when yields
                    // null and the elvis falls back to the one-argument call, for example reason
                    // null gives disableReplies(message.id).
                    reason != null -> apiService.disableReplies(message.id, reason)
                    else -> null
                } ?: apiService.disableReplies(message.id),
                "disabling reply", DisableRepliesResultCallback(message, reason, this)
            )

    internal fun enableReplies(message: Post) =
            performResultApiRequest(apiService.enableReplies(message.id),
                    "enabling reply", EnableRepliesResultCallback(message, this))

    // onFlagged defaults to null, so a plain report only flags; flagAndDelete supplies a follow-up
    // action.
    private fun flag(messageId: Int, flagReason: String, onFlagged: (() -> Unit)? = null) {
        performResultApiRequest(apiService.flagMessage(messageId, MessageFlagRequest(flagReason)), "flagging post",
                FlagResultCallback(onFlagged))
    }

    // onDeleted is passed to DeleteResultCallback, for example delete(post) passes
    // MessageRemovedNotifier here.
    internal fun delete(post: Post, onDeleted: (() -> Unit)? = null) =
            performResultApiRequest(apiService.deleteMessage(post.id), "removing post",
                    DeleteResultCallback(onDeleted))

    // Works out moderation rights for one post. The logged-in user is read once at construction,
    // and the !! throws if nobody is logged in.
    internal class Permission(private val post: Post) {

        private val user: User = LoginInfo.getUser()!!
        // Reads the current account on each access, unlike user.
        val isUserAccount get() = LoginInfo.getAccount() is Account.User

        // Always false.
        val canModerate get() = false

        // Example: a lead of the post's origin neighbourhood may edit a post whose forum is not
        // "lead" and that is not from a business. Admins may edit any post.
        val canModerateEdit
            get() = (("lead" != post.forum) && isUserLeadInSourceNeighbourhood && !isBusinessMessage)
                    || user.isAdmin

        val canModerateRemove get() = canModerateEdit

        // Leads of the origin neighbourhood may disable replies only on business posts, while
        // admins may on any post. This is the reverse of the edit rule for business posts.
        val canModerateDisableReplies get() = (isUserLeadInSourceNeighbourhood && isBusinessMessage) || user.isAdmin

        private val isUserLeadInSourceNeighbourhood: Boolean
            get() {
                // Non-leads never match. For leads, the neighbourhood names are compared as
                // strings.
                if (user.isLead) {
                    val neighbourhood = user.neighbourhood
                    val sourceNeighbourhoodName = post.originNeighbourhoodName
                    return neighbourhood?.name == sourceNeighbourhoodName
                }
                return false
            }

        // False when the post has no sending organisation.
        private val isBusinessMessage get() = post.fromOrganisation?.type == Organisation.Type.BUSINESS
    }

    private fun <T : ResultResponse> performResultApiRequest(
        request: Observable<ApiResult<T>>,
        intent: String,
        onSuccess: (T) -> Unit
    ) {
        // Single route for every request here. The subscription joins the shared composite,
        // loading is shown through ShowLoadingViewCallback, and the intent string goes to both
        // alert builders so their messages name the action.
        subscriptions += performApiRequest(
            request,
            ShowLoadingViewCallback(this),
            showAlert(context, intent),
            showAlertForFailureResultResponse(context, intent),
            onSuccess
        )
    }

}
