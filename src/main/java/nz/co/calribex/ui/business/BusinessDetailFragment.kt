/*
 * Shows one business organisation's profile as a tabbed recycler screen with cover and contact
 * headers. The arguments carry either a serialized Organisation or only its slug; until a complete
 * organisation is held, a BusinessRequest by slug is built and its result is stored through
 * setParentData. bindParentData then fills the headers, tabs, FAB and posting views from the
 * shared business field. When the logged-in account is this organisation and the Updates tab is
 * selected, a filter/sort header and a new-post banner are inserted into the header list, and the
 * FAB opens a sheet of post types. Follow and recommend actions run requests through spiceManager,
 * post BusinessUpdatedEvent with the old and new organisation, replace business and rebind.
 */
package nz.co.calribex.ui.business

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.melnykov.fab.FloatingActionButton
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlin.reflect.KFunction

import nz.co.calribex.R
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.model.Organisation
import nz.co.calribex.services.business.BusinessRecommendRequest
import nz.co.calribex.services.business.BusinessRecommendResponse
import nz.co.calribex.services.business.BusinessRequest
import nz.co.calribex.services.organisation.OrganisationFollowRequest
import nz.co.calribex.services.organisation.OrganisationFollowResponse
import nz.co.calribex.services.organisation.OrganisationResponse
import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.ui.common.CoverHeaderBinder
import nz.co.calribex.ui.common.FabDisplayable
import nz.co.calribex.ui.common.FabSheetHelper
import nz.co.calribex.ui.common.PeekBackHandler
import nz.co.calribex.ui.common.SelfLoadableTabRecyclerFragment
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.map
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.home.HomeRefinePopupMenu
import nz.co.calribex.ui.home.SortPopupMenu
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.ui.message.MessageUpdateListener
import nz.co.calribex.ui.message.PostFilter
import nz.co.calribex.ui.more.WebViewFragment
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel
import nz.co.calribex.ui.multiple_accounts.BusinessHeaderViewBinder
import nz.co.calribex.ui.organisation.OrganisationContactViewBinder
import nz.co.calribex.ui.organisation.OrganisationDetailAboutTabDelegate
import nz.co.calribex.ui.organisation.OrganisationDetailUsersTabDelegate
import nz.co.calribex.ui.organisation.share
import nz.co.calribex.ui.post.NewPostService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.ui.post.NewPostViewBinder
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.dpToPixel
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.orTrue
import nz.co.calribex.util.setMargin
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.ActionView
import nz.co.calribex.view.AvatarModel

import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

/**
 * Shows profile of an organisation (business)
 */
@ScreenName("Business Detail Screen")
class BusinessDetailFragment : SelfLoadableTabRecyclerFragment<Organisation>(),
        TitleProvider, BusinessRecommendDialog.Callback, FabDisplayable, PeekBackHandler {

    /**
     * Injected in onAttach; this delegate is first in the array createTabDelegates returns,
     * matching UPDATES = 0.
     */
    @Inject
    lateinit var businessDetailUpdatesTabDelegate: BusinessDetailUpdatesTabDelegate

    @Inject
    lateinit var organisationDetailAboutTabDelegate: OrganisationDetailAboutTabDelegate

    @Inject
    lateinit var organisationDetailUsersTabDelegate: OrganisationDetailUsersTabDelegate

    @Inject
    lateinit var businessDetailRecommendationsTabDelegate: BusinessDetailRecommendationsTabDelegate

    @Inject
    lateinit var businessDetailAdvertisementTabDelegate: BusinessDetailAdvertisementTabDelegate

    /**
     * Registered on the bus only between onStart and onStop.
     */
    @Inject
    lateinit var messageUpdateListener: MessageUpdateListener

    @Inject
    lateinit var bus: Bus

    /**
     * Set once in onCreate and used as the key of every parent-data request.
     */
    private lateinit var businessSlug: String
    /**
     * Null until an argument object or a loaded response supplies it; replaced again after a
     * successful follow or recommend.
     */
    private var business: Organisation? = null
    private lateinit var coverHeaderBinding: ViewBinding<Pair<Organisation?, Boolean>>
    private lateinit var contactHeaderBinding: ViewBinding<Organisation?>
    /**
     * Created lazily by initCategoryHeader the first time the owner views the Updates tab; null
     * until then.
     */
    private var businessCategoryHeaderBinding: ViewBinding<BusinessAccountPostModel>? = null
    /**
     * Created lazily by initPostingView under the same condition as the category header.
     */
    private var businessNewPostView: View? = null

    @Inject
    lateinit var newPostSession: NewPostSession
    /**
     * Cleared in onStop; clear() unsubscribes the members but leaves the composite usable for
     * later additions.
     */
    val subscriptions = CompositeSubscription()

    /**
     * The array order fixes the tab order, so the companion index constants must follow it.
     */
    override fun createTabDelegates(): Array<TabDelegate<*, Organisation>> =
            arrayOf(
                    businessDetailUpdatesTabDelegate,
                    organisationDetailAboutTabDelegate,
                    organisationDetailUsersTabDelegate,
                    businessDetailRecommendationsTabDelegate,
                    businessDetailAdvertisementTabDelegate
            )

    /**
     * Builds a new ActionView on every read, only when business is loaded, owned by the current
     * account and the Updates tab is selected; otherwise it yields null.
     */
    private val fabSheetView: View?
        get() {
            if (business != null && isMyBusiness && tabIndex == UPDATES) {
                val view = ActionView(context)
                view.addMenuRes(R.menu.menu_new_post, UiUtils.getColor(context, R.attr.colorPrimary))
                // Each menu id opens NewPostService from the business detail view, with isEvent or
                // isPoll set for events and polls.
                view.setOnActionItemClickListener({ item ->
                    fun onActionItemClick(item: ActionView.ActionItem) {
                        when (item.id) {
                            R.id.menu_new_post -> NewPostService(requireContext(), navigator, bus, newPostSession, fromView = ViewType.BUSINESS_DETAIL).show()
                            R.id.menu_new_event -> NewPostService(requireContext(), navigator, bus, newPostSession, isEvent = true, fromView = ViewType.BUSINESS_DETAIL).show()
                            R.id.menu_new_listing -> NewPostService(requireContext(), navigator, bus, newPostSession, fromView = ViewType.BUSINESS_DETAIL).show()
                            R.id.menu_new_poll -> NewPostService(requireContext(), navigator, bus, newPostSession, isPoll = true, fromView = ViewType.BUSINESS_DETAIL).show()
                        }
                        // Runs after any tapped item, matched or not, so the sheet always closes.
                        fabSheetHelper.showFabSheet(false, false)
                    }

                    onActionItemClick(item)
                })
                return view
            }
            return null
        }

    private lateinit var fabSheetHelper: FabSheetHelper

    /**
     * Turns the (business, isUnverified) pair from bindHeader into the cover model; with an empty
     * category list getOrNull(0) gives null, so the description falls back to
     * preferredDisplayAddress.
     */
    val headerMapper: (Pair<Organisation?, Boolean>) -> CoverHeaderBinder.Model = { (first, second) ->

            val isUnverified = second

            CoverHeaderBinder.Model(
                    title = first?.name,
                    coverImageUrl = first?.coverImageUrl,
                    avatar = AvatarModel.Url(first?.logoImageUrl, R.drawable.ic_business),
                    description = first?.category?.getOrNull(0)?.name
                            ?: first?.preferredDisplayAddress,
                    primaryButtonText = getPrimaryButtonText(first, isUnverified),
                    primaryButtonOnClick = getPrimaryButtonOnClick() as () -> Unit,
                    secondaryButtonText = getSecondaryButtonText(first, isUnverified),
                    secondaryButtonOnClick = getSecondaryButtonOnClick() as () -> Unit,
                    rating = first?.rating,
                    isFeatured = first?.isFeatured.orFalse()
            )
        }

    /**
     * Chosen each time the header mapper runs, so ownership is checked at bind time: owners get
     * edit, others follow.
     */
    private fun getSecondaryButtonOnClick(): KFunction<Unit> = if (isMyBusiness) ::onEditBusinessClick else ::onFollowClick

    /**
     * Owners open the dashboard; everyone else opens a message addressed to the business.
     */
    private fun getPrimaryButtonOnClick(): KFunction<Unit> =
            if (isMyBusiness) ::onDashboardClick else ::onContactClick


    /**
     * Returns null for unverified users, a null business, or a non-owner when access is
     * restricted; a verified non-owner who already follows gets lbl_unfollow.
     */
    private fun getSecondaryButtonText(business: Organisation?, isUnverified: Boolean): String? {
        val safeBusiness = if (isUnverified) null else business

        safeBusiness?.let {
            if (isMyBusiness) {
                return "Edit Business"
            } else if (!it.hasRestrictedAccess) {
                return getString(if (it.isFollowing()) R.string.lbl_unfollow else R.string.lbl_follow)
            }
        }

        return null
    }


    /**
     * Same gating as the secondary text: "Dashboard" for the owner, "Message" for an unrestricted
     * non-owner, otherwise null.
     */
    private fun getPrimaryButtonText(business: Organisation?, isUnverified: Boolean): String? {
        val safeBusiness = if (isUnverified) null else business

        safeBusiness?.let {
            if (isMyBusiness) {
                return "Dashboard"
            } else if (!it.hasRestrictedAccess) {
                return "Message"
            }
        }

        return null
    }

    /**
     * Starts with every PostFilter selected and REPLIED_AT sort; each state change rebinds the
     * category header, and every change but the initial one triggers a refresh.
     */
    val postSortFilterStore = Store(BusinessAccountPostModel(PostFilter.values().asList(), PostSort.REPLIED_AT)) { model, isInit ->
        businessCategoryHeaderBinding?.bind(model)

        if (!isInit) {
            onSystemTriggeredRefresh()
        }
    }

    /**
     * Injection runs before super.onAttach, so the injected members exist before any later
     * lifecycle call uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()

        // A serialized organisation takes precedence; its slug is used when present, else the slug
        // argument, and with neither onCreate throws.
        business = arguments.getSerializable("selected.org") as? Organisation
        businessSlug = business?.slug
                ?: this.arguments?.getString("selected.org.slug")
                        ?: throw IllegalStateException("KEY_SELECTED_ORGANISATION or KEY_SELECTED_ORGANISATION_SLUG must be set")
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop so the listener never stays registered while the
        // fragment is stopped.
        bus.register(messageUpdateListener)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(messageUpdateListener)
        subscriptions.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // fabSheetHelper is created in onAddHeaders, so this relies on headers having been added
        // before the view is torn down.
        fabSheetHelper.onDestroyView()
    }

    /**
     * Failure shows an alert and reports to the base class; success passes the loaded organisation
     * on to it.
     */
    override fun createParentDataRequestListener(): RequestListener<*> {
        return object : RequestListener<OrganisationResponse> {
            override fun onRequestFailure(spiceException: SpiceException) {
                AlertUtils.logAndShowAlert("Something went wrong getting this business.", spiceException, context)
                onParentDataRequestFailure()
            }

            override fun onRequestSuccess(organisationResponse: OrganisationResponse) {
                onParentDataRequestSuccess(organisationResponse.organisation)
            }
        }
    }

    override fun createParentDataRequest(): BusinessRequest {
        return BusinessRequest(businessSlug)
    }

    override fun setParentData(organisation: Organisation) {
        this.business = organisation
    }

    /**
     * Returns business only when isIncomplete is explicitly false; a null business or null flag
     * counts as incomplete through orTrue, e.g. null → true → !true = false → null.
     */
    override fun getParentData(): Organisation? {
        // Business is fully loaded
        return if (!business?.isIncomplete.orTrue()) business else null
    }

    /**
     * The options menu is rebuilt last because whether the recommend item shows depends on the
     * loaded business's ownership.
     */
    override fun bindParentData() {
        bindHeader()
        bindTabs()
        onFabChanged()
        bindPostingViews()
        activity?.invalidateOptionsMenu()
    }

    /**
     * The toolbar colours are inverted whenever the user is not verified.
     */
    override fun isToolbarColorInverted() = !LoginInfo.isVerified()

    /**
     * Builds a fresh fabSheetView on each call, so the result follows the current tab and
     * ownership.
     */
    override fun isFabDisplayed(fab: FloatingActionButton): Boolean = fabSheetHelper.isFabDisplayed(fab, fabSheetView)

    /**
     * Opens the sheet and tracks the tap with "fab" as the source; the banner path tracks
     * "banner".
     */
    override fun onFabClicked() {
        fabSheetHelper.showFabSheet(true, true)
        trackingService.trackEvent("new_post_tapped", "fab")
    }

    override fun onFabDetached() {
        fabSheetHelper.onFabDetached()
    }

    /**
     * Back is intercepted only while the sheet is showing, and onBackPressed then lets the helper
     * close it.
     */
    override fun canGoBack(): Boolean = fabSheetHelper.isSheetVisible

    override fun onBackPressed(): Boolean = fabSheetHelper.onBackPressed()

    /**
     * Called by the base class to add headers; the helper must be built first because
     * bindParentData below reaches onFabChanged and the FAB sheet.
     */
    override fun onAddHeaders() {
        val activity = activity as MainActivity

        // Sets up the fab sheet helper
        fabSheetHelper = FabSheetHelper(recyclerView, activity.shadowContainer, activity.shadow)

        // Binds the cover header
        coverHeaderBinding = CoverHeaderBinder().map(headerMapper).toBinding(recyclerView)
        addHeaderView(coverHeaderBinding.view)

        // The contact header is bound to the same nullable business as the cover header in
        // bindHeader.
        contactHeaderBinding = OrganisationContactViewBinder(requireActivity()).toBinding(recyclerView)
        addHeaderView(contactHeaderBinding.view)

        // Binds whatever business is already known, possibly the argument object, before any
        // request completes.
        bindParentData()
    }

    @Subscribe
    fun handle(event: MessageListRefreshEvent) {
        // A message-list refresh reloads the screen's data.
        onSystemTriggeredRefresh()
    }

    @Subscribe
    fun handle(event: AccountUpdatedEvent) {
        // An account change can change ownership, so posting views and the options menu are
        // recomputed.
        bindPostingViews()
        activity?.invalidateOptionsMenu()
    }

    private fun bindHeader() {
        // The second element is the unverified flag that makes the button text functions return
        // null.
        coverHeaderBinding.bind(business to !LoginInfo.isVerified())
        contactHeaderBinding.bind(business)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Recommend is offered only to verified users who do not own this business; share is
        // always offered.
        if (LoginInfo.isVerified() && !isMyBusiness) {
            inflater.inflate(R.menu.menu_recommend, menu)
        }
        inflater.inflate(R.menu.menu_share, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_recommend -> {
                onRecommendClick()
                return true
            }
            R.id.menu_share -> {
                onShareClick()
                return true
            }
        }
        return false
    }

    override fun onTabSelected(tabIndex: Int) {
        super.onTabSelected(tabIndex)
        // Changing tab re-evaluates the FAB and the owner-only posting views.
        onFabChanged()
        bindPostingViews()
    }

    private fun bindPostingViews() {
        // Once created, the two views stay in the header list and are only toggled between VISIBLE
        // and GONE.
        val shouldShowHeaderAndNewPostView = isMyBusiness && tabIndex == UPDATES

        if (shouldShowHeaderAndNewPostView) {
            initCategoryHeader()
            initPostingView()
        }

        businessCategoryHeaderBinding?.view?.setVisibility(if (shouldShowHeaderAndNewPostView) View.VISIBLE else View.GONE)
        businessNewPostView?.setVisibility(if (shouldShowHeaderAndNewPostView) View.VISIBLE else View.GONE)
    }

    private fun initCategoryHeader() {
        // Runs once; if the fragment has no context it returns without creating anything, and the
        // next bindPostingViews tries again.
        if (businessCategoryHeaderBinding == null) {
            val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val context = context ?: return

            val container = FrameLayout(context)
            container.layoutParams = lp

            // The binder receives the popup functions as callbacks for its filter and sort
            // controls.
            val binding = BusinessHeaderViewBinder(::showFilterPopup, ::showSortPopup).toBinding(container)
            binding.view.setMargin(top = dpToPixel(context, 2f))
            container.addView(binding.view)
            // The view is added at header position 3, and then an identity dispatch re-emits the
            // current store state so the store callback binds the new header.
            businessCategoryHeaderBinding = binding

            // Position of the category header in the header list
            addHeaderViewAt(container, 3)

            // Ensure the header displays
            postSortFilterStore.dispatch { it }
        }
    }

    private fun initPostingView() {
        // Bound to the account read at creation; later calls find the view set and leave it
        // unchanged.
        if (businessNewPostView == null) {
            val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val context = context ?: return

            val container = FrameLayout(context)
            container.layoutParams = lp
            // A banner tap opens the same post-type sheet as the FAB.
            val binder = NewPostViewBinder({
                fabSheetHelper.showFabSheet(true, true)
                trackingService.trackEvent("new_post_tapped", "banner")
            }, "Post to your business")

            val view = binder.toBinding(container)
            val account = LoginInfo.getAccount()
            view.bind(account)

            businessNewPostView = view.view

            container.addView(view.view)

            // Position of the new post view in the header list
            addHeaderViewAt(container, 4)
        }
    }

    /**
     * Builds the popup model from the store's current filters, with nearby and neighbourhood
     * options off.
     */
    private val Store<BusinessAccountPostModel>.popupMenuModel: HomeRefinePopupMenu.Model
        get() = HomeRefinePopupMenu.Model(
                filters = state.filters,
                isNearby = false,
                showNeighbourhood = false
        )

    /**
     * Each PostFilter tap toggles membership: with filters [A, B], tapping A gives [B], and
     * tapping it again gives [B, A]; the popup stays open and receives the new model through the
     * BehaviorSubject.
     */
    private fun showFilterPopup(view: View) {
        val popupMenuModel = BehaviorSubject.create(postSortFilterStore.popupMenuModel)
        HomeRefinePopupMenu(view, popupMenuModel) { item, _ ->
            val tag = item.tag

            if (tag is PostFilter) {

                postSortFilterStore.dispatch { state ->
                    if (tag in state.filters) {
                        state.copy(filters = state.filters.toMutableList().apply { remove(tag) }.toList())
                    } else {
                        state.copy(filters = state.filters.toMutableList().apply { add(tag) }.toList())
                    }
                }

                popupMenuModel.onNext(postSortFilterStore.popupMenuModel)
            }

        }.show()
    }

    private fun showSortPopup(view: View) {
        // Picking a sort dispatches it, which refreshes through the store callback, then closes
        // the popup.
        val popupMenu = SortPopupMenu(view, postSortFilterStore.state.sort) { item, popupMenu ->

            postSortFilterStore.dispatch {
                it.copy(sort = item.tag as PostSort)
            }

            popupMenu.dismiss()
        }

        popupMenu.show()
    }

    private fun onRecommendClick() {
        val business = business ?: return
        fragmentManager?.let {
            val dialog = BusinessRecommendDialog()
            // Requires a loaded business; the tap is ignored until it is set.
            dialog.business = business
            // Targeting this fragment lets the dialog report back through the Callback's
            // onRecommended.
            dialog.setTargetFragment(this, 0)
            dialog.show(it, "BusinessRecommendDialog")
        }
    }

    /**
     * Opens a new message addressed to this business; nothing happens without a business or
     * context.
     */
    private fun onContactClick() {
        business?.let {
            context?.let {
                NewPostService(it, navigator, bus, newPostSession, toOrganisation = business, fromView = ViewType.BUSINESS_DETAIL).show()
            }
        }
    }

    /**
     * Sharing needs both a context and a loaded business.
     */
    private fun onShareClick() {
        context?.let { context ->
            business?.let {
                it.share(context)
            }
        }
    }

    /**
     * Opens the dashboard web page at a path built from the business slug.
     */
    private fun onDashboardClick() {
        WebViewFragment.navigate(navigator, "/business/${business!!.slug}/dashboard")
    }

    private fun onEditBusinessClick() {
        // Navigates to the business edit menu keyed by the slug.
        navigator.navigate(ViewType.BUSINESS_EDIT_MENU, BusinessMenuFragment.newBundle(business!!.slug))
    }

    /**
     * Asks for confirmation first; the dialog text and button follow the current follow state.
     */
    private fun onFollowClick() {
        business?.let { business ->
            context?.let { context ->
                val builder = AlertDialog.Builder(context)
                builder.setMessage((if (business.isFollowing()) "Un-follow " else "Follow ") + business.name + "?")
                builder.setPositiveButton(if (business.isFollowing()) "Un-follow" else "Follow") { _, _ ->
                    progressDisplay.showProgress(true)
                    // The flag is the inverse of the current state, so a followed business is sent
                    // false (un-follow).
                    val request = OrganisationFollowRequest(!business.isFollowing(), business.slug)

                    spiceManager.execute(request, request.createCacheKey(), -1L, object : RequestListener<OrganisationFollowResponse> {

                        override fun onRequestFailure(spiceException: SpiceException) {
                            progressDisplay.showProgress(false)
                            AlertUtils.logAndShowAlert("Sorry something went wrong following this publication. Please try again.", spiceException, activity)
                        }

                        override fun onRequestSuccess(organisationFollowResponse: OrganisationFollowResponse) {
                            progressDisplay.showProgress(false)

                            // When isSuccess is false the progress indicator is hidden and the
                            // header keeps its old state.
                            if (organisationFollowResponse.isSuccess) {
                                bus.post(BusinessUpdatedEvent(business, organisationFollowResponse.organisation))

                                // The returned organisation replaces the old one so the rebound
                                // header shows the new follow state.
                                this@BusinessDetailFragment.business = organisationFollowResponse.organisation
                                bindHeader()
                            }
                        }
                    })
                }

                builder.setNegativeButton("Cancel", null)
                builder.show()
            }
        }
    }

    /**
     * Falls back to the generic business menu title until a business is known.
     */
    override fun getTitle() = business?.name ?: getString(R.string.menu_business)

    /**
     * The business argument comes from the dialog, which was given this fragment's business in
     * onRecommendClick.
     */
    override fun onRecommended(rating: Float, comment: String, business: Organisation) {
        val request = BusinessRecommendRequest(business.id, comment, rating)
        spiceManager.execute(request, request.createCacheKey(), -1L, object : RequestListener<BusinessRecommendResponse> {
            override fun onRequestFailure(spiceException: SpiceException) {
                AlertUtils.logAndShowAlert("Sorry something went wrong recommending this business. Please try again.", spiceException, activity)
            }

            override fun onRequestSuccess(businessRecommendResponse: BusinessRecommendResponse) {
                if (businessRecommendResponse.isSuccess) {
                    // Listeners receive the old and the updated organisation together.
                    bus.post(BusinessUpdatedEvent(this@BusinessDetailFragment.business, businessRecommendResponse.business))

                    this@BusinessDetailFragment.business = businessRecommendResponse.business
                    // Tabs are rebound from the updated organisation, then the first tab is
                    // selected, data refreshed and the header rebound.
                    bindTabs()

                    // Selects the first tab
                    selectTab(UPDATES)

                    onSystemTriggeredRefresh()
                    bindHeader()
                }
            }
        })
    }

    /**
     * True only when the logged-in account is an organisation account with the same id as
     * business; false for any other account type or a null business.
     */
    private val isMyBusiness: Boolean
        get() {
            val account = LoginInfo.getAccount()

            return (account as? Account.Organisation)?.let { it.id == business?.id }.orFalse()
        }

    override fun fabIcon() = R.drawable.ic_add


    companion object {
        /**
         * Tab indices matching the order in createTabDelegates; only UPDATES is read in this
         * class.
         */
        const val ABOUT = 1
        const val OFFICIAL = 2
        const val RECOMMENDATIONS = 3
        const val UPDATES = 0

        @JvmStatic
        fun newBundle(organisation: Organisation): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("selected.org", organisation)
            return bundle
        }

        @JvmStatic
        fun newBundle(slug: String): Bundle {
            val bundle = Bundle()
            bundle.putString("selected.org.slug", slug)
            return bundle
        }
    }
}
