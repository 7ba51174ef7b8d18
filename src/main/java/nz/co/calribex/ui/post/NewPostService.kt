/*
 * Decides, from the constructor flags and the logged-in account, whether the user may start a
 * post, and prepares what the compose screen opens with. The init block fixes a DraftType once.
 * show() then runs a chain of guards, each of which either shows a dialog and returns or falls
 * through. After the guards, an existing post is copied for editing, events go to EVENT_ADD, and
 * otherwise a stored draft of the same type is offered before a fresh Post is built. Every route
 * to POST_MESSAGE first writes a Post into the shared NewPostSession, and some dialogs call show()
 * again.
 */
package nz.co.calribex.ui.post

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.squareup.otto.Bus
import nz.co.calribex.R
import nz.co.calribex.model.Category
import nz.co.calribex.model.Draft
import nz.co.calribex.model.Event
import nz.co.calribex.model.Group
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.Post
import nz.co.calribex.model.User
import nz.co.calribex.model.poll.Poll
import nz.co.calribex.ui.business.BusinessDetailFragment
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.ViewType.BUSINESS_DETAIL
import nz.co.calribex.ui.common.ViewType.EVENT_ADD
import nz.co.calribex.ui.common.ViewType.EVENT_LIST
import nz.co.calribex.ui.common.ViewType.HOME
import nz.co.calribex.ui.common.ViewType.ORGANISATION_DETAIL
import nz.co.calribex.ui.common.ViewType.POST_MESSAGE
import nz.co.calribex.ui.common.ViewType.PUBLICATION_DETAIL
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.SwitchAccountDialog
import nz.co.calribex.ui.organisation.OrganisationDetailFragment
import nz.co.calribex.ui.post.DraftType.ALERT
import nz.co.calribex.ui.post.DraftType.PRIVATE
import nz.co.calribex.ui.publication.PublicationDetailFragment
import nz.co.calribex.ui.unverified.UnverifiedDialogs
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.DraftUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.Utils
import nz.co.calribex.util.orFalse
import timber.log.Timber

class NewPostService(private val context: Context,
                     private val navigator: Navigator,
                     private val bus: Bus,
                     private val newPostSession: NewPostSession,
                     private val isPoll: Boolean = false,
                     private val isEvent: Boolean = false,
                     private val isLeads: Boolean = false,
                     private val isAlert: Boolean = false,
                     private val isPrivate: Boolean = false,
                     private val group: Group? = null,
                     private val event: Event? = null,
                     private val category: Category? = null,
                     private val categoryFlag: String? = null,
                     private val recipientUser: User? = null,
                     private val toOrganisation: Organisation? = null,
                     private val relatedMessageId: Int? = null,
                     private val subject: String? = null,
                     private val post: Post? = null,
                     private val autoRestoreDraft: Boolean = false,
                     private val fromView: ViewType? = null) {

    /**
     * Fixed at construction; selects which stored draft show() looks up and which noun the restore
     * dialog uses.
     */
    private val draftType: DraftType
    /**
     * Set only by the warning dialog's Proceed button so that the re-entered show() skips the
     * warning; it is never reset, so each instance warns at most once.
     */
    private var proceedToNewUrgentAlert = false

    init {
        Timber.i("NewPostService() called with: navigator = [$navigator], context = [$context], newPostSession = [$newPostSession], isPoll = [$isPoll], isEvent = [$isEvent], isLeads = [$isLeads], isAlert = [$isAlert], isPrivate = [$isPrivate], group = [$group], event = [$event], recipientUser = [$recipientUser], relatedMessageId = [$relatedMessageId], organisation = [$toOrganisation], post = [$post], fromView = [$fromView]")

        // The first matching branch wins, e.g. recipientUser together with isAlert gives PRIVATE,
        // not ALERT; for buy/sell/trade, "selling" gives ITEM_SELL, "free" gives ITEM_FREE and any
        // other flag, null included, gives POST.
        draftType = when {
            recipientUser != null || isPrivate -> DraftType.PRIVATE
            toOrganisation != null -> DraftType.ORGANISATION
            isLeads -> DraftType.LEADS
            isAlert -> DraftType.ALERT
            isPoll -> DraftType.POLL
            category?.id == Category.BUY_SELL_TRADE -> when (categoryFlag) {
                "selling" -> DraftType.ITEM_SELL
                "free" -> DraftType.ITEM_FREE
                else -> DraftType.POST
            }
            else -> DraftType.POST
        }
    }


    /**
     * Fills draft_message with a noun, the quoted subject and a recipient suffix, e.g. a PRIVATE
     * draft with subject Hi and recipient X passes "message", "'Hi'" and " to X"; an empty subject
     * or recipient passes "".
     */
    private fun getDraftMessage(post: Post, recipient: String?, messageType: DraftType): String {
        val title = if (messageType === PRIVATE) "message" else "post"
        val hasSubject = post.subject.isNotEmpty()
        val recipientSuffix = if (recipient != null && recipient.isNotEmpty()) " to $recipient" else ""

        return String.format(context.resources.getString(R.string.draft_message), title, if (hasSubject) "'" + post.subject + "'" else "", recipientSuffix)
    }

    /**
     * Guards run in a fixed order, and editing is checked before events and drafts, so an edited
     * post never reaches the draft lookup.
     */
    fun show() {
        // Only new alerts are warned about; editing an existing alert skips the warning.
        if (isAlert && post == null && !proceedToNewUrgentAlert) {
            showUrgentAlertWarning()
            return
        }

        if (!LoginInfo.isVerified()) {
            UnverifiedDialogs.showVerifyDialog(context, navigator)
            return
        }

        // setupNewPost later dereferences the dashboard with !!, so composing waits until both are
        // loaded.
        if (LoginInfo.getDashboard() == null || LoginInfo.getCategories() == null) {
            AlertUtils.simpleMessageAlert(context, context.getString(R.string.dashboard_loading))
            return
        }

        // Matches only when the current account is an Organisation whose canAlert() is false;
        // personal accounts fall through via orFalse. After picking an account, show() runs again
        // unless the flow began on HOME.
        if (isAlert && (LoginInfo.getAccount() as? Account.Organisation)?.organisation?.canAlert()?.not().orFalse()) {
            if (LoginInfo.getUser()!!.isOrganisationOnlyUser) {
                SwitchAccountDialog.showCreatePersonalAccountDialog(context, navigator)
            } else if (!LoginInfo.getUser()!!.isOrganisationOnlyUser) {
                SwitchAccountDialog.showPickAccountDialog(context, bus, navigator, forAlert = true,
                        verifyAction = {
                            if (fromView != HOME) {
                                show()
                            }
                        })
            }
            return
        }

        // Private messaging needs a personal profile, so organisation-only users are sent to
        // create one.
        if (isPrivate && LoginInfo.getUser()!!.isOrganisationOnlyUser) {
            SwitchAccountDialog.showCreatePersonalAccountDialog(
                    context, navigator,
                    "Want to talk to your Neighbours?",
                    "Create a personal profile to enable private messaging to your neighbours"
            )
            return
        }

        if (post != null) {
            navigateEditPost()
            return
        }

        // Events skip draft and session set-up entirely and open EVENT_ADD instead of
        // POST_MESSAGE.
        if (isEvent) {
            if (LoginInfo.getAccount() is Account.User) {
                navigator.navigate(EVENT_ADD)
            } else if (!LoginInfo.getUser()!!.isOrganisationOnlyUser && ((LoginInfo.getAccount() as? Account.Organisation)?.organisation?.canBrowseNeighbourhoods.orFalse())) {
                navigator.navigate(EVENT_ADD)
            } else if (LoginInfo.getUser()!!.isOrganisationOnlyUser) {
                SwitchAccountDialog.showCreatePersonalAccountDialog(context, navigator)
            } else {
                // After an account is picked, navigation is rebuilt only when the flow began on
                // one of the three detail screens; from anywhere else the callback does nothing.
                SwitchAccountDialog.showPickAccountDialog(context, bus, navigator, showUser = true,
                        verifyAction = { account ->
                            if (fromView == BUSINESS_DETAIL || fromView == PUBLICATION_DETAIL || fromView == ORGANISATION_DETAIL) {
                                if (account is Account.User) {
                                    // Resetting to the first screen before pushing leaves
                                    // EVENT_LIST directly under EVENT_ADD on the back stack.
                                    navigator.navigateBackToFirst()
                                    navigator.navigate(EVENT_LIST)
                                    navigator.navigate(EVENT_ADD)
                                } else if (account is Account.Organisation) {
                                    val id = account.organisation.slug
                                    var type: Pair<ViewType, Bundle>? = null
                                    // Organisation types other than these three leave type null,
                                    // so nothing is navigated.
                                    when (account.organisation.type) {
                                        Organisation.Type.PUBLICATION -> type = PUBLICATION_DETAIL to PublicationDetailFragment.newBundle(id)
                                        Organisation.Type.ORGANISATION -> type = ORGANISATION_DETAIL to OrganisationDetailFragment.newBundle(id)
                                        Organisation.Type.BUSINESS -> type = BUSINESS_DETAIL to BusinessDetailFragment.newBundle(id)
                                        else -> {}
                                    }
                                    if (type != null) {
                                        navigator.navigateBackToFirst()
                                        navigator.navigate(type.first, type.second)
                                        navigator.navigate(EVENT_ADD)
                                    }
                                }
                            }
                        }
                )
            }
            return
        }

        val draft = DraftUtils.getDraftByMessageType(draftType)
        // A draft counts only with a subject (not required for ALERT) and either message text or
        // images; any other draft is ignored and a fresh post starts.
        if (draft != null && (draft.post.subject.isNotEmpty() || draftType == ALERT) && (draft.post.message.isNotEmpty() || draft.post.images.isNotEmpty())) {
            if (draftType == PRIVATE) {
                // The flag is set on the stored draft's Post itself, which is the object
                // setupDraft later puts into the session.
                draft.post.isPrivate = true
            }
            val recipient = draft.post.newPostType.sendingTo
            val messsage = getDraftMessage(draft.post, recipient, draftType)
            if (autoRestoreDraft) {
                navigateDraftPost(draft)
            } else {
                // Positive restores the draft and negative starts fresh; dismissing the dialog any
                // other way navigates nowhere.
                AlertUtils.showAlertMessage(context, messsage, "Draft post found", "Restore post", "New post") { _, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> navigateDraftPost(draft)
                        DialogInterface.BUTTON_NEGATIVE -> navigateNewPost()
                    }
                }
            }
            return
        }

        navigateNewPost()
    }

    private fun showUrgentAlertWarning() {
        // Cancel only dismisses; Proceed sets the flag and re-enters show(), which then runs the
        // remaining guards.
        AlertDialog.Builder(context)
                .setView(R.layout.dialog_urgent_alert_warning)
                .setPositiveButton(R.string.proceed) { _, _ ->
                    proceedToNewUrgentAlert = true
                    show()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    private fun navigateEditPost() {
        // The copy, not post itself, becomes the session, so changes made on the compose screen
        // land on that copy; a null copy shows an error and stays on the current screen.
        val deepCopy = Utils.getDeepCopyOfPost(post)
        if (deepCopy == null) {
            AlertUtils.showAlertMessage(context, "Something went wrong editing this post. Please try again.", null, "Ok", null)
            return
        }
        deepCopy.fromView = fromView
        newPostSession.session = deepCopy
        navigator.navigate(POST_MESSAGE)
    }

    private fun navigateNewPost() {
        setupNewPost()
        navigator.navigate(POST_MESSAGE)
    }

    /**
     * Replaces the session with a fresh Post and fills in its recipients, category and flags from
     * the constructor arguments.
     */
    private fun setupNewPost() {

        // Inside with, unqualified names refer to the new Post, so this@NewPostService is needed
        // wherever Post has a property of the same name, such as event, subject or isAlert.
        with(newPostSession.newSession()) {

            if (this@NewPostService.isPoll) {
                poll = Poll()
            }

            this@NewPostService.group?.let {
                recipientGroups.add(it)
            }

            this@NewPostService.event?.let {
                this.event = it
            }

            this@NewPostService.recipientUser?.let {
                recipientUsers.add(it)
            }

            this@NewPostService.relatedMessageId?.let {
                relatedMessageIds.add(it)
            }

            this@NewPostService.subject?.let {
                this.subject = it
            }

            this.toOrganisation = this@NewPostService.toOrganisation

            this.fromView = this@NewPostService.fromView

            this.isAlert = this@NewPostService.isAlert

            this.isPrivate = this@NewPostService.isPrivate

            if (this@NewPostService.isLeads) {
                // first throws NoSuchElementException if no leads category has the LEADS_GENERAL
                // id.
                this.category = LoginInfo.getLeadsCategories().first { it.id == Category.LEADS_GENERAL }
                this.forum = "lead"
            } else if (this@NewPostService.recipientUser == null && this@NewPostService.toOrganisation == null && !this@NewPostService.isPrivate) {

                // Alerts are left without a category.
                if (!this@NewPostService.isAlert) {
                    if (this@NewPostService.category != null) {
                        this.category = this@NewPostService.category
                        this.categoryFlag = this@NewPostService.categoryFlag
                    } else {
                        this.category = LoginInfo.getCategory(Category.NOTICE_BOARD)
                    }
                }

                // A post tied to an event or a group keeps that audience and gets no
                // neighbourhoods.
                if (this@NewPostService.event == null && this@NewPostService.group == null) {

                    val account = LoginInfo.getAccount()
                    // The when has no else, so an account of any other kind adds no audience.
                    when (account) {
                        is Account.User -> {
                            // The !! relies on the dashboard check in show() having passed for
                            // this instance.
                            this.recipientNeighbourhoods.add(LoginInfo.getDashboard()!!.neighbourhood)
                            this.recipientNeighbourhoods.addAll(LoginInfo.getDashboard()!!.nearby_neighbourhoods)
                        }
                        is Account.Organisation -> {
                            this.fromOrganisation = account.organisation
                            // Only free businesses get their origin neighbourhood; other
                            // organisations leave recipientNeighbourhoods empty.
                            if (account.organisation.isFreeBusiness) {
                                this.recipientNeighbourhoods.add(account.organisation.originNeighbourhood)
                            }
                            // this.isAlert is the Post's flag, copied from the constructor above;
                            // non-alert organisation posts are made public.
                            if (!this.isAlert) {
                                this.isPublic = true
                            }
                        }
                    }
                }
            }

        }

    }

    private fun navigateDraftPost(draft: Draft) {
        setupDraft(draft)
        navigator.navigate(POST_MESSAGE)
    }

    /**
     * The stored draft's Post object itself becomes the session, not a copy, with fromView
     * overwritten by the current origin.
     */
    private fun setupDraft(draft: Draft) {
        with(draft.post) {
            fromView = this@NewPostService.fromView
            newPostSession.session = this
        }
    }

}
