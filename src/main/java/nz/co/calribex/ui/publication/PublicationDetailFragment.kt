/*
 * Shows one publication, held as an Organisation, as a cover header above three tabs: updates,
 * about and editions, each run by an injected tab delegate. onCreate reads either a full
 * Organisation or just a slug from the arguments. The base class loads the publication with
 * PublicationRequest, stores it through setParentData and then calls bindParentData, which rebinds
 * the header, tabs, FAB and posting views. When the signed-in account is this organisation and the
 * updates tab is open, a filter/sort header, a "new post" banner and a FAB action sheet appear,
 * and postFilterStore's state drives refreshes of the list.
 */
package nz.co.calribex.ui.publication

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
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

import nz.co.calribex.R
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.model.Organisation
import nz.co.calribex.services.organisation.OrganisationFollowRequest
import nz.co.calribex.services.organisation.OrganisationFollowResponse
import nz.co.calribex.services.organisation.OrganisationResponse
import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.services.publication.PublicationRequest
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
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel
import nz.co.calribex.ui.multiple_accounts.BusinessHeaderViewBinder
import nz.co.calribex.ui.organisation.OrganisationDetailAboutTabDelegate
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
 * Back presses are routed to the FAB sheet through canGoBack and onBackPressed, so a visible sheet
 * closes before the screen does.
 */
@ScreenName("Publication Detail Screen")
class PublicationDetailFragment : SelfLoadableTabRecyclerFragment<Organisation>(), TitleProvider, FabDisplayable, PeekBackHandler {
    /**
     * createTabDelegates returns this delegate first, so the updates tab is index 0, which matches
     * UPDATES.
     */
    @Inject
    lateinit var publicationDetailUpdatesTabDelegate: PublicationDetailUpdatesTabDelegate

    @Inject
    lateinit var organisationDetailAboutTabDelegate: OrganisationDetailAboutTabDelegate

    @Inject
    lateinit var publicationDetailEditionTabDelegate: PublicationDetailEditionTabDelegate

    /**
     * Used to post PublicationUpdatedEvent after a follow change, and passed to every
     * NewPostService this screen opens.
     */
    @Inject
    lateinit var bus: Bus

    /**
     * Registered on the bus only between onStart and onStop.
     */
    @Inject
    lateinit var messageUpdateListener: MessageUpdateListener

    @Inject
    lateinit var newPostSession: NewPostSession

    /**
     * Null until the arguments hold an Organisation or the request succeeds; a successful follow
     * request replaces it with the returned organisation.
     */
    private var publication: Organisation? = null
    /**
     * Starts with every PostFilter selected and REPLIED_AT sort. Each change rebinds the sort
     * header if it exists, and a change the store marks as not silent also reloads the list.
     */
    var postFilterStore = Store(BusinessAccountPostModel(PostFilter.values().asList(),
        PostSort.REPLIED_AT), listener = { postState, silent ->
        postSortHeaderBinding?.bind(postState)
        if (!silent) {
            onSystemTriggeredRefresh()
        }
    })
    /**
     * Created in onAddHeaders; as a lateinit, any FAB, back or sheet call made before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fabSheetHelper: FabSheetHelper
    /**
     * The pair holds the publication, which may be null, and whether the current user is
     * unverified.
     */
    private lateinit var coverHeaderBinding: ViewBinding<Pair<Organisation?, Boolean>>
    /**
     * Set once in onCreate and used only to build PublicationRequest.
     */
    private lateinit var slug: String
    /**
     * Cleared in onStop; clear unsubscribes its members but, unlike unsubscribe, lets new ones be
     * added later.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Stays null until initFilterHeader first runs with a context, so that header is built at most
     * once.
     */
    private var postSortHeaderBinding: ViewBinding<BusinessAccountPostModel>? = null
    private var newPostView: View? = null
    /**
     * Header buttons show only when the user is verified, hasRestrictedAccess is explicitly false
     * (orTrue makes null count as restricted) and this is not the user's own publication. Example:
     * a verified user viewing another organisation they follow, with hasRestrictedAccess false,
     * sees "Message" and the unfollow label. The description is the first category's name, or
     * "Publication" when there is none.
     */
    val headerMapping: (Pair<Organisation?, Boolean>) -> CoverHeaderBinder.Model = { (category, userUnverified) ->
        val msgText = category?.let { "Message" }
        val followText = category?.let { getString(if (category.isFollowing()) R.string.lbl_unfollow else R.string.lbl_follow) }
        CoverHeaderBinder.Model(
            title = category?.name,
            coverImageUrl = category?.getCoverImageUrl(),
            avatar = AvatarModel.Url(category?.getLogoImageUrl(), R.drawable.ic_business),
            description = category?.category?.getOrNull(0)?.name ?: "Publication",
            primaryButtonText = if (!userUnverified && !category?.hasRestrictedAccess.orTrue() && !isMyPublication()) msgText else null,
            primaryButtonOnClick = this::onContactClick,
            secondaryButtonText = if (!userUnverified && !category?.hasRestrictedAccess.orTrue() && !isMyPublication()) followText else null,
            secondaryButtonOnClick = this::onFollowClick
        )
    }

    /**
     * False when the account is not an Organisation; otherwise it is true only when the ids match,
     * so a null publication gives false unless the account id is also null.
     */
    private fun isMyPublication(): Boolean {
        val account = LoginInfo.getAccount() as? Account.Organisation
        return account?.let { it.id == publication?.id }.orFalse()
    }

    // Action sheet for creating posts, only shown on the updates tab of the user's own publication
    private val fabSheetView: View?
        get() {
            // Each read builds a fresh ActionView with new listeners; it returns null while the
            // publication is unknown, owned by another account or off the updates tab.
            if (publication != null && isMyPublication() && tabIndex == UPDATES) {
                val view = ActionView(context)
                view.addMenuRes(R.menu.menu_new_post, UiUtils.getColor(context, R.attr.colorPrimary))
                // Every branch opens NewPostService with PUBLICATION_DETAIL as its source. The
                // event and poll items set isEvent or isPoll, the two numeric ids open the plain
                // flow, and any other id opens nothing.
                view.setOnActionItemClickListener { item ->
                    when (item.id) {
                        2131296929 -> NewPostService(
                            context!!,
                            navigator,
                            bus,
                            newPostSession,
                            fromView = ViewType.PUBLICATION_DETAIL
                        ).show()
                        R.id.menu_new_event -> NewPostService(
                            context!!,
                            navigator,
                            bus,
                            newPostSession,
                            isEvent = true,
                            fromView = ViewType.PUBLICATION_DETAIL
                        ).show()
                        2131296932 -> NewPostService(
                            context!!,
                            navigator,
                            bus,
                            newPostSession,
                            fromView = ViewType.PUBLICATION_DETAIL
                        ).show()
                        R.id.menu_new_poll -> NewPostService(
                            context!!,
                            navigator,
                            bus,
                            newPostSession,
                            isPoll = true,
                            fromView = ViewType.PUBLICATION_DETAIL
                        ).show()
                    }
                    // Runs after any item, matched or not, with false, false, the opposite of the
                    // true, true used to open the sheet.
                    fabSheetHelper.showFabSheet(false, false)
                }
                return view
            }
            return null
        }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the @Inject fields are set by the time the
        // base class's attach code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws when no arguments were given. The slug comes from the passed
        // Organisation if there is one, else from the slug key; if both are missing, onCreate
        // throws IllegalStateException.
        publication = arguments!!.getSerializable("selected.org") as? Organisation
        slug = publication?.slug
            ?: arguments!!.getString("selected.org.slug")
                ?: throw IllegalStateException("KEY_SELECTED_ORGANISATION or KEY_SELECTED_ORGANISATION_SLUG must be set")
    }

    override fun onStart() {
        super.onStart()
        bus.register(messageUpdateListener)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(messageUpdateListener)
        // Runs after unregistering, so no Rx subscription started by this screen outlives its
        // stopped state.
        subscriptions.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is released with the view because it holds the RecyclerView passed to it in
        // onAddHeaders.
        fabSheetHelper.onDestroyView()
    }

    /**
     * The array order sets each tab's index; UPDATES assumes the updates delegate stays first.
     */
    override fun createTabDelegates(): Array<TabDelegate<*, Organisation>> = arrayOf(
        publicationDetailUpdatesTabDelegate,
        organisationDetailAboutTabDelegate,
        publicationDetailEditionTabDelegate
    )

    /**
     * Failure shows an alert before telling the base class; success passes only
     * response.organisation on.
     */
    override fun createParentDataRequestListener(): RequestListener<*>? {
        return object : RequestListener<OrganisationResponse> {
            override fun onRequestFailure(spiceException: SpiceException) {
                AlertUtils.logAndShowAlert(
                    "Something went wrong getting this publication.",
                    spiceException,
                    context
                )
                onParentDataRequestFailure()
            }

            override fun onRequestSuccess(response: OrganisationResponse) {
                onParentDataRequestSuccess(response.organisation)
            }
        }
    }

    override fun createParentDataRequest(): PublicationRequest {
        // Only the slug goes to the request, so a passed-in Organisation never supplies more than
        // its slug to the load.
        return PublicationRequest(slug)
    }

    override fun setParentData(organisation: Organisation) {
        publication = organisation
    }

    /**
     * Every view derived from the publication is refreshed here; invalidateOptionsMenu asks the
     * activity to rebuild the share menu.
     */
    override fun bindParentData() {
        bindHeader()
        bindTabs()
        onFabChanged()
        bindPostingViews()

        activity?.invalidateOptionsMenu()
    }

    override fun getParentData(): Organisation? {
        // Incomplete publications are not treated as loaded parent data
        return if (publication?.isIncomplete == false) {
            publication
        } else {
            null
        }
    }


    /**
     * Unverified users get the inverted toolbar colour, matching the header, which hides its
     * buttons for them.
     */
    override fun isToolbarColorInverted(): Boolean = !LoginInfo.isVerified()

    companion object {
        /**
         * Create a bundle for showing the publication detail fragment for a given organisation.
         *
         * @param organisation The organisation for this fragment.
         */
        @JvmStatic
        fun newBundle(organisation: Organisation): Bundle {
            val bundle = Bundle()
            // Read back in onCreate under the same key, with a safe cast to Organisation.
            bundle.putSerializable("selected.org", organisation)
            return bundle
        }

        /**
         * Create a bundle for showing the publication detail fragment for a given organisation.
         *
         * @param slug The unique identifier for the organisation.
         */
        @JvmStatic
        fun newBundle(slug: String): Bundle {
            val bundle = Bundle()
            // Stored as a Serializable; onCreate reads it with getString, which returns it because
            // the value is a String.
            bundle.putSerializable("selected.org.slug", slug)
            return bundle
        }


        // Compared with tabIndex to decide when posting views and the FAB sheet apply.
        const val UPDATES = 0
        const val ABOUT = 1
    }

    override fun getTitle(): String? {
        // Falls back to the generic publications label until a publication with a name is known.
        return publication?.name ?: getString(R.string.menu_publications)
    }

    @Subscribe
    fun handle(event: MessageListRefreshEvent) {
        // Reloads the list the same way a non-silent filter change does.
        onSystemTriggeredRefresh()
    }

    @Subscribe
    fun handle(event: AccountUpdatedEvent) {
        // A changed account can change whether this is the user's own publication, so the posting
        // views and menu are checked again.
        bindPostingViews()
        activity?.invalidateOptionsMenu()
    }

    override fun isFabDisplayed(fab: FloatingActionButton): Boolean {
        // Passes the freshly built sheet view, or null when posting is not allowed here.
        return fabSheetHelper.isFabDisplayed(fab, fabSheetView)
    }

    override fun onFabClicked() {
        fabSheetHelper.showFabSheet(true, true)
        // Tracked as "fab" so it can be told apart from the banner tap, which tracks "banner".
        trackingService.trackEvent("new_post_tapped", "fab")
    }

    override fun onFabDetached() {
        fabSheetHelper.onFabDetached()
    }

    override fun canGoBack(): Boolean {
        // Back is claimed only while the sheet is showing.
        return fabSheetHelper.isSheetVisible()
    }

    override fun onBackPressed(): Boolean {
        return fabSheetHelper.onBackPressed()
    }


    override fun onTabSelected(position: Int) {
        // The FAB and posting views depend on tabIndex, so both are refreshed after the base class
        // switches tabs.
        super.onTabSelected(position)
        onFabChanged()
        bindPostingViews()
    }

    override fun fabIcon(): Int {
        return R.drawable.ic_add
    }

    private fun bindPostingViews() {
        // The views are created the first time show is true and are never removed after that;
        // later calls only toggle their visibility.
        val show = isMyPublication() && tabIndex == UPDATES
        if (show) {
            initFilterHeader()
            initPostingView()
        }

        postSortHeaderBinding?.view?.visibility = if (show) View.VISIBLE else View.GONE
        newPostView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun initFilterHeader() {
        // Guards against adding a second header on each tab switch.
        if (postSortHeaderBinding == null) {
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            context?.let { context ->
                val headerFrameLayout = FrameLayout(context)
                headerFrameLayout.layoutParams = params
                val binding = BusinessHeaderViewBinder(
                    this::showFilterPopup,
                    this::showSortPopup
                ).toBinding(headerFrameLayout)
                // Adds a 2dp gap above the filter/sort row.
                binding.view.setMargin(top = context.dpToPixel(2f))
                headerFrameLayout.addView(binding.view)
                postSortHeaderBinding = binding

                // Goes in at header position 2, ahead of the banner, which initPostingView then
                // adds at position 3.
                addHeaderViewAt(headerFrameLayout, 2)
                // Dispatches the unchanged state so the listener on postFilterStore can bind the
                // newly created header with the current filters and sort.
                postFilterStore.dispatch { postState ->
                    postState
                }
            }
        }
    }

    private fun initPostingView() {
        if (newPostView == null) {
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            context?.let { context ->
                val headerFrameLayout = FrameLayout(context)
                headerFrameLayout.layoutParams = params
                // The banner opens the same action sheet as the FAB.
                val headerBinder = NewPostViewBinder({
                    fabSheetHelper.showFabSheet(true, true)
                    trackingService.trackEvent("new_post_tapped", "banner")
                }, "Post to your publication")
                val binding = headerBinder.toBinding(headerFrameLayout)
                val currentAccount = LoginInfo.getAccount()
                // Bound once with the account current at creation; AccountUpdatedEvent later
                // changes only visibility, not this binding.
                binding.bind(currentAccount)
                newPostView = binding.view
                headerFrameLayout.addView(newPostView)
                addHeaderViewAt(headerFrameLayout, 3)
            }
        }
    }

    /**
     * Reads the filters from the fragment passed in; both callers pass this.
     */
    private fun getPopupModel(fragment: PublicationDetailFragment): HomeRefinePopupMenu.Model {
        return HomeRefinePopupMenu.Model(
            isNearby = false,
            showNeighbourhood = false,
            filters = fragment.postFilterStore.state.filters
        )
    }

    fun showFilterPopup(view: View) {
        // A BehaviorSubject gives the popup the current model at once and sends every later model
        // after a toggle.
        val modelStream = BehaviorSubject.create(
            getPopupModel(this)
        )
        HomeRefinePopupMenu(
            anchor = view,
            models = modelStream,
            menuItemClickListener = { item, _ ->
                val itemTag = item.tag
                if (itemTag is PostFilter) {
                    // Toggles the tapped filter: a selected one is removed, an unselected one is
                    // appended. Example: with [A, B, C], tapping B gives [A, C], and tapping it
                    // again gives [A, C, B]. The contains check stops duplicates from this path.
                    postFilterStore.dispatch {
                        if (it.filters.contains(itemTag)) {
                            it.copy(filters = it.filters.toMutableList().apply { remove(itemTag) }
                                .toList())
                        } else {
                            it.copy(filters = it.filters.toMutableList().apply { add(itemTag) }
                                .toList())
                        }
                    }
                    // The popup stays open, so the new model is pushed to refresh its checked
                    // items after each toggle.
                    modelStream.onNext(getPopupModel(this))
                }
            }
        ).show()
    }

    fun showSortPopup(view: View) {
        SortPopupMenu(
            anchor = view,
            postSort = postFilterStore.state.sort,
            menuItemClickListener = { item, popup ->
                postFilterStore.dispatch {
                    // Each sort menu item must carry a PostSort tag, or this cast throws
                    // ClassCastException.
                    it.copy(sort = item.tag as PostSort)
                }
                popup.dismiss()
            }
        ).show()
    }

    override fun onAddHeaders() {
        val recyclerView = recyclerView
        // The hosting activity must be a MainActivity; the casts throw otherwise.
        fabSheetHelper = FabSheetHelper(
            recyclerView,
            (activity as MainActivity).shadowContainer,
            (activity as MainActivity).shadow
        )
        // The cover header is the first header added, placed above the filter and banner headers.
        coverHeaderBinding = CoverHeaderBinder().map(headerMapping).toBinding(recyclerView)
        addHeaderView(coverHeaderBinding.view)
        // Binds with whatever publication is already known, possibly null, so the header shows its
        // fallbacks until the load finishes.
        bindParentData()
    }

    fun bindHeader() {
        // Verification is read again on each bind, so a rebind picks up a change in the user's
        // status.
        coverHeaderBinding.bind(Pair(publication, !LoginInfo.isVerified()))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_share, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the share item is handled; any other item returns false.
        return when (item.itemId) {
            R.id.menu_share -> {
                onShareClick()
                true
            }
            else -> false
        }
    }

    private fun onShareClick() {
        // Does nothing while the publication is unknown; context!! throws if the fragment is
        // detached.
        publication?.let {
            share(
                it,
                context!!
            )
        }
    }

    private fun onFollowClick() {
        // Asks for confirmation, then sends the opposite of the current follow state; both labels
        // come from isFollowing at the moment the dialog is built.
        publication?.let { thisPublication ->
            context?.let { context ->
                AlertDialog.Builder(context).apply {
                    // Example: for a followed publication named "Daily", the dialog reads
                    // "Un-follow Daily?".
                    setMessage("${if (thisPublication.isFollowing()) "Un-follow" else "Follow"} ${thisPublication.name}?")
                    setPositiveButton(
                        if (thisPublication.isFollowing()) "Un-follow" else "Follow"
                    ) { _, _ ->
                        progressDisplay.showProgress(true)
                        val followRequest = OrganisationFollowRequest(
                            !thisPublication.isFollowing(),
                            thisPublication.slug
                        )
                        spiceManager.execute(
                            followRequest,
                            followRequest.createCacheKey(),
                            -1L,
                            object : RequestListener<OrganisationFollowResponse> {
                                override fun onRequestFailure(spiceException: SpiceException) {
                                    // Progress is hidden on both failure and success.
                                    progressDisplay.showProgress(false)
                                    AlertUtils.logAndShowAlert(
                                        "Sorry something went wrong following this publication. Please try again.",
                                        spiceException,
                                        activity
                                    )
                                }

                                override fun onRequestSuccess(result: OrganisationFollowResponse) {
                                    progressDisplay.showProgress(false)
                                    // When isSuccess is false, the publication stays unchanged and
                                    // no alert is shown.
                                    if (result.isSuccess) {
                                        // Sends both the old and the returned organisation, then
                                        // rebinds only the header, so the follow label flips but
                                        // the tabs are not rebound.
                                        bus.post(
                                            PublicationUpdatedEvent(
                                                thisPublication,
                                                result.organisation
                                            )
                                        )
                                        publication = result.organisation
                                        bindHeader()
                                    }
                                }
                            })
                    }
                    setNegativeButton("Cancel", null)
                }.show()
            }
        }
    }

    private fun onContactClick() {
        // Opens a new-post flow addressed to this publication; nothing happens while the
        // publication or context is missing.
        publication?.let { thisPublication ->
            context?.let { context ->
                NewPostService(
                    context,
                    navigator,
                    bus,
                    newPostSession,
                    toOrganisation = thisPublication,
                    fromView = ViewType.PUBLICATION_DETAIL
                ).show()
            }

        }
    }
}
