/*
 * Shows a user's profile as a cover header above a set of tabs, loading the full profile through
 * the base class's parent-data request. onCreate takes the user and start tab from the arguments,
 * onAddHeaders creates and binds the header, and the request listener fills in the user, the
 * fresh-data flag and the mute state before handing the user to onParentDataRequestSuccess. The
 * header buttons depend on whether the shown user is the signed-in user. The report and mute
 * dialogs send API requests whose subscriptions are kept in subscriptions, which is cleared in
 * onStop.
 */
package nz.co.calribex.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.MultiAutoCompleteTextView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import nz.co.calribex.R
import nz.co.calribex.model.User
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.ResultResponse
import nz.co.calribex.services.account.ProfileRequest
import nz.co.calribex.services.account.ProfileResponse
import nz.co.calribex.services.account.ReportUserRequest
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.services.showAlertForFailureResultResponse
import nz.co.calribex.services.showFailureAlert
import nz.co.calribex.services.showAlert as showApiAlert
import nz.co.calribex.ui.common.CoverHeaderBinder
import nz.co.calribex.ui.common.SelfLoadableTabRecyclerFragment
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.ui.message.MessageUpdateListener
import nz.co.calribex.ui.post.NewPostService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.ui.signin.DashboardUpdatedEvent
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.getViewModel
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenNameProvider
import nz.co.calribex.util.fixIMEInsets
import nz.co.calribex.util.showAlert
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class UserDetailFragment : SelfLoadableTabRecyclerFragment<User>(), TitleProvider, ScreenNameProvider {
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var bus: Bus
    @Inject lateinit var messageUpdateListener: MessageUpdateListener
    @Inject lateinit var newPostSession: NewPostSession
    @Inject lateinit var userDetailAboutTabDelegate: UserDetailAboutTabDelegate
    @Inject lateinit var userDetailPostsTabDelegate: UserDetailPostsTabDelegate
    @Inject lateinit var userDetailRepliesTabDelegate: UserDetailRepliesTabDelegate
    @Inject lateinit var userDetailSavedPostTabDelegate: UserDetailSavedPostTabDelegate

    /**
     * Starts as the user from the arguments, which may carry only an id when built by
     * newBundle(userId), and is replaced through setParentData or the dashboard event.
     */
    private lateinit var user: User
    /**
     * True only after the profile request returned a user; bindHeader shows the address only when
     * this is set.
     */
    private var isFreshData: Boolean = false
    private lateinit var coverHeaderBinding: ViewBinding<CoverHeaderBinder.Model>
    /**
     * Holds the report and mute request subscriptions; clear() in onStop unsubscribes them, so
     * their callbacks do not run after the fragment stops.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Read from the profile response and flipped after each successful mute or un-mute, so it
     * picks the label and the request for the next press.
     */
    private var isMuted: Boolean = false

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the injected fields are set before any
        // base-class lifecycle code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments are read before super.onCreate so user and tabIndex are in place when the
        // base class starts; a fragment created without a newBundle bundle throws here.
        user = arguments!!.getSerializable(KEY_SELECTED_USER) as User
        tabIndex = arguments!!.getInt(KEY_SELECTED_TAB_INDEX, 0)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, and matched by the unregister in onStop.
        bus.register(messageUpdateListener)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(messageUpdateListener)
        subscriptions.clear()
    }

    override fun onAddHeaders() {
        // The binding must exist before bindParentData, because bindHeader binds into it.
        coverHeaderBinding = CoverHeaderBinder().toBinding(recyclerView)
        addHeaderView(coverHeaderBinding.view)
        bindParentData()
        super.onAddHeaders()
    }

    private fun bindHeader() {
        val ofSelf = this.isSelf

        // For another user in a nearby neighbourhood who is not muted, this gives "Message" and
        // "Mute"; if they are not nearby, the primary text is null but the click handler is still
        // onMessageClick.
        var model = CoverHeaderBinder.Model(
                title = user.fullName,

                avatar = getViewModel(user),

                description = if (isFreshData) user.formattedAddressString else "",

                primaryButtonText = if (ofSelf) "Settings" else if (isNearby) "Message" else null,

                primaryButtonOnClick = if (ofSelf) this::onSettingsClick else this::onMessageClick,

                tertiaryButtonText = if (ofSelf) "Edit Profile" else if (isMuted) "Un-mute" else "Mute",

                tertiaryButtonOnClick = if (ofSelf) this::onEditProfileClick else this::onMuteClick
        )

        // Only other users get the Report button.
        if (!ofSelf) {
            model = model.copy(secondaryButtonText = "Report", secondaryButtonOnClick = this::onReportClick)
        }

        coverHeaderBinding.bind(model)
        // The title depends on user, so the title and toolbar are refreshed after each rebind.
        onTitleChanged()
        onToolbarChanged()
    }

    fun onSettingsClick() {
        navigator.navigate(ViewType.SETTINGS)
    }

    fun onMessageClick() {
        with(NewPostService(context!!, navigator, bus, newPostSession,
                recipientUser = user,
                fromView = ViewType.USER_PROFILE)) {
            this.show()
        }
    }

    fun onEditProfileClick() {
        navigator.navigate(ViewType.SETTINGS_PROFILE)
    }

    fun onReportClick() {
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_report_user, null, false)
        val reasons = dialogView.findViewById(R.id.reasons) as RadioGroup
        // Harassment is preselected, so a reason is always checked when the dialog opens.
        reasons.check(R.id.report_reason_harassment)

        val additionalComments = dialogView.findViewById(R.id.additional_comments) as MultiAutoCompleteTextView
        additionalComments.clearFocus()

        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.report_user_dialog_title)
                .setView(dialogView)
                .setPositiveButton(R.string.report) { _, _ ->
                    val context = requireContext()

                    // The reason and comment are read when the button is pressed, not when the
                    // dialog is built.
                    val selectedReasonId = dialogView.findViewById<RadioGroup>(R.id.reasons).checkedRadioButtonId
                    val selectedReason = getReportReasonFromRadioButtonId(selectedReasonId)
                    val comment = dialogView.findViewById<TextView>(R.id.additional_comments).text.toString()
                    val userId = user.id

                    when {
                        // "Other" needs a comment; without one only the alert is shown and no
                        // report is sent.
                        selectedReasonId == R.id.report_reason_other && comment.isEmpty() -> showMissingCommentAlert()

                        else -> {
                            // The success callback only shows an alert and ignores the response
                            // body.
                            subscriptions += performApiRequest(apiService.reportUser(userId, ReportUserRequest(selectedReason, comment)),
                                            progressDisplay::showProgress,
                                            showFailureAlert(context, "reporting user"),
                                            showAlertForFailureResultResponse(context, "reporting user"),
                                            context.showReportUserSuccessAlert()
                                    )
                        }
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
        dialog.show()
        // The buttons are fetched after show(), when the dialog has created them.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(true)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(true)
        dialog.fixIMEInsets()
    }

    /**
     * Turns the checked radio id into the reason text sent to the API; an unknown id gives an
     * empty string.
     */
    private fun getReportReasonFromRadioButtonId(selectedReasonId: Int) = when (selectedReasonId) {
        R.id.report_reason_harassment -> "Harassment"
        R.id.report_reason_impersonation -> "Impersonation"
        R.id.report_reason_hacked -> "Account Hacked"
        R.id.report_reason_inappropriate -> "Inappropriate Posts"
        R.id.report_reason_other -> "Other"
        else -> ""
    }

    private fun showMissingCommentAlert() = requireContext().showAlert(getString(R.string.report_error_missing_comment))

    fun onMuteClick() {
        val alertDialogBuilder = AlertDialog.Builder(context!!)

        // The label and the request below follow isMuted at the time of each press.
        alertDialogBuilder.setMessage("${if (isMuted) "Un-mute" else "Mute"} ${user.fullName}?")
        alertDialogBuilder.setPositiveButton(if (isMuted) "Un-mute" else "Mute") { _, _ ->
            val muteRequest = if (isMuted) apiService.unmuteUser(user.id) else apiService.muteUser(user.id)
            val failureContext = if (isMuted) "un-muting user" else "muting user"

            subscriptions += performApiRequest(muteRequest,
                    progressDisplay::showProgress,
                    showApiAlert(alertDialogBuilder.context, failureContext),
                    showAlertForFailureResultResponse(alertDialogBuilder.context, failureContext),
                    {
                        // On success, isMuted is flipped, message lists are told to refresh, and
                        // the header is rebound so the button shows the opposite action.
                        Timber.d("Successfully muted user")
                        isMuted = !isMuted
                        bus.post(MessageListRefreshEvent())
                        bindHeader()
                    }
            )
        }
        alertDialogBuilder.setNegativeButton("Cancel", null)

        alertDialogBuilder.show()

    }

    override fun createParentDataRequest(): ProfileRequest {
        return ProfileRequest(user.id)
    }

    override fun createParentDataRequestListener(): RequestListener<*> {
        return object : RequestListener<ProfileResponse> {
            override fun onRequestSuccess(result: ProfileResponse) {
                result.apply {
                    // No user in the response: the known user is kept with its posts hidden and
                    // marked not fresh, so the header shows no address.
                    if (result.user == null) {
                        // No profile returned: keep the known user but hide their posts
                        result.user = this@UserDetailFragment.user
                        result.user.hidePosts = true
                        isFreshData = false
                    } else {
                        isFreshData = true
                    }
                    // The response's neighbourhood and profile are copied onto the user in both
                    // branches; a profile set here makes getParentData return the user.
                    result.user.neighbourhood = neighbourhood
                    result.user.profile = profile
                    this@UserDetailFragment.isMuted = result.isMuted
                    onParentDataRequestSuccess(result.user)
                }
            }

            override fun onRequestFailure(spiceException: SpiceException) {
                // On failure the flag is cleared, an alert is shown and the base class is told the
                // load failed.
                isFreshData = false
                AlertUtils.logAndShowAlert("Something went wrong getting this neighbour.",
                        spiceException, context)
                onParentDataRequestFailure()
            }
        }
    }

    override fun setParentData(user: User) {
        this@UserDetailFragment.user = user
    }

    override fun bindParentData() {
        bindHeader()
        bindTabs()
    }

    /**
     * Returns null until the user carries a profile.
     */
    override fun getParentData(): User? {
        return if (user.profile != null) user else null
    }

    /**
     * The order fixes what each tab index means, matching the companion constants: for self, posts
     * 0, replies 1, saved 2, about 3; for others, about 0 and posts 1.
     */
    override fun createTabDelegates(): Array<TabDelegate<*, User>> {
        if (isSelf) {
            return arrayOf(userDetailPostsTabDelegate, userDetailRepliesTabDelegate, userDetailSavedPostTabDelegate, userDetailAboutTabDelegate)
        }

        return arrayOf(userDetailAboutTabDelegate, userDetailPostsTabDelegate)
    }

    @Subscribe
    fun handle(event: DashboardUpdatedEvent) {
        // Only the signed-in user's own profile is refreshed, from LoginInfo.
        if (isSelf) {
            user = LoginInfo.getUser()!!
            bindHeader()
        }
    }

    /**
     * Compares ids with the signed-in user and throws if no user is signed in.
     */
    val isSelf: Boolean
        get() = user.id == LoginInfo.getUser()!!.id

    private val isNearby: Boolean
        get() {
            // False when either side has no neighbourhood. True when the user's neighbourhood id
            // equals the dashboard's neighbourhood id, or matches one of its nearby
            // neighbourhoods.
            if (user.neighbourhood == null || LoginInfo.getDashboard() == null) {
                return false
            }

            if (LoginInfo.getDashboard()!!.neighbourhood.id == user.neighbourhood!!.id) {
                return true
            }

            return LoginInfo.getDashboard()!!.nearby_neighbourhoods.find { it.id == user.neighbourhood!!.id } != null
        }

    override fun getTitle(): String {
        if (isSelf) {
            return getString(R.string.profile_my_calribex_title)
        }

        return user.fullName
    }

    override fun provideScreenName(): String {
        if (isSelf) {
            return "My Calribex Screen"
        }

        return "Neighbour Detail Screen"
    }

    companion object {
        private const val KEY_SELECTED_USER = "KEY_SELECTED_USER"
        const val KEY_SELECTED_TAB_INDEX = "KEY_SELECTED_TAB_INDEX"

        /**
         * Tab indices for another user's profile, in the order createTabDelegates returns them.
         */
        const val ABOUT = 0
        const val POSTS = ABOUT + 1

        /**
         * Tab indices for the signed-in user's own profile; SELF_ABOUT works out to 3.
         */
        const val SELF_POSTS = 0
        const val SELF_REPLIES = SELF_POSTS + 1
        const val SELF_SAVED_POSTS = SELF_REPLIES + 1
        const val SELF_ABOUT = SELF_SAVED_POSTS + 1

        @JvmStatic
        fun newBundle(user: User): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(KEY_SELECTED_USER, user)
            return bundle
        }

        @JvmStatic
        fun newBundle(user: User, tabIndex: Int): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(KEY_SELECTED_USER, user)
            bundle.putInt(KEY_SELECTED_TAB_INDEX, tabIndex)
            return bundle
        }

        @JvmStatic
        fun newBundle(userId: Int): Bundle {
            val user = User()
            user.id = userId

            val bundle = Bundle()
            bundle.putSerializable(KEY_SELECTED_USER, user)
            return bundle
        }

        /**
         * Returns a callback, not an alert: performApiRequest calls it on success, and it shows
         * the report confirmation.
         */
        private fun Context.showReportUserSuccessAlert() = { _: ResultResponse ->
            showAlert(getString(R.string.report_user_success))
            Unit
        }
    }


}
