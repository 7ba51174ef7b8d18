/*
 * Shows a paged, searchable list of organisations, filtered by location and ordered by a chosen
 * sort. A Store holds the filter state (zone, sort, nearby flag, query); the location dialog, sort
 * popup and search box each dispatch a new copy of that state. The store's listener rebinds the
 * header and, unless the update is render-only, triggers a refresh, which calls createRequest to
 * read the current state into an API call. Store and header are created in onAddHeaders, so the
 * search callback and createRequest must not run before it, because their lateinit fields would
 * throw.
 */
package nz.co.calribex.ui.organisation

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import dagger.Binds
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.injection.ChildFragmentModule
import nz.co.calribex.model.District
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.Region
import nz.co.calribex.model.Zone
import nz.co.calribex.services.ApiRequest
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.organisation.OrganisationListResponse
import nz.co.calribex.services.organisation.OrganisationSort
import nz.co.calribex.ui.common.BackHandler
import nz.co.calribex.ui.common.BinderAdapter
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.EmptyCardViewBinder
import nz.co.calribex.ui.common.PaginationRecyclerFragment
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.public_post.ZoneDialogFragment
import nz.co.calribex.ui.public_post.ZoneDialogFragmentBuilder
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.extractRetrofitResultResponse
import nz.co.calribex.util.inflate
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.AnchoredDialogFragment
import nz.co.calribex.view.OnRecyclerViewItemClickListener
import nz.co.calribex.view.SearchViewDelegate
import rx.Observable

@ScreenName("Organisation List Screen")
class OrganisationListFragment : PaginationRecyclerFragment<Organisation>(),
    OnRecyclerViewItemClickListener, TitleProvider, ZoneDialogFragment.Callbacks, HasAndroidInjector, BackHandler {

    /**
     * Bound with true or false to show or hide the empty-list card, driven by showEmptyView.
     */
    private lateinit var emptyViewBinding: ViewBinding<Boolean>

    /**
     * Turns one Organisation into a list_item_user row showing name, display address and logo
     * avatar.
     */
    class Binder : ViewBinder<Organisation> {

        override fun createView(parent: ViewGroup): View {
            return parent.inflate(R.layout.list_item_user)
        }

        override fun bind(model: Organisation, view: View) {
            view.findViewById<TextView>(R.id.name).text = model.name

            val address = model.preferredDisplayAddress
            // The address line is hidden when the address is null or empty, so rows without an
            // address don't keep a blank gap.
            view.findViewById<TextView>(R.id.details).visibility = if (address.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.details).text = model.preferredDisplayAddress
            ImageUtils.displayAvatarImage(model.logoUrl, view.findViewById<RoundedImageView>(R.id.avatar))
        }
    }

    /**
     * Single source of the current filter state; assigned in onAddHeaders and read by every
     * request and dialog.
     */
    private lateinit var store: Store<OrganisationViewModel>
    private lateinit var headerBinding: ViewBinding<OrganisationViewModel>

    /**
     * Created once per fragment; the same instance is returned as the list adapter and used to
     * resolve clicked positions.
     */
    private val orgAdapter = Binder().toAdapter()

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so apiService and androidInjector are set before
        // any lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private val searchViewDelegate = SearchViewDelegate(
        queryHint = "Search by name"
    ) {
        // Each query change replaces only the query in the store state; other filters are kept.
        store.dispatch { state -> state.copy(query = it) }
    }

    override fun onCreateAdapter(): BinderAdapter<Organisation> = orgAdapter

    override fun getDivider(): Drawable {
        // The non-null assertion throws if the fragment has no context when the divider is
        // requested.
        return context?.getDrawable(R.drawable.shape_divider_avatar)!!
    }

    override fun isToolbarColorInverted(): Boolean {
        return !LoginInfo.isVerified()
    }

    /**
     * start is the paging offset; pages are requested 20 at a time.
     */
    override fun createRequest(start: Int): ApiRequest<OrganisationListResponse> {

        fun task(): Observable<OrganisationListResponse> {
            // Only the most specific zone level is sent. For example, region R with district D and
            // no neighbourhood sends region null, district D.id and neighbourhood null. With a
            // neighbourhood set, only its id goes out.
            val region = if (store.state.zone.neighbourhood == null && store.state.zone.district == null) store.state.zone.region?.id else null
            val district = if (store.state.zone.neighbourhood == null) store.state.zone.district?.id else null
            val neighbourhood = store.state.zone.neighbourhood?.id
            val sort = store.state.sort
            val query = store.state.query
            return apiService.getOrganisations(start, 20, sort, query, region, district, neighbourhood).extractRetrofitResultResponse()
        }

        return object : ApiRequest<OrganisationListResponse>(OrganisationListResponse::class.java) {
            override fun loadDataFromNetwork(): OrganisationListResponse {
                // Blocks on the observable; single() fails unless exactly one response is emitted.
                return task().toBlocking().single()
            }
        }
    }

    override fun onAddHeaders() {

        // The header must exist before the store, because the store's listener binds into it.
        headerBinding = OrganisationHeaderViewBinder(this::onLocationClick, this::onSortClick).toBinding(recyclerView)
        addHeaderView(headerBinding.view)

        // Starts at the user's neighbourhood, sorted by name; isNearby is false when the user has
        // a neighbourhood and null (no nearby option) when not.
        store = Store(
            OrganisationViewModel(
                zone = Zone(neighbourhood = LoginInfo.getUserNeighbourhood()),
                sort = OrganisationSort.NAME,
                isNearby = if (LoginInfo.getUserNeighbourhood() == null) null else false,
                query = null
            )
        ) { organisationViewModel, isRenderOnly ->
            headerBinding.bind(organisationViewModel)
            // Render-only updates refresh the header without reloading the list.
            if (!isRenderOnly) {
                onSystemTriggeredRefresh()
            }
        }

        // The empty card is added as a second header, after the filter header.
        emptyViewBinding = EmptyCardViewBinder(R.layout.list_empty_organisation_list).toBinding(recyclerView)
        addHeaderView(emptyViewBinding.view)
    }

    override fun getCacheKey(): String? {
        return "ORGANISATION"
    }

    override fun getTitle(): String {
        return getString(R.string.menu_organisations)
    }

    override fun onItemClick(view: View, position: Int) {
        val organisation = orgAdapter.getItem(position)
        mNavigator.navigate(ViewType.ORGANISATION_DETAIL, OrganisationDetailFragment.newBundle(organisation))
    }

    private fun onLocationClick(view: View) {
        val dialogFragment = ZoneDialogFragment()
        val builder = ZoneDialogFragmentBuilder()
        // The "my neighbourhood" choice is offered only when the user has one.
        builder.showUserNeighbourhood(LoginInfo.getUserNeighbourhood() != null)
        builder.region(store.state.zone.region)
        builder.district(store.state.zone.district)
        builder.neighbourhood(store.state.zone.neighbourhood)
        builder.showNeighbourhood(true)
        // The nearby flag is passed only when it is set; null leaves the builder's default.
        store.state.isNearby?.let { builder.nearby(it) }

        val bundle = builder.buildBundle()
        // Anchors the dialog to the tapped header view.
        bundle.putAll(AnchoredDialogFragment.anchorTo(view, 4, 0, 0))
        dialogFragment.arguments = bundle
        dialogFragment.show(childFragmentManager, "ZoneDialogFragment")
    }

    /**
     * A new region replaces the whole zone, which drops any district and neighbourhood.
     */
    override fun onRegionSelected(region: Region?) = store.dispatch {
        // user changed location, so reset "nearby" option
        it.copy(zone = Zone(region = region), isNearby = null)
    }

    override fun onDistrictSelected(district: District) = store.dispatch {
        // Keeps the region but clears the neighbourhood, so the request filters by district.
        it.copy(zone = it.zone.copy(district = district, neighbourhood = null), isNearby = null)
    }

    override fun onNeighbourhoodSelected(neighbourhood: Neighbourhood) = store.dispatch {
        // Keeps region and district; with a neighbourhood set, createRequest sends only the
        // neighbourhood id.
        it.copy(zone = it.zone.copy(neighbourhood = neighbourhood), isNearby = null)
    }

    override fun showEmptyView(show: Boolean) {
        emptyViewBinding.bind(show)
    }

    override fun onNearbySelected(isNearby: Boolean) = store.dispatch {
        // reset location to the user's neighbourhood
        it.copy(zone = Zone(neighbourhood = LoginInfo.getUserNeighbourhood()), isNearby = isNearby)
    }

    private fun onSortClick(view: View) {
        // Each menu item's tag must be an OrganisationSort or the cast throws; the popup is
        // dismissed after dispatching.
        OrganisationListSortPopupMenu(view, store.state.sort) { item, menu ->
            store.dispatch { it.copy(sort = item.tag as OrganisationSort) }
            menu.dismiss()
        }.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        searchViewDelegate.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        searchViewDelegate.onPrepareOptionsMenu(menu)
    }

    /**
     * Back first collapses or clears the search view; false lets the host handle it.
     */
    override fun onBackPressed(): Boolean = searchViewDelegate.onBackPressed()

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        searchViewDelegate.onDestroyOptionsMenu()
    }

    override fun createRequestListener(): RequestListener<OrganisationListResponse> {
        return object : RequestListener<OrganisationListResponse> {

            override fun onRequestSuccess(response: OrganisationListResponse) {
                // The end of the list is reached when the total count is at most the items
                // received plus those already shown. itemCount is read before the new page is
                // passed on. With count 45 and 20 shown, a page of 20 gives 45 <= 40, false, so
                // paging continues. The next 5 give 45 <= 45, true.
                onRequestSucceeded(response.organisations, response.count <= response.organisations.size + adapter.itemCount)
            }

            override fun onRequestFailure(spiceException: SpiceException) {
                AlertUtils.logSpiceException("Error fetching organisation list", spiceException)
                // The failure is logged before the base class is told, so the error is kept even
                // if the UI just resets.
                onRequestFailed()
            }
        }
    }

    /**
     * Paging is always enabled; canPaginate alone never stops it, and the last-page flag from the
     * listener is what ends loading.
     */
    override fun canPaginate(): Boolean = true
    override fun showDivider(): Boolean = true

    /**
     * Binds this fragment as its ChildFragment and as the ZoneDialogFragment callbacks. It also
     * contributes an injector for the dialog, which then resolves through this fragment's
     * androidInjector.
     */
    @dagger.Module(includes = [ChildFragmentModule::class])
    abstract class Module {
        @Binds
        abstract fun childFragment(fragment: OrganisationListFragment): ChildFragment

        @ContributesAndroidInjector(modules = [ZoneDialogFragment.Module::class])
        abstract fun zoneDialogFragment(): ZoneDialogFragment

        @Binds
        abstract fun zoneDialogFragmentCallbacks(fragment: OrganisationListFragment): ZoneDialogFragment.Callbacks
    }
}
