/*
 * Shows a paged, searchable list of organisations fetched from the API, filtered by zone and
 * ordered by a chosen sort. The filters live in `store`. The search box, sort popup and zone
 * dialog callbacks each dispatch a changed copy of that state. On a non-silent change, the store
 * listener rebinds the header and starts a refresh. The pagination base then calls `createRequest`
 * with an offset and passes the response to `createRequestListener`. `onAddHeaders` must run
 * before any non-silent dispatch, because the listener uses the header binding it creates.
 */
package nz.co.calribex.ui.publication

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
import nz.co.calribex.services.publication.PublicationListResponse
import nz.co.calribex.services.publication.PublicationSort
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
import nz.co.calribex.view.SearchViewDelegate

@ScreenName("Publication List Screen")
class PublicationListFragment :
    PaginationRecyclerFragment<Organisation>(),
    TitleProvider,
    HasAndroidInjector,
    ZoneDialogFragment.Callbacks,
    BackHandler {

    /**
     * Supplies injectors for fragments hosted here, such as the zone dialog declared in `Module`.
     */
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @Inject lateinit var apiService: ApiService

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach`, so `apiService` and the injector are set before
        // any base-class attach logic reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Binds this fragment as both `ChildFragment` and `ZoneDialogFragment.Callbacks`, so the
     * injected zone dialog can be given this fragment as its callback target.
     */
    @dagger.Module(includes = [ChildFragmentModule::class])
    abstract class Module {
        @Binds
        abstract fun childFragment(fragment: PublicationListFragment): ChildFragment

        @ContributesAndroidInjector(modules = [ZoneDialogFragment.Module::class])
        abstract fun zoneDialogFragment(): ZoneDialogFragment

        @Binds
        abstract fun zoneDialogFragmentCallbacks(
            fragment: PublicationListFragment
        ): ZoneDialogFragment.Callbacks
    }

    /**
     * Builds one list row per organisation and forwards row taps to `onItemClick`.
     */
    class Binder(val onItemClick: (Organisation) -> Unit) :
        ViewBinder<Organisation> {

        override fun createView(parent: ViewGroup): View =
            parent.inflate(R.layout.publication_list_item)

        override fun bind(model: Organisation, view: View) {
            with(view) {
                findViewById<TextView>(R.id.name).text = model.name
                // Uses the first category's name, and falls back to "Publication" when the
                // category list is null or empty.
                findViewById<TextView>(R.id.details).text = model.category?.getOrNull(0)?.name ?: "Publication"
                ImageUtils.displayImage(
                    model.logoImageUrl,
                    findViewById<RoundedImageView>(R.id.avatar),
                    R.drawable.ic_business
                )

                // The listener is reset on every bind, so a recycled view always reports the model
                // it currently shows.
                setOnClickListener { onItemClick(model) }
            }
        }

        override fun initView(view: View) = Unit
    }

    internal fun onItemClick(publication: Organisation) {
        mNavigator.navigate(ViewType.PUBLICATION_DETAIL, PublicationDetailFragment.newBundle(publication))
    }

    /**
     * The toolbar colours are inverted for users who are not verified.
     */
    override fun isToolbarColorInverted(): Boolean = !LoginInfo.isVerified()

    /**
     * A single adapter instance is kept so the success handler can read its `itemCount` when
     * deciding whether more pages remain.
     */
    private val publicationAdapter = Binder(::onItemClick).toAdapter()

    override fun onCreateAdapter(): BinderAdapter<Organisation> = publicationAdapter

    /**
     * `start` is the offset of the first item wanted, and each page asks for `PAGE_SIZE` items.
     */
    override fun createRequest(start: Int): ApiRequest<PublicationListResponse> =
        object : ApiRequest<PublicationListResponse>(PublicationListResponse::class.java) {
            // Only the most specific selected zone level is sent to the API
            override fun loadDataFromNetwork(): PublicationListResponse =
                apiService.getPublications(
                    start,
                    PAGE_SIZE,
                    sort = store.state.sort,
                    query = store.state.query,
                    regionId = store.state.zone.region?.id.takeIf {
                        // Only one zone id is ever non-null. For example, with region 1, district
                        // 3 and neighbourhood 5 selected, only `neighbourhoodId = 5` is sent. With
                        // only region 1 selected, only `regionId = 1` is sent.
                        store.state.zone.neighbourhood == null && store.state.zone.district == null
                    },
                    districtId = store.state.zone.district?.id.takeIf {
                        store.state.zone.neighbourhood == null
                    },
                    neighbourhoodId = store.state.zone.neighbourhood?.id
                )
                    .extractRetrofitResultResponse().toBlocking().single()
        }

    override fun createRequestListener(): RequestListener<*> =
        object : RequestListener<PublicationListResponse> {
            override fun onRequestFailure(spiceException: SpiceException) {
                AlertUtils.logSpiceException("Error fetching publication list", spiceException)
                this@PublicationListFragment.onRequestFailed()
            }

            override fun onRequestSuccess(result: PublicationListResponse) {
                // The list counts as finished once the server total is reached. For example, with
                // a total of 30, 24 items already in the adapter and 6 just received, 30 <= 30 is
                // true, so this is the last page.
                this@PublicationListFragment.onRequestSucceeded(
                    result.organisations,
                    result.count <= result.organisations.size + publicationAdapter.itemCount
                )
            }
        }

    /**
     * The same key is used whatever the current query, sort or zone.
     */
    override fun getCacheKey(): String = "PUBLICATIONS"

    override fun getTitle(): String = getString(R.string.menu_publications)

    /**
     * Starts at the user's own neighbourhood when there is one. `isNearby` is false in that case
     * and null when the user has no neighbourhood. Silent dispatches update the state without
     * rebinding or reloading.
     */
    val store = Store(
        PublicationListViewModel(
            query = null,
            sort = PublicationSort.POPULAR,
            zone = Zone(neighbourhood = LoginInfo.getUserNeighbourhood()),
            isNearby = if (LoginInfo.getUserNeighbourhood() != null) false else null
        ),
        listener = { state, silent ->
            if (!silent) {
                // `headerBinding` is lateinit, so a non-silent dispatch before `onAddHeaders`
                // throws `UninitializedPropertyAccessException`.
                headerBinding.bind(state)
                onSystemTriggeredRefresh()
            }
        }
    )

    lateinit var headerBinding: ViewBinding<PublicationListViewModel>
    private lateinit var emptyViewBinding: ViewBinding<Boolean>

    override fun onAddHeaders() {
        headerBinding = PublicationListHeaderViewBinder(::onLocationClick, ::onSortClick, !LoginInfo.isVerified())
            .toBinding(recyclerView).also { addHeaderView(it.view) }
        emptyViewBinding = EmptyCardViewBinder(R.layout.list_empty_publication_list)
            .toBinding(recyclerView).also { addHeaderView(it.view) }
        // Re-dispatches the current state unchanged, so the listener can bind the newly created
        // header to the existing filters.
        store.dispatch { it }
    }

    /**
     * Every text change dispatches a new query, and through the store listener this triggers a
     * reload.
     */
    private val searchViewDelegate = SearchViewDelegate(
        queryHint = "Search by name",
        onTextChanged = { searchText -> store.dispatch { it.copy(query = searchText) } }
    )

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) =
        searchViewDelegate.onCreateOptionsMenu(menu, inflater)

    override fun onPrepareOptionsMenu(menu: Menu) =
        searchViewDelegate.onPrepareOptionsMenu(menu)

    /**
     * Returns whatever the search delegate reports, so back presses are handled by the search view
     * while it needs them.
     */
    override fun onBackPressed(): Boolean = searchViewDelegate.onBackPressed()

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        searchViewDelegate.onDestroyOptionsMenu()
    }

    /**
     * Opens the zone dialog pre-filled with the current region, district, neighbourhood and nearby
     * flag. The nearby flag is passed only when it is non-null. The dialog is anchored to the
     * tapped header view and shown as a child of this fragment.
     */
    internal fun onLocationClick(view: View) {
        ZoneDialogFragment().apply {
            arguments = ZoneDialogFragmentBuilder().apply {
                showUserNeighbourhood(LoginInfo.getUserNeighbourhood() != null)
                this@PublicationListFragment.store.state.isNearby?.let { nearby(it) }
                region(this@PublicationListFragment.store.state.zone.region)
                district(this@PublicationListFragment.store.state.zone.district)
                neighbourhood(this@PublicationListFragment.store.state.zone.neighbourhood)
                showNeighbourhood(true)
            }.buildBundle().apply {
                putAll(AnchoredDialogFragment.anchorTo(view, 4, 0, 0))
            }
        }.show(childFragmentManager, "ZoneDialogFragment")
    }

    /**
     * The chosen item's tag is cast to `PublicationSort`, so a menu item with any other tag throws
     * `ClassCastException`.
     */
    internal fun onSortClick(view: View) =
        PublicationSortPopupMenu(
            view,
            store.state.sort,
            menuItemClickListener = { menuItem, dialog ->
                store.dispatch { it.copy(sort = menuItem.tag as PublicationSort) }
                dialog.dismiss()
            }).show()

    /**
     * Picking a region starts a fresh zone that holds only that region, which drops any district
     * or neighbourhood. A null region clears the zone filter. Every zone callback resets
     * `isNearby` to null.
     */
    override fun onRegionSelected(region: Region?) =
        store.dispatch { it.copy(zone = Zone(region = region), isNearby = null) }

    /**
     * Keeps the region, sets the district and clears the neighbourhood, so a stale neighbourhood
     * cannot override the new district in `createRequest`.
     */
    override fun onDistrictSelected(district: District) =
        store.dispatch { it.copy(zone = it.zone.copy(district = district, neighbourhood = null), isNearby = null) }

    /**
     * Keeps region and district and adds the neighbourhood, which then becomes the only id sent to
     * the API.
     */
    override fun onNeighbourhoodSelected(neighbourhood: Neighbourhood) =
        store.dispatch { it.copy(zone = it.zone.copy(neighbourhood = neighbourhood), isNearby = null) }

    /**
     * Resets the zone to the user's own neighbourhood, which may be null, and records the chosen
     * nearby flag.
     */
    override fun onNearbySelected(nearby: Boolean) =
        store.dispatch {
            it.copy(
                zone = Zone(neighbourhood = LoginInfo.getUserNeighbourhood()),
                isNearby = nearby
            )
        }

    /**
     * The empty card is added as a header and is bound with the show flag instead of being a
     * separate view.
     */
    override fun showEmptyView(show: Boolean) = emptyViewBinding.bind(show)

    override fun getDivider(): Drawable =
        context?.getDrawable(R.drawable.shape_divider_avatar)!!

    override fun showDivider(): Boolean = true

    companion object {
        /**
         * Number of organisations requested per page.
         */
        private const val PAGE_SIZE = 12
    }
}
