/*
 * Shows one organisation as a tabbed recycler screen, with tab delegates for updates, users and
 * about, under a cover header and a contact header. The organisation comes from the fragment
 * arguments, or it is fetched by slug through the base class's parent-data request hooks; each
 * time it arrives, bindParentData redraws everything that depends on it. When the logged-in
 * account is this organisation and the updates tab is selected, a filter/sort header, a new-post
 * banner and a floating-action sheet of post types appear. Filter and sort choices live in
 * postFilterStore, and each non-silent change triggers a refresh. Bus listening is limited to the
 * started state.
 */
package nz.co.calribex.ui.organisation

import android.content.Context
import android.os.Bundle
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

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
import nz.co.calribex.services.organisation.OrganisationRequest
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
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel
import nz.co.calribex.ui.multiple_accounts.BusinessHeaderViewBinder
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

@ScreenName("Organisation Detail Screen")
class OrganisationDetailFragment : SelfLoadableTabRecyclerFragment<Organisation>(), TitleProvider, FabDisplayable,
    PeekBackHandler {

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var messageUpdateListener: MessageUpdateListener

    @Inject
    lateinit var newPostSession: NewPostSession

    @Inject
    lateinit var organisationDetailUpdatesTabDelegate: OrganisationDetailUpdatesTabDelegate

    @Inject
    lateinit var organisationDetailUsersTabDelegate: OrganisationDetailUsersTabDelegate

    @Inject
    lateinit var organisationDetailAboutTabDelegate: OrganisationDetailAboutTabDelegate

    /**
     * Cleared in onStop, so anything it holds lasts only while the fragment is started.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Taken in onCreate from the passed organisation's slug, or else from the slug argument; it is
     * what the fetch request is built from.
     */
    private lateinit var organisationSlug: String

    /**
     * Null until an organisation is passed in or fetched; setParentData replaces it.
     */
    private var organisation: Organisation? = null

    /**
     * Created lazily the first time posting views are needed; null means the banner has not been
     * added yet.
     */
    private var newPostView: View? = null

    private var postSortHeaderBinding: ViewBinding<BusinessAccountPostModel>? = null

    private lateinit var coverHeaderBinding: ViewBinding<Pair<Organisation?, Boolean>>

    private lateinit var contactHeaderBinding: ViewBinding<Organisation?>

    private lateinit var fabSheetHelper: FabSheetHelper

    /**
     * Starts with every PostFilter enabled and sorted by REPLIED_AT. Every dispatch rebinds the
     * sort header if it exists; only non-silent dispatches reload the list.
     */
    var postFilterStore = Store(
        BusinessAccountPostModel(PostFilter.values().asList(), PostSort.REPLIED_AT)
    ) { state, silent ->
        postSortHeaderBinding?.bind(state)
        if (!silent) {
            onSystemTriggeredRefresh()
        }
    }

    /**
     * The Message button appears only when all of these hold: the viewer is verified, an
     * organisation is loaded, hasRestrictedAccess is false, and it is not the viewer's own
     * organisation. A null hasRestrictedAccess counts as restricted because of orTrue, so a
     * partially loaded organisation shows no button.
     */
    val headerMapping = { (org, isVerificationPending): Pair<Organisation?, Boolean> ->
        val primaryAction = when {
            isVerificationPending
                    || org?.hasRestrictedAccess.orTrue()
                    || isMyOrganisation() -> null
            else -> org?.let { "Message" }
        }
        CoverHeaderBinder.Model(
            title = org?.name,
            description = org?.category?.getOrNull(0)?.name,
            avatar = AvatarModel.Url(org?.logoUrl),
            primaryButtonText = primaryAction,
            primaryButtonOnClick = this::onContactClick
        )
    }

    /**
     * True only for an organisation account whose id matches the loaded organisation; personal
     * accounts, no login, or no loaded organisation all give false.
     */
    private fun isMyOrganisation(): Boolean {
        val account = LoginInfo.getAccount() as? Account.Organisation
        return account?.let { val organisation = this.organisation; organisation != null && it.id == organisation.id }
            .orFalse()
    }

    /**
     * Built fresh on each read. It is null unless the viewer owns this organisation and the
     * updates tab is active, which is how the FAB helper knows to hide posting options.
     */
    private val fabSheetView: View?
        get() {
            val organisation = this.organisation
            if (organisation == null || !isMyOrganisation() || tabIndex != UPDATES)
                return null

            return ActionView(context).apply {

                val colorControlActivated = UiUtils.getColor(context, R.attr.colorPrimary)
                addMenuRes(R.menu.menu_new_post, colorControlActivated)

                setOnActionItemClickListener { item ->
                    when (item.id) {
                        R.id.menu_new_discussion -> NewPostService(this@OrganisationDetailFragment.context!!, navigator, bus, newPostSession, fromView = ViewType.ORGANISATION_DETAIL)
                            .show()
                        R.id.menu_new_event -> NewPostService(this@OrganisationDetailFragment.context!!, navigator, bus, newPostSession, isEvent = true, fromView = ViewType.ORGANISATION_DETAIL)
                            .show()
                        R.id.menu_new_offer -> NewPostService(this@OrganisationDetailFragment.context!!, navigator, bus, newPostSession, fromView = ViewType.ORGANISATION_DETAIL)
                            .show()
                        R.id.menu_new_poll -> NewPostService(this@OrganisationDetailFragment.context!!, navigator, bus, newPostSession, isPoll = true, fromView = ViewType.ORGANISATION_DETAIL)
                            .show()
                    }
                    // Closes the sheet after any item tap, including ids not matched above.
                    fabSheetHelper.showFabSheet(false, false)
                }
            }
        }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are set before any base-class
        // callback can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A passed organisation wins over a bare slug; if neither argument is present, error
        // throws IllegalStateException and the screen cannot be created.
        organisation = arguments!!.getSerializable("selected.org") as? Organisation
        organisationSlug = organisation?.slug
                ?: arguments!!.getString("selected.org.slug")
                ?: error("KEY_SELECTED_ORGANISATION or KEY_SELECTED_ORGANISATION_SLUG must be set")
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the listener receives events only while the
        // fragment is started.
        bus.register(messageUpdateListener)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(messageUpdateListener)
        subscriptions.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fabSheetHelper.onDestroyView()
    }

    /**
     * Array order must match the UPDATES, USERS and ABOUT index constants, because tabIndex is
     * compared against them.
     */
    override fun createTabDelegates(): Array<TabDelegate<*, Organisation>> = arrayOf(
        organisationDetailUpdatesTabDelegate,
        organisationDetailUsersTabDelegate,
        organisationDetailAboutTabDelegate
    )

    override fun onAddHeaders() {
        // Casts to MainActivity, so hosting this fragment in any other activity throws
        // ClassCastException.
        val shadowContainer = (activity as MainActivity).shadowContainer
        val shadow = (activity as MainActivity).shadow
        fabSheetHelper = FabSheetHelper(recyclerView, shadowContainer, shadow)

        coverHeaderBinding = CoverHeaderBinder()
            .map(headerMapping)
            .toBinding(recyclerView)
            .apply { addHeaderView(view) }

        contactHeaderBinding = OrganisationContactViewBinder(activity!!)
            .toBinding(recyclerView)
            .apply { addHeaderView(view) }

        // Binds right away so an organisation passed in the arguments appears without waiting for
        // a fetch.
        bindParentData()
    }

    /**
     * Unverified users get the inverted toolbar colours.
     */
    override fun isToolbarColorInverted(): Boolean = !LoginInfo.isVerified()

    override fun isFabDisplayed(fab: FloatingActionButton): Boolean {
        return fabSheetHelper.isFabDisplayed(fab, fabSheetView)
    }

    override fun onFabClicked() {
        fabSheetHelper.showFabSheet(true, true)
        trackingService.trackEvent("new_post_tapped", "fab")
    }

    override fun onFabDetached() {
        fabSheetHelper.onFabDetached()
    }

    /**
     * The fragment consumes Back only while the FAB sheet is open; onBackPressed then lets the
     * helper close it.
     */
    override fun canGoBack(): Boolean = fabSheetHelper.isSheetVisible

    override fun onBackPressed() = fabSheetHelper.onBackPressed()

    @Subscribe
    fun handle(event: MessageListRefreshEvent) = onSystemTriggeredRefresh()

    @Subscribe
    fun handle(event: AccountUpdatedEvent) {
        bindPostingViews()
        activity?.invalidateOptionsMenu()
    }

    override fun onTabSelected(tabIndex: Int) {
        // Both the FAB and the posting views depend on whether the updates tab is selected.
        super.onTabSelected(tabIndex)
        onFabChanged()
        bindPostingViews()
    }

    /**
     * The headers are created once and afterwards only shown or hidden through visibility, never
     * removed.
     */
    private fun bindPostingViews() {
        val showPostingView = isMyOrganisation() && tabIndex == UPDATES
        if (showPostingView) {
            initCategoryHeader()
            initPostingView()
        }

        postSortHeaderBinding?.view?.visibility = if (showPostingView) View.VISIBLE else View.GONE
        newPostView?.visibility = if (showPostingView) View.VISIBLE else View.GONE
    }

    private fun initCategoryHeader() {
        if (postSortHeaderBinding == null) {
            val containerParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // Returns with nothing created if detached; the null check above lets a later call
            // retry.
            val context = context ?: return
            val layout = FrameLayout(context)
            layout.layoutParams = containerParams
            postSortHeaderBinding = BusinessHeaderViewBinder(::showFilterPopup, ::showSortPopup)
                .toBinding(layout)
                .apply {
                    view.setMargin(top = context.dpToPixel(2f))
                    layout.addView(view)
                }
            // Inserted at header position 3, ahead of the new-post banner at position 4.
            addHeaderViewAt(layout, 3)
            // Push the current state to the newly created header
            postFilterStore.dispatch { state -> state }
        }
    }

    private fun initPostingView() {
        if (newPostView == null) {
            val containerParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
            val context = context ?: return
            val layout = FrameLayout(context)
            layout.layoutParams = containerParams
            newPostView = NewPostViewBinder(
                {
                    fabSheetHelper.showFabSheet(true, true)
                    trackingService.trackEvent("new_post_tapped", "banner")
                },
                "Post to your organisation"
            )
                .toBinding(layout)
                .apply {
                    bind(LoginInfo.getAccount())
                    layout.addView(view)
                }.view
            addHeaderViewAt(layout, 4)
        }
    }

    /**
     * Rebuilt on every read, so it always reflects the store's current filters.
     */
    private val popupModel: HomeRefinePopupMenu.Model
        get() = HomeRefinePopupMenu.Model(
            isNearby = false,
            showNeighbourhood = false,
            filters = postFilterStore.state.filters
        )

    /**
     * Each tap toggles one filter. From [A, B, C], tapping B gives [A, C]; tapping B again gives
     * [A, C, B], appended at the end. Items whose tag is not a PostFilter are ignored, and the
     * popup stays open.
     */
    internal fun showFilterPopup(anchorView: View) {
        val subject = BehaviorSubject.create(popupModel)
        HomeRefinePopupMenu(anchorView, subject) { item, _ ->
            (item.tag as? PostFilter)?.let { filter ->
                postFilterStore.dispatch {
                    if (it.filters.contains(filter)) {
                        val newFilters = it.filters.toMutableList()
                        newFilters.remove(filter)
                        it.copy(filters = newFilters.toList())
                    } else {
                        val newFilters = it.filters.toMutableList()
                        newFilters.add(filter)
                        it.copy(filters = newFilters.toList())
                    }
                }
                // Pushes the updated model to the subject so the open popup redraws its checked
                // items.
                subject.onNext(popupModel)
            }
        }.show()
    }

    internal fun showSortPopup(anchorView: View) {
        // The item tag is cast straight to PostSort, so an item with any other tag throws
        // ClassCastException. Choosing a sort also dismisses the popup.
        SortPopupMenu(anchorView, postFilterStore.state.sort) { item, popup ->
            postFilterStore.dispatch { it.copy(sort = item.tag as PostSort) }
            popup.dismiss()
        }.show()
    }

    /**
     * Opens the composer addressed to this organisation; it does nothing if the organisation or
     * the context is missing.
     */
    internal fun onContactClick() {
        organisation?.let { organisation ->
            context?.let {
                NewPostService(
                    it, navigator, bus, newPostSession,
                    toOrganisation = organisation,
                    fromView = ViewType.ORGANISATION_DETAIL
                ).show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_share, menu)
    }

    /**
     * Only share is handled; returning false leaves other items to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_share -> {
            onShareClick()
            true
        }
        else -> false
    }

    private fun onShareClick() {
        context?.let { context -> organisation?.share(context) }
    }

    /**
     * An organisation that is incomplete, or whose completeness is unknown (null), is reported as
     * absent, so the screen treats it as not yet loaded.
     */
    override fun getParentData(): Organisation? =
        organisation?.takeUnless { it.isIncomplete.orTrue() }

    override fun createParentDataRequestListener() =
        object : RequestListener<OrganisationResponse> {
            // Shows an alert and then reports the failure, so the base class can leave its loading
            // state.
            override fun onRequestFailure(spiceException: SpiceException) {
                AlertUtils.logAndShowAlert(
                    "Something went wrong getting this organisation.",
                    spiceException,
                    context
                )
                onParentDataRequestFailure()
            }

            override fun onRequestSuccess(result: OrganisationResponse) {
                onParentDataRequestSuccess(result.organisation)
            }
        }

    override fun createParentDataRequest(): OrganisationRequest = OrganisationRequest(organisationSlug)

    /**
     * Only stores the data; redrawing is left to bindParentData.
     */
    override fun setParentData(data: Organisation) {
        organisation = data
    }

    /**
     * Redraws everything derived from the organisation, including whether the share menu has
     * something to share.
     */
    override fun bindParentData() {
        bindHeader()
        bindTabs()
        onFabChanged()
        bindPostingViews()
        activity?.invalidateOptionsMenu()
    }

    private fun bindHeader() {
        // The second value is true when the user is unverified, which headerMapping uses to hide
        // the Message button.
        coverHeaderBinding.bind(organisation to LoginInfo.isVerified().not())
        contactHeaderBinding.bind(organisation)
    }

    /**
     * Falls back to the generic organisations label until a name is known.
     */
    override fun getTitle(): String = organisation?.name ?: getString(R.string.menu_organisations)

    override fun fabIcon(): Int = R.drawable.ic_add

    companion object {

        /**
         * The keys must match what onCreate reads. The slug is stored as a String, so getString
         * returns it.
         */
        @JvmStatic
        fun newBundle(slug: String): Bundle {

            return Bundle().apply {
                putSerializable("selected.org.slug", slug)
            }
        }

        @JvmStatic
        fun newBundle(organisation: Organisation) = Bundle().apply {
            putSerializable("selected.org", organisation)
        }

        /**
         * Tab indices into the createTabDelegates array.
         */
        const val USERS = 1
        const val UPDATES = 0
        const val ABOUT = 2
    }
}
