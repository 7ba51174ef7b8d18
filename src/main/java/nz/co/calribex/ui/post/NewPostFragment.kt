/*
 * Runs the screen for composing a new post, message, poll, alert or event update, or for editing
 * an existing one (post.id > 0), working on the Post object shared through newPostSession.
 * onCreate takes that Post, and setUpWithPost, run each time the fragment becomes the visible
 * page, builds the header, poll and picture bindings once and then refreshes every field from the
 * Post. The post menu item commits the form into the Post, validates it and sends it through
 * apiService, and sendPostResult either redirects or shows an error. A success event on the bus
 * marks the post as sent so onDestroyView skips the draft save. Otherwise, back presses, stops,
 * navigation away and view destruction save a draft.
 */
package nz.co.calribex.ui.post

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.injection.InjectionChildFragment
import nz.co.calribex.model.Category
import nz.co.calribex.model.Image
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.Post
import nz.co.calribex.model.User
import nz.co.calribex.model.isOwnOrganisation
import nz.co.calribex.model.isOwnPost
import nz.co.calribex.model.poll.PollChoice
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.messaging.EventUpdateListResponse
import nz.co.calribex.services.messaging.MessageListResponse
import nz.co.calribex.services.messaging.PostRequest
import nz.co.calribex.services.multiple_accounts.OrganisationNeighbourhoodListResponse
import nz.co.calribex.services.organisation.OrganisationResponse
import nz.co.calribex.services.toMultiPartFormData
import nz.co.calribex.ui.business.BusinessDetailFragment
import nz.co.calribex.ui.common.ActivityListener
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.inbox.InboxListRefreshEvent
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.ui.message.MessageSendSuccessEvent
import nz.co.calribex.ui.message.UrlService
import nz.co.calribex.ui.more.WebViewFragment
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.multiple_accounts.OrganisationUserPickerMenu
import nz.co.calribex.ui.multiple_accounts.SwitchAccountDialog
import nz.co.calribex.ui.organisation.OrganisationDetailFragment
import nz.co.calribex.ui.profile.UserDetailFragment
import nz.co.calribex.ui.publication.PublicationDetailFragment
import nz.co.calribex.ui.signin.DashboardUpdatedEvent
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.DiskCacheUtils
import nz.co.calribex.util.DraftUtils
import nz.co.calribex.util.ImagePickerHelper
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.RxCache
import nz.co.calribex.util.TextUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.getErrorMessage
import nz.co.calribex.util.inflate
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.showAlert
import nz.co.calribex.view.FullScreenImageListener
import nz.co.calribex.view.ImageListLayout
import nz.co.calribex.view.mention.MentionDelegateImpl
import nz.co.calribex.view.mention.MentionTextViewImpl
import nz.co.calribex.view.mention.PostMentionTokenInsertedListener
import retrofit2.adapter.rxjava.ApiResult
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * The interfaces it implements route picked images, back presses, stop events, the screen title,
 * link taps and image layout changes back into this fragment.
 */
@ScreenName("New Post Message Screen")
class NewPostFragment : InjectionChildFragment(),
    ImagePickerCallback,
    ActivityListener,
    FullScreenImageListener,
    TitleProvider,
    UrlService,
    ImageListLayout.ImageLayoutDelegate {

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var apiService: ApiService

    /**
     * Holds the Post being composed; onCreate takes its session as post, and the account-change
     * handler reads that session's fromView.
     */
    @Inject
    lateinit var newPostSession: NewPostSession

    @BindView(R.id.container_base)
    lateinit var baseContainer: LinearLayout

    /**
     * Nullable and read with ?. because setMenuVisibility touches it, and that can run before
     * onViewCreated has bound any views.
     */
    @JvmField
    @BindView(R.id.root_layout)
    var rootLayout: View? = null

    @BindView(R.id.price_container)
    lateinit var priceContainer: View

    @BindView(R.id.add_subject)
    lateinit var subject: EditText

    @BindView(R.id.write_message)
    lateinit var message: MentionTextViewImpl

    @BindView(R.id.add_price)
    lateinit var price: TextView

    @BindView(R.id.price_group)
    lateinit var priceGroup: RadioGroup

    /**
     * Set by the MessageSendSuccessEvent handler; once true, onDestroyView no longer saves the
     * post as a draft.
     */
    private var wasSuccessfulPost = false

    /**
     * The session's Post, edited in place; listeners change it and then rebind the binding that
     * shows the changed part.
     */
    lateinit var post: Post
    /**
     * Null until setUpWithPost first runs, and used there as the sign that the header binding has
     * already been built and added.
     */
    var toFromView: View? = null
    lateinit var postHeaderBinding: ViewBinding<Post>
    lateinit var postPicturesBinding: ViewBinding<Post>
    lateinit var postPollBinding: ViewBinding<Post>

    /**
     * Non-null once a poll binding has been added; onDestroyView and the post menu item check it
     * before looking up the poll choice field.
     */
    private var pollView: View? = null

    /**
     * The pictures section; the photo picker popup is anchored on its btn_photo_picker button.
     */
    lateinit var picturesView: View

    private lateinit var imageHelper: ImagePickerHelper

    private var isMarketDisabled = false

    lateinit var unbinder: Unbinder

    /**
     * Built on first show, so activity is read then rather than when the fragment is constructed;
     * it cannot be cancelled, so it stays up until hideProgress.
     */
    private val progressDialog by lazy {
        ProgressDialog(activity).apply {
            isIndeterminate = true
            setCancelable(false)
        }
    }
    /**
     * Cleared in onDestroyView, so loads still pending when the screen stops deliver their result.
     */
    private val subscriptions = CompositeSubscription()
    /** The send's answer that came while the screen was stopped; onStart handles it. */
    private var stoppedSendResult: ApiResult<*>? = null

    private lateinit var businessAlert: AlertDialog

    /**
     * Fetches an organisation's neighbourhood list keyed by slug, with a window of 15 minutes
     * passed as milliseconds (15 × 60 000 = 900 000).
     */
    private val businessNeighbourhoodCache: RxCache<OrganisationNeighbourhoodListResponse, String> = RxCache(
        "BUSINESS_NEIGHBOURHOODS",
        TimeUnit.MINUTES.toMillis(15),
        OrganisationNeighbourhoodListResponse::class.java
    ) { slug -> apiService.getBusinessNeighbourhoods(slug) }


    /**
     * The loader chooses its endpoint from post.fromOrganisation's type at the moment it runs, not
     * from the slug it is given. Business and organisation types have their own calls, and any
     * other type goes to getPublication.
     */
    private val businessUsersCache: RxCache<OrganisationResponse, String> = RxCache(
        "ORGANISATION",
        TimeUnit.MINUTES.toMillis(15),
        OrganisationResponse::class.java
    ) { slug ->
        when (post.fromOrganisation.type) {
            Organisation.Type.BUSINESS -> apiService.getBusiness(slug)
            Organisation.Type.ORGANISATION -> apiService.getOrganisation(slug)
            else -> apiService.getPublication(slug)
        }
    }

    /**
     * Fetches a single neighbourhood keyed by its integer id, over the same 15-minute window.
     */
    private val neighbourhoodCache: RxCache<Neighbourhood, Int> = RxCache(
        "NEIGHBOURHOOD_SINGLE",
        TimeUnit.MINUTES.toMillis(15),
        Neighbourhood::class.java
    ) { id -> apiService.getNeighbourhood(id) }

    /**
     * post must be set here, before onViewCreated, because the mention listener there and
     * saveDraft both read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageHelper = ImagePickerHelper(this, false, true)
        post = newPostSession.session

    }

    /**
     * Resize mode lets the layout shrink above the keyboard while this screen is started; onStop
     * switches back to pan.
     */
    override fun onStart() {
        super.onStart()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Posted, as the fragments can't be navigated while they are being started.
        stoppedSendResult?.let { result -> stoppedSendResult = null; view?.post { sendPostResult(result) } }
    }

    /**
     * Restores pan mode for whatever screen shows next.
     */
    override fun onStop() {
        super.onStop()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * setUpWithPost runs on every return to visibility, so it picks up changes other screens made
     * to the shared Post, such as recipients or category. fitsSystemWindows follows the same flag.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        rootLayout?.fitsSystemWindows = menuVisible
        super.setMenuVisibility(menuVisible)
        if (menuVisible && isVisible) {
            setUpWithPost()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        unbinder = ButterKnife.bind(this, view)
        // Zeroes the left, top and right system insets and keeps only the bottom one, so the root
        // layout pads only at the bottom.
        rootLayout?.setOnApplyWindowInsetsListener { view, insets ->
            view.onApplyWindowInsets(
                insets.replaceSystemWindowInsets(
                    0,
                    0,
                    0,
                    insets.systemWindowInsetBottom
                )
            )
        }
        message.setDelegate(MentionDelegateImpl(context, spiceManager))
        // Given the Post, so mentions inserted in the message are recorded on it.
        message.setOnTokenInsertedListener(PostMentionTokenInsertedListener(post))
        message.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                UiUtils.showSoftKeyBoard(context, view)
            }
        }

        // Each option also sets categoryFlag: negotiable and set price both mean "selling", and
        // free means "free". Only set price shows the price field. The header is rebound so it
        // reflects the new flag.
        priceGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.negotiable_radio_button -> {
                    post.categoryFlag = "selling"
                    showPrice(false, true)
                }
                R.id.set_price_radio_button -> {
                    post.categoryFlag = "selling"
                    showPrice(true, true)
                }
                R.id.free_radio_button -> {
                    post.categoryFlag = "free"
                    showPrice(false, true)
                }
            }
            postHeaderBinding.bind(post)
        }
    }

    /**
     * A tap on the empty area below the message focuses it. If it is already focused, the tap only
     * reopens the keyboard.
     */
    @OnClick(R.id.message_click_space)
    internal fun onMessageClickSpaceClicked() {
        if (message.hasFocus()) {
            UiUtils.showSoftKeyBoard(context)
        } else {
            message.requestFocus()
        }
    }

    override fun onDestroyView() {
        // Drops pending loads and any pending send, so their callbacks cannot reach views that are
        // unbound below.
        subscriptions.clear()
        // Must run before unbind, since saveDraft reads the subject, message and price views.
        if (!wasSuccessfulPost) {
            saveDraft()
        }
        // The poll choice field exists only when the poll section was added.
        if (pollView != null) {
            val pollChoiceTextField = view!!.findViewById<EditText>(R.id.poll_choice_text_field)
            pollChoiceTextField.setOnEditorActionListener(null)
        }

        picturesView
        // Lets the image list release its resources, then removes the images cached on disk.
        val imageList = view!!.findViewById<ImageListLayout>(R.id.image_list)
        imageList.onDestroy()
        DiskCacheUtils.removeCacheImages()
        unbinder.unbind()
        super.onDestroyView()
    }

    /**
     * For example, if titleText is "Event", an existing post gives "Update Event" and a new one
     * gives "New Event".
     */
    override fun getTitle() =
        if (post.id > 0) "Update ${post.newPostType.titleText}" else "New ${post.newPostType.titleText}"

    /**
     * Anchored on the header's author text and does nothing if the header is not built yet.
     * Choosing an item sets post.user from the item's tag and rebinds the header.
     */
    private fun showOrganisationUserPicker() {
        toFromView?.findViewById<TextView>(R.id.author_text)?.let { anchor ->
            OrganisationUserPickerMenu(anchor,
                post.fromOrganisation,
                post.user,
                { menuItem, menu ->
                    post.user = menuItem.tag as User
                    postHeaderBinding.bind(post)
                    menu.dismiss()
                }).show()
        }
    }

    /**
     * The header, poll and picture sections are each built and added to baseContainer only once.
     * Everything after that is reapplied from post on every call, including recipient and user
     * loads for existing posts.
     */
    private fun setUpWithPost() {
        if (toFromView == null) {
            postHeaderBinding = NewPostHeaderBinder(
                accountSelectionListener = {
                    UiUtils.closeSoftKeyboard(activity as Context?, activity?.currentFocus)
                    context?.let {
                        SwitchAccountDialog.showPickAccountDialog(
                            it, bus, navigator,
                            isAlert = post.isAlert,
                            isEvent = post.event != null
                        )
                    }
                },
                orgnisationUserSelectionListener = {
                    UiUtils.closeSoftKeyboard(activity, activity?.currentFocus)
                    showOrganisationUserPicker()
                },
                recipientListener = {
                    val account = LoginInfo.getAccount()
                    when {
                        // Private messages pick a recipient, and free businesses get the upgrade
                        // alert instead of the neighbourhood picker. Every other case opens the
                        // neighbourhood picker. The draft is saved before navigating because
                        // setUpWithPost refills the fields from post when this screen returns.
                        post.newPostType is NewPostType.PrivateMessage -> {
                            saveDraft()
                            navigator.navigate(ViewType.INBOX_SELECT_RECIPIENT)
                        }
                        account is Account.Organisation && account.organisation.isFreeBusiness() ->
                            showFreeBusinessAlert(account.organisation)
                        else -> {
                            saveDraft()
                            navigator.navigate(ViewType.POST_NEIGHBOURHOOD)
                        }
                    }
                },
                categoryListener = {
                    saveDraft()
                    when {
                        // Only leads forum and feed posts have a category screen; for other types
                        // this listener only saves the draft.
                        post.newPostType is NewPostType.LeadsForum -> {
                            navigator.navigate(ViewType.POST_LEADS_CATEGORY)
                        }
                        post.newPostType is NewPostType.FeedPost -> {
                            navigateToCategory()
                        }
                    }
                },
                publicPostInfoListener = { WebViewFragment.navigate(navigator, "/help/show/599") },
                dateTimeListener = {
                    context?.let {
                        // The dialog writes the chosen date straight into post.scheduledAt.
                        NewPostDateTimeDialog(
                            it,
                            post.scheduledAt,
                            { date -> post.scheduledAt = date }
                        )
                            .show()
                    }
                }).toBinding(baseContainer)
            toFromView = postHeaderBinding.view
            // Index 0 puts the header above the subject and message views already in the
            // container.
            baseContainer.addView(toFromView, 0)
            // Focus goes to the first empty field: the subject if it is null or empty, otherwise
            // the message. "isEmpty() != false" is true for null as well as for empty. A post with
            // both fields filled gets no focus.
            if (post.subject?.isEmpty() != false || post.message?.isEmpty() != false) {
                if (post.subject?.isEmpty() != false) {
                    subject.requestFocus()
                    UiUtils.showSoftKeyBoard(context, subject)
                } else if (post.message?.isEmpty() != false) {
                    message.requestFocus()
                    UiUtils.showSoftKeyBoard(context, message)
                }
            }
        }

        // Recipients still known only by id are resolved here. The resolving branches clear the id
        // list, so later calls skip this. A failed load leaves the ids in place, and the next
        // setUpWithPost tries again.
        if (post.id > 0 && !post.recipientNeighbourhoodIds.isNullOrEmpty()) {
            loadRecipients()
        }

        (LoginInfo.getAccount() as? Account.Organisation)?.let { account ->
            if (post.id > 0 && post.isOwnOrganisation) {
                loadOrganisationUsers(account)
            }
        }

        postHeaderBinding.bind(post)
        // Alerts have no subject.
        subject.visibility = if (post.isAlert) View.GONE else View.VISIBLE
        subject.hint = if (post.poll != null) "Enter poll title" else "Add a subject"
        message.hint = if (post.isAlert)
            "Write an urgent Alert"
        else if (post.poll != null)
            "Add a poll description"
        else
            "Write a message"
        // These overwrite whatever the fields hold with post's values on every call. That is why
        // the navigating listeners call saveDraft first, which copies the typed text into post.
        subject.setText(post.subject ?: "")
        message.setText(post.message ?: "")
        message.applyMentions(post.mentions)
        // if post is not from user, make post not editable
        if (!post.isOwnPost) {
            UiUtils.disableView(subject)
            UiUtils.disableView(message)
            UiUtils.disableView(view!!.findViewById<View>(R.id.message_click_space))
            UiUtils.disableView(priceGroup)
            UiUtils.disableView(priceContainer)
        }
        // Price options apply only to the user's own post in the buy/sell/trade category flagged
        // "selling" or "free". A "buying" post, or someone else's post, hides the price group.
        val isMarket = if (post.isOwnPost && post.category?.id == Category.BUY_SELL_TRADE) {
            val categoryFlag = post.categoryFlag
            categoryFlag in listOf("selling", "free")
        } else {
            false
        }
        priceGroup.visibility = if (isMarket) View.VISIBLE else View.GONE

        if (isMarket) {
            // "free" selects free, a non-empty stored price selects set price, and anything else
            // selects negotiable. check() fires the listener set in onViewCreated only when the
            // selection actually changes. That listener also rewrites categoryFlag, moves focus
            // and rebinds the header.
            priceGroup.check(
                if (post.categoryFlag == "free") {
                    R.id.free_radio_button
                } else if (!post.price.isNullOrEmpty()) {
                    R.id.set_price_radio_button
                } else {
                    R.id.negotiable_radio_button
                }
            )
        }
        // The field is filled from post.price only when it is empty, so text already typed there
        // is kept across calls.
        val hasPriceChecked = isMarket && priceGroup.checkedRadioButtonId == R.id.set_price_radio_button
        showPrice(hasPriceChecked, false)
        if (hasPriceChecked && price.text.isNullOrEmpty()) {
            price.text = post.price
        }

        // The poll section is added after the message fields, once, and rebound on every call.
        if (post.poll != null) {
            if (pollView == null) {
                postPollBinding = PostPollChoiceViewBinder(
                    { onAddChoice(it) },
                    { onRemoveChoice(it) }).toBinding(baseContainer)
                pollView = postPollBinding.view
                baseContainer.addView(pollView)
            }
            postPollBinding.bind(post)
        }

        // Checked with isInitialized rather than null, since the binding is lateinit; the pictures
        // section is added once, after any poll section.
        if (!this::postPicturesBinding.isInitialized) {
            // The picker callback closes the keyboard, then opens the image source popup with this
            // fragment as the callback, so picked images arrive in onImagesChosen.
            postPicturesBinding = PostPictureViewBinder(navigator, this) {
                UiUtils.closeSoftKeyboard(
                    activity as Context?,
                    activity?.currentFocus
                )
                context?.let {
                    imageHelper.showPopupMenu(
                        it,
                        picturesView.findViewById<ImageButton>(R.id.btn_photo_picker),
                        this
                    )
                }
            }
            .toBinding(baseContainer)
            picturesView = postPicturesBinding.view
            baseContainer.addView(picturesView)
        }
        // On the first setup, newImages starts as a copy of the post's existing images; later adds
        // and removes change only this copy.
        if (post.newImages == null) {
            post.newImages = ArrayList(post.images)
        }
        postPicturesBinding.bind(post)
    }

    /**
     * show toggles the price field. When showKeyboard is set, focus goes to the price if it is
     * shown, or back to the subject if not. On someone else's post the price field is not
     * focusable and focus never moves here.
     */
    private fun showPrice(show: Boolean, showKeyboard: Boolean) {
        priceContainer.visibility = if (show) View.VISIBLE else View.GONE
        price.isFocusable = post.isOwnPost
        if (post.isOwnPost && showKeyboard) {
            if (show) {
                price.requestFocus()
                UiUtils.showSoftKeyBoard(context, price)
            } else {
                subject.requestFocus()
                UiUtils.showSoftKeyBoard(context, subject)
            }
        }
    }

    /**
     * Opens the category picker. For a recommendation subcategory it also stacks one
     * recommendation picker per level. It climbs parentCategory until it reaches RECOMMENDATION,
     * reverses that chain to put the root first, and opens a picker for each level except the
     * last, preselected on the next level. For example, the chain B, A, RECOMMENDATION reversed
     * becomes RECOMMENDATION, A, B, giving pickers (RECOMMENDATION, selected A) and (A, selected
     * B). If RECOMMENDATION is never reached, nothing more is pushed.
     */
    private fun navigateToCategory() {
        navigator.navigate(ViewType.POST_CATEGORY)
        if (post.category?.isParentRecommendation().orFalse()) {
            var currentCategory = LoginInfo.getCategory(post.category.id)
            val allCategories = mutableListOf<Category>()
            while (currentCategory != null) {
                allCategories.add(currentCategory)
                if (currentCategory.id == Category.RECOMMENDATION) {
                    allCategories.reverse()
                    allCategories.forEachIndexed { index, category ->
                        if (index < allCategories.size - 1) {
                            val nextCategory = allCategories[index + 1]
                            val bundle =
                                NewPostRecommendationCategoryFragmentBuilder(post.categoryFlag, category.id)
                                    .selectedCategoryId(nextCategory.id)
                                    .buildBundle()
                            navigator.navigate(ViewType.POST_RECOMMENDATION_CATEGORY, bundle)
                        }
                    }
                    return
                }
                currentCategory = currentCategory.parentCategory
            }
        }
    }

    /**
     * Turns post.recipientNeighbourhoodIds into Neighbourhood objects. The user's own post is
     * resolved locally from the account's neighbourhood and its nearby list. Another person's post
     * is resolved from its organisation's list, or from the origin neighbourhood fetched by id. An
     * organisation account always uses its own organisation's list. Ids that match nothing are
     * dropped by mapNotNull.
     */
    private fun loadRecipients() {
        val account = LoginInfo.getAccount()
        if (account is Account.User) {
            if (post.isOwnPost) {
                val neighbourhoods = post.recipientNeighbourhoodIds.mapNotNull { id ->
                    if (id == account.neighbourhood?.id) {
                        account.neighbourhood
                    } else {
                        account.neighbourhood?.nearbyNeighbourhoods?.find { it.id == id }
                    }
                }
                post.setRecipientNeighbourhoods(neighbourhoods)
                // No rebind is needed here, because setUpWithPost binds the header right after
                // this returns.
                post.recipientNeighbourhoodIds.clear()
            } else if (post.fromOrganisation != null) {
                loadOrganisationRecipients(post.fromOrganisation)
            } else {
                loadPostNeighbourhood(post.originNeighbourhood.id) {
                    val neighbourhoods = post.recipientNeighbourhoodIds.mapNotNull { id ->
                        post.originNeighbourhood.nearbyNeighbourhoods?.find { it.id == id }
                    }
                    post.setRecipientNeighbourhoods(neighbourhoods)
                    post.recipientNeighbourhoodIds.clear()
                    postHeaderBinding.bind(post)
                }
            }
        } else if (account is Account.Organisation) {
            loadOrganisationRecipients(account.organisation)
        }
    }

    private fun loadOrganisationRecipients(organisation: Organisation) {
        showProgress("Loading neighbourhoods...")
        // Copied now, because the result arrives later and the list on post may be cleared or
        // changed by then.
        val recipientNeighbourhoodIds = post.recipientNeighbourhoodIds.toList()
        subscriptions += businessNeighbourhoodCache
            .get(organisation.slug)
            .applySchedulers()
            .subscribe { result -> loadOrganisationRecipientsResult(recipientNeighbourhoodIds, organisation, result) }
    }

    /**
     * Keeps, in their original order, only the requested ids found in the organisation's list.
     * isAllOrganisationNeighbourhoods is true when the chosen set covers the whole list, and is
     * always false for a free business. For example, with an organisation list of three and all
     * three chosen it is true; with two chosen it is false.
     */
    private fun loadOrganisationRecipientsResult(
        recipientNeighbourhoodIds: List<Int?>,
        organisation: Organisation,
        result: ApiResult<OrganisationNeighbourhoodListResponse>
    ) {
        hideProgress()
        // On failure the ids stay on post, so the next setUpWithPost repeats the load.
        when (result) {
            is ApiResult.Success<OrganisationNeighbourhoodListResponse> -> {
                val neighbourhoods = recipientNeighbourhoodIds.mapNotNull { id ->
                    result.data.neighbourhoods.find { it.id == id }
                }
                post.setRecipientNeighbourhoods(neighbourhoods)
                post.recipientNeighbourhoodIds.clear()
                post.isAllOrganisationNeighbourhoods = if (organisation.isFreeBusiness()) {
                    false
                } else {
                    post.recipientNeighbourhoods.containsAll(result.data.neighbourhoods)
                }
                postHeaderBinding.bind(post)
            }
            is ApiResult.Failure.Server -> {
                context?.showAlert("Error getting neighbourhoods. Please check and try again")
                Timber.e("Neighbourhoods request failed. Code: ${result.code}")
            }
            is ApiResult.Failure.Network -> {
                context?.showAlert(result.error)
            }
        }
    }

    /**
     * Keyed by the organisation's slug; the cache's loader chooses the endpoint from
     * post.fromOrganisation's type.
     */
    private fun loadOrganisationUsers(account: Account.Organisation) {
        showProgress("Loading users...")
        subscriptions += businessUsersCache
            .get(account.organisation.slug)
            .applySchedulers()
            .subscribe { result -> loadOrganisationUsersResult(result) }
    }

    /**
     * On success, post.fromOrganisation is replaced with the fetched organisation, and post.user
     * with the user of the same id from that organisation's user list.
     */
    private fun loadOrganisationUsersResult(result: ApiResult<OrganisationResponse>) {
        hideProgress()
        when (result) {
            is ApiResult.Success<OrganisationResponse> -> {
                post.fromOrganisation = result.data.organisation
                val fromOrg = post.fromOrganisation
                post.user = fromOrg.users.first { it.id == post.user.id }
                postHeaderBinding.bind(post)
            }
            is ApiResult.Failure.Server -> {
                context?.showAlert("Error getting users. Please check and try again")
                Timber.e("Organisation request failed. Code: ${result.code}")
            }
            is ApiResult.Failure.Network -> {
                context?.showAlert(result.error)
            }
        }
    }

    /**
     * Both choice callbacks change the poll's list in place and rebind the poll section; removal
     * matches by equality.
     */
    internal fun onAddChoice(pollChoice: PollChoice) {
        post.poll.pollChoices.add(pollChoice)
        postPollBinding.bind(post)
    }

    internal fun onRemoveChoice(pollChoice: PollChoice) {
        post.poll.pollChoices.remove(pollChoice)
        postPollBinding.bind(post)
    }

    /**
     * The send item's title comes from the post type, such as a send or update label.
     */
    override fun onCreateOptionsMenu(menu: android.view.Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_post, menu)
        val postItem = menu.findItem(R.id.post)
        postItem.title = post.newPostType.sendText
    }

    /**
     * Order matters: the keyboard closes, the market check runs, any typed choice is committed,
     * and then validation and sending follow. This market check also counts "buying", unlike the
     * price check in setUpWithPost.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.post -> {
                UiUtils.closeSoftKeyboard(activity as Context?, activity?.currentFocus)
                val isMarket = if (post.category?.id == Category.BUY_SELL_TRADE) {
                    val categoryFlag = post.categoryFlag
                    categoryFlag in listOf("buying", "selling", "free")
                } else {
                    false
                }
                if (isMarketDisabled && isMarket) {
                    navigator.navigate(ViewType.MARKET)
                    return true
                }
                // Text left in the choice field is added as a choice before validation, so it
                // takes part in the poll checks.
                if (pollView != null) {
                    val pollChoiceTextField = view!!.findViewById<EditText>(R.id.poll_choice_text_field)
                    if (!pollChoiceTextField.text.isNullOrBlank()) {
                        val pollChoice = PollChoice().apply {
                            name = pollChoiceTextField.text.toString()
                        }
                        onAddChoice(pollChoice)
                    }
                }
                if (isNewMessageValidateSuccess()) {
                    performPostRequest()
                }
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Picks beyond the cap are cut off. For example, if MAX_IMAGES were 10 with 8 images already
     * chosen and 5 picked, only the first 2 are added and the toast shows.
     */
    override fun onImagesChosen(images: List<ChosenImage>) {
        val remainingImageCount = Post.MAX_IMAGES - post.newImages.size
        if (remainingImageCount >= images.size) {
            post.newImages.addAll(images.map { Image(it) })
        } else {
            post.newImages.addAll(images.subList(0, remainingImageCount)
                    .map { Image(it) })
            Toast.makeText(context, String.format("You can have up to %d images", Post.MAX_IMAGES), Toast.LENGTH_SHORT).show()
        }
        postPicturesBinding.bind(post)
    }

    /**
     * Picker results come back through the activity result, so they are passed to imageHelper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageHelper.onResult(requestCode, resultCode, data)
    }

    override fun onError(reason: String) {}

    /**
     * Matches each image by the full URL that UrlUtils.getUrl builds from it.
     */
    override fun deleteChosenImage(imageUrl: String) {
        val index = post.newImages.indexOfFirst { UrlUtils.getUrl(it.url) == imageUrl }
        post.newImages.removeAt(index)
        postPicturesBinding.bind(post)
    }

    /**
     * Matches by each image's stored url as it is, then replaces that entry with a new Image.
     */
    override fun updateChosenImage(oldImageUrl: String, newImageUrl: String) {
        val index = post.newImages.indexOfFirst { it.url == oldImageUrl }
        post.newImages[index] = Image(newImageUrl)
        postPicturesBinding.bind(post)
    }

    private fun informMessageError(errorView: View) = UiUtils.shakeView(errorView)

    /**
     * Runs every rule for the post type instead of stopping at the first failure. Each failing
     * rule's feedback view shakes, so all problems show at once. The result is true only if no
     * rule failed.
     */
    private fun isNewMessageValidateSuccess(): Boolean {
        var errorFound = false
        post.newPostType.validationRules.forEach { validator ->
            if (validator.isInvalid(post, this)) {
                informMessageError(validator.feedbackView(this))
                errorFound = true
            }
        }
        return !errorFound
    }

    /**
     * Copies the form into post and checks a poll in order: a blank choice (reported by its
     * 1-based position), fewer than two choices, then duplicate names. An alert is handed to the
     * alert screen instead of being sent here. More than one neighbourhood collection needs
     * confirmation before sendPost.
     */
    private fun performPostRequest() {
        post.subject = subject.text.toString()
        post.message = message.text.toString()
        updatePrice()
        post.poll?.let { poll ->
            poll.pollChoices.indexOfFirst { it.name.isBlank() }.apply {
                if (this != -1) {
                    AlertUtils.simpleMessageAlert(
                            activity, "Please fill out choice ${this + 1})")
                    return
                }
            }
            if (poll.pollChoices.size < 2) {
                AlertUtils.simpleMessageAlert(
                        activity,
                        getString(R.string.alert_fill_poll_choice_below_minimum)
                )
                return
            }

            // Duplicates are exact, case-sensitive name matches. For example, "Yes", "No", "Yes"
            // leaves 2 distinct choices against 3, which triggers the uniqueness alert.
            val distinctList = mutableListOf<PollChoice>()
            val existingSet = HashSet<String?>()
            for (item in poll.pollChoices) {
                if (existingSet.add(item.name)) {
                    distinctList.add(item)
                }
            }
            if (distinctList.size != poll.pollChoices.size) {
                AlertUtils.simpleMessageAlert(
                        activity,
                        getString(R.string.alert_fill_poll_choice_unique)
                )
                return
            }
        }
        // Alerts are not sent from this screen; the POST_ALERT screen takes over.
        if (post.isAlert) {
            navigator.navigate(ViewType.POST_ALERT)
            return
        }
        // A null or single collection sends at once. With more than one, only the dialog's Post
        // button sends.
        if (post.neighbourhoodCollections != null && post.neighbourhoodCollections.size > 1) {
            context?.let {
                AlertDialog.Builder(it)
                    .setTitle("Please confirm your post")
                    .setMessage(
                        "You will only be able to edit each message individually, so please make sure you are happy with how your message reads before you proceed."
                    )
                    .setPositiveButton("Post") { dialog, _ ->
                        dialog.dismiss()
                        sendPost()
                    }
                    .setNegativeButton("Cancel") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
            return
        }
        sendPost()
    }

    /**
     * Event updates go to the event's own endpoint by slug, and all other types go to the
     * request's apiPath. Both send the form fields and images as multipart parts. The progress
     * text depends on whether post.id marks an existing post.
     */
    private fun sendPost() {
        val request = PostRequest(post)

        showProgress(if (post.id > 0) "Updating message..." else "Posting message...")
        val observable = if (post.newPostType is NewPostType.Event) {
            apiService.sendEventUpdatePost(
                post.event.slug,
                request.toMultiPartFormData(),
                request.getMultiPartImages()
            )
        } else {
            apiService.sendPost(
                request.apiPath,
                request.toMultiPartFormData(),
                request.getMultiPartImages()
            )
        }

        // Held in subscriptions, so destroying the view drops the result along with its
        // navigation.
        subscriptions += observable
            .applySchedulers()
            .subscribe { result ->
                // A stopped screen can't navigate, so its answer waits for onStart.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) sendPostResult(result) else stoppedSendResult = result
            }
    }

    /**
     * A success first posts MessageSendSuccessEvent, which this fragment also receives to set
     * wasSuccessfulPost. It then reads the response body by type. Server failures log the code and
     * show a generic message, and network failures show a message built from the error.
     */
    private fun sendPostResult(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success<*> -> {
                bus.post(MessageSendSuccessEvent())
                when (val response = result.data) {
                    is MessageListResponse -> {
                        onSendPostSuccess(response.isSuccess, response.message)
                        return
                    }
                    is EventUpdateListResponse -> {
                        onSendPostSuccess(response.isSuccess, response.message)
                        return
                    }
                }
            }
            is ApiResult.Failure.Server -> {
                Timber.e("Posting failed. Code: ${result.code}")
                finishRequest("Sorry something went wrong. Please try again.")
            }
            is ApiResult.Failure.Network -> {
                Timber.e(result.error)
                finishRequest(getErrorMessage(result.error))
            }
        }
    }

    /**
     * A success needs both the success flag and a returned Post. Otherwise the response is shown
     * as an error.
     */
    private fun onSendPostSuccess(isSuccess: Boolean, message: Post?) {
        if (isSuccess && message != null) {
            finishRequest()
        } else {
            finishRequest("Error in post message response")
        }
    }

    @Subscribe
    fun handle(event: MessageSendSuccessEvent) {
        wasSuccessfulPost = true
    }

    /**
     * Brings fromOrganisation in line with the account now active. A user account clears it, and
     * an organisation account sets it. clearAfterAccountChange runs only when the value actually
     * changed. If the post type asks for the stack to be replaced, the draft is saved, the stack
     * returns to its first screen, and the new account's profile or organisation page opens. A new
     * post dialog is then shown on that page with autoRestoreDraft set.
     */
    @Subscribe
    fun handle(event: AccountUpdatedEvent) {
        val newAccount = LoginInfo.getAccount()
        if (newAccount is Account.User) {
            if (post.fromOrganisation != null) {
                post.fromOrganisation = null
                post.newPostType.clearAfterAccountChange()
            }
        } else if (newAccount is Account.Organisation) {
            val newAccount = newAccount.organisation
            if (post.fromOrganisation != newAccount) {
                post.fromOrganisation = newAccount
                post.newPostType.clearAfterAccountChange()
            }
        }
        postHeaderBinding.bind(post)
        if (post.newPostType.replaceNavigationStackAfterAccountChange(newPostSession.session.fromView)) {
            saveDraft()
            navigator.navigateBackToFirst()

            if (newAccount is Account.User) {
                navigator.navigate(ViewType.OWNER_PROFILE, LoginInfo.getUser()?.let { UserDetailFragment.newBundle(it, 0) })
                context?.let { context ->
                NewPostService(context,
                    navigator,
                    bus,
                    newPostSession,
                    isPoll = post.poll != null,
                    isAlert = post.isAlert,
                    autoRestoreDraft = true,
                    fromView = ViewType.OWNER_PROFILE
                ).show()
                }
            } else if (newAccount is Account.Organisation) {
                val slug = newAccount.organisation.slug
                // Publications, organisations and businesses each open their own detail screen.
                // Any other type opens nothing further and shows no dialog.
                val navArgs = when (newAccount.organisation.type) {
                    Organisation.Type.PUBLICATION -> ViewType.PUBLICATION_DETAIL to PublicationDetailFragment.newBundle(slug)
                    Organisation.Type.ORGANISATION -> ViewType.ORGANISATION_DETAIL to OrganisationDetailFragment.newBundle(slug)
                    Organisation.Type.BUSINESS -> ViewType.BUSINESS_DETAIL to BusinessDetailFragment.newBundle(slug)
                    else -> null
                }
                navArgs?.let {
                    navigator.navigate(it.first, it.second)
                    context?.let { context ->
                        NewPostService(context,
                            navigator,
                            bus,
                            newPostSession,
                            isPoll = post.poll != null,
                            isAlert = post.isAlert,
                            autoRestoreDraft = true,
                            fromView = it.first
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Rebinds the header so it reflects the updated dashboard data.
     */
    @Subscribe
    fun handle(event: DashboardUpdatedEvent) {
        postHeaderBinding.bind(post)
    }

    /**
     * Private messages and organisation contacts show a "sent" alert before going back and
     * refreshing the inbox. Leads, alerts, events and feed posts go straight back and refresh the
     * message list. Any other type stays on this screen.
     */
    private fun redirectToRequiredScreen() {
        val newPostType = post.newPostType
        when {
            newPostType is NewPostType.PrivateMessage -> {
                redirectToRequiredScreenShowPrivateMessageSuccessAlert(this)
            }
            newPostType is NewPostType.OrganisationContact -> {
                redirectToRequiredScreenShowPrivateMessageSuccessAlert(this)
            }
            newPostType is NewPostType.LeadsForum -> {
                redirectToRequiredScreenNavigateBackAndRefresh(this)
            }
            newPostType is NewPostType.Alert -> {
                redirectToRequiredScreenNavigateBackAndRefresh(this)
            }
            newPostType is NewPostType.Event -> {
                redirectToRequiredScreenNavigateBackAndRefresh(this)
            }
            newPostType is NewPostType.FeedPost -> {
                redirectToRequiredScreenNavigateBackAndRefresh(this)
            }
        }
    }

    /**
     * Returns to the screen the post was started from, or HOME if none is recorded, then deletes
     * the draft.
     */
    private fun redirectToRequiredScreenNavigateBack(fragment: NewPostFragment) {
        fragment.navigator.navigateBack(fragment.post.fromView ?: ViewType.HOME)
        fragment.deleteDraft()
    }

    private fun redirectToRequiredScreenNavigateBackAndRefresh(fragment: NewPostFragment) {
        redirectToRequiredScreenNavigateBack(fragment)
        fragment.bus.post(MessageListRefreshEvent())
    }

    /**
     * The message names the post type's sendingTo. Going back and refreshing the inbox wait until
     * Continue is tapped.
     */
    private fun redirectToRequiredScreenShowPrivateMessageSuccessAlert(fragment: NewPostFragment) {
        AlertUtils.showAlertMessage(
            fragment.activity,
            String.format("Message sent to %s", fragment.post.newPostType.sendingTo),
            "",
            "Continue") { dialog, _ ->
            dialog.cancel()
            redirectToRequiredScreenNavigateBack(fragment)
            fragment.bus.post(InboxListRefreshEvent())
        }
    }

    /**
     * Shows the upgrade link at once, then loads the organisation's origin neighbourhood and
     * appends its reach. For example, three nearby neighbourhoods with 100, 200 and 300 members
     * plus an origin of 400 append " + 3 nearby neighbourhoods to reach 1000 members". With no
     * nearby list, nothing is appended.
     */
    private fun showFreeBusinessAlert(organisation: Organisation) {
        val priceView = context?.inflate(R.layout.dialog_text_view, null, false) as TextView
        val priceUrl = UrlUtils.getUrl(String.format("/business/%s/upgrade", organisation.slug))
        var htmlText = "<a href=\"${priceUrl}\">Upgrade to a Premium Business</a> to be able to post to ${organisation.originNeighbourhood.name}"
        // Passing this as the URL service makes a tap on the link call openUrl below.
        TextUtils.setText(htmlText, priceView, this)

        context?.let {
            businessAlert = AlertDialog.Builder(it)
                .setTitle("As a free business your posts appears on your business page")
                .setView(priceView)
                .setPositiveButton(R.string.ok, null)
                .show()
        }

        loadPostNeighbourhood(organisation.originNeighbourhood.id) {
            val nearbyNeighbourhoods =
                post.originNeighbourhood.nearbyNeighbourhoods?.let { nearbyNeighbourhoods ->
                    val extraCount = nearbyNeighbourhoods.size
                    val neighbouringMembers = nearbyNeighbourhoods.sumBy { neighbourhood ->
                        neighbourhood.memberCount
                    }
                    String.format(
                        " + %d nearby neighbourhoods to reach %d members",
                        extraCount,
                        post.originNeighbourhood.memberCount + neighbouringMembers
                    )
                }
                    ?: ""
            htmlText = "$htmlText$nearbyNeighbourhoods"
            TextUtils.setText(htmlText, priceView, this)
        }
    }

    /**
     * On success post.originNeighbourhood is replaced and onLoaded runs. On failure an alert shows
     * and onLoaded is not called.
     */
    private fun loadPostNeighbourhood(postOriginNeighbourhoodId: Int, onLoaded: () -> Unit) {
        showProgress("Loading neighbourhoods...")
        subscriptions += neighbourhoodCache
            .get(postOriginNeighbourhoodId)
            .applySchedulers()
            .subscribe { result -> loadPostNeighbourhoodResult(onLoaded, result) }
    }

    private fun loadPostNeighbourhoodResult(
        onLoaded: () -> Unit,
        result: ApiResult<Neighbourhood>
    ) {
        hideProgress()
        when (result) {
            is ApiResult.Success<Neighbourhood> -> {
                post.originNeighbourhood = result.data
                onLoaded()
            }
            is ApiResult.Failure.Server -> {
                context?.showAlert("Error getting neighbourhoods. Please check and try again")
                Timber.e("Neighbourhoods request failed. Code: ${result.code}")
            }
            is ApiResult.Failure.Network -> {
                context?.showAlert(result.error)
            }
        }
    }

    /**
     * Closes the free business alert before following its link.
     */
    override fun openUrl(url: String?, trackingUrl: String) {
        businessAlert.dismiss()
        UrlUtils.openUrl(url, trackingUrl, activity, null, navigator, null)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_new_post_message
    }

    /**
     * A single dialog serves every load and the send. Each show replaces the message, and the
     * first hide dismisses it.
     */
    private fun showProgress(message: String) {
        progressDialog.setMessage(message)
        progressDialog.show()
    }

    private fun hideProgress() {
        progressDialog.dismiss()
    }

    /**
     * Used for failures: hides progress, shows the message and stays on the form.
     */
    private fun finishRequest(failureMessage: String) {
        hideProgress()
        AlertUtils.simpleMessageAlert(activity, failureMessage)
    }

    /**
     * Used for success: hides progress and leaves through redirectToRequiredScreen.
     */
    private fun finishRequest() {
        hideProgress()
        redirectToRequiredScreen()
    }

    /**
     * Saves the draft before the back press is handled, and returns false.
     */
    override fun onBackPressed(): Boolean {
        saveDraft()
        return false
    }


    override fun handleOnStop() {
        saveDraft()
    }

    /**
     * Only a post that is already a draft, with drafts enabled, has a stored draft to remove.
     */
    private fun deleteDraft() {
        if (!post.draftDisabled) {
            if (post.isDraft) {
                DraftUtils.deleteDraft(getDraftType(post))
            }
        }
    }

    override fun imageLayoutChanged() {
    }

    /**
     * While the price group shows, free stores "0", negotiable stores "", and set price stores the
     * field's text. A hidden group stores null, which keeps "no price applies" apart from
     * negotiable.
     */
    private fun updatePrice() {
        val price: String? =
            if (priceGroup.visibility != View.GONE) {
                when (priceGroup.checkedRadioButtonId) {
                    R.id.free_radio_button -> "0"
                    R.id.negotiable_radio_button -> ""
                    R.id.set_price_radio_button -> this.price.text.toString()
                    else -> throw IllegalStateException("Radio button option not supported")
                }
            } else {
                null
            }
        post.price = price
    }

    /**
     * Skips if post was never set. It copies the form into post, then stores a draft only for a
     * new post (id 0) with drafts enabled that is already a draft or has a subject, message, poll
     * choice or image. For example, an untouched new post is not saved.
     */
    private fun saveDraft() {
        if (!this::post.isInitialized) return
        post.message = message.text.toString()
        post.subject = subject.text.toString()
        updatePrice()
        if (!post.draftDisabled && post.id == 0) {
            if (post.isDraft ||
                post.subject.isNullOrEmpty().not() ||
                post.message.isNullOrEmpty().not() ||
                post.poll?.pollChoices.isNullOrEmpty().not() ||
                post.newImages.isNotEmpty()
            ) {
                Timber.d("post.subject${post.subject}")
                DraftUtils.addDraft(
                    post,
                    getDraftType(post)
                )
            }
        }
    }

    /**
     * Drafts are grouped by the type that DraftUtils derives from the post.
     */
    private fun getDraftType(post: Post): DraftType = DraftUtils.getDraftTypeCompat(post)
}
