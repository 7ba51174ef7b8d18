/*
 * Shows a paged list of businesses filtered by category, location, search text, sort order and
 * refine flags. Every filter choice lives in one BusinessListViewModel held by a Store: the search
 * view, the category and zone dialogs and the refine popup each dispatch a changed copy of that
 * state. When the state changes, the store listener rebinds the header, restarts loading and
 * updates the title. createRequest reads the current state for every page and turns it into an
 * ApiService.getBusinesses call. The nested Dagger module lets both dialogs be injected from this
 * fragment and receive it as their callbacks.
 */
package nz.co.calribex.ui.business

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.makeramen.roundedimageview.RoundedImageView
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Subscribe
import dagger.Binds
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.injection.ChildFragmentModule
import nz.co.calribex.model.Category
import nz.co.calribex.model.District
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.Region
import nz.co.calribex.model.Zone
import nz.co.calribex.services.ApiRequest
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.business.BusinessFilter
import nz.co.calribex.services.business.BusinessListResponse
import nz.co.calribex.services.organisation.BusinessSort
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
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.public_post.CategoryDialogFragment
import nz.co.calribex.ui.public_post.CategoryDialogFragmentBuilder
import nz.co.calribex.ui.public_post.ZoneDialogFragment
import nz.co.calribex.ui.public_post.ZoneDialogFragmentBuilder
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.extractRetrofitResultResponse
import nz.co.calribex.util.inflate
import nz.co.calribex.util.orTrue
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.AnchoredDialogFragment
import nz.co.calribex.view.SearchViewDelegate
import rx.subjects.BehaviorSubject

@ScreenName("Business List Screen")
class BusinessListFragment : PaginationRecyclerFragment<Organisation>(), TitleProvider, HasAndroidInjector, CategoryDialogFragment.Callbacks, ZoneDialogFragment.Callbacks, BackHandler {
    /**
     * Returned from androidInjector(), so the Category and Zone dialogs contributed by Module are
     * injected through this fragment.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var apiService: ApiService

    private var category: Category? = null

    @JvmField @Arg(required = false)
    var district: District? = null

    private lateinit var emptyViewBinding: ViewBinding<Boolean>

    lateinit var headerBinding: ViewBinding<BusinessListViewModel>

    @JvmField @Arg(required = false)
    var neighbourhood: Neighbourhood? = null

    @JvmField @Arg(required = false)
    var region: Region? = null

    lateinit var store: Store<BusinessListViewModel>

    /**
     * Built in the initializer and handed out by onCreateAdapter, so the request listener and the
     * BusinessUpdatedEvent handler work on the same adapter the list shows.
     */
    private val businessAdapter: BinderAdapter<Organisation> = Binder(this::onItemClick).toAdapter()

    /**
     * Each change to the search text copies it into the state as query; the store listener then
     * reloads the list when that changes the state.
     */
    private val searchViewDelegate: SearchViewDelegate = SearchViewDelegate(
        queryHint = "Search by name",
        onTextChanged = { searchText ->
            store.dispatch { it.copy(query = searchText) }
        })

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so apiService and androidInjector are set before
        // any attach or child-fragment work that follows.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    /**
     * The passed arguments are used only when all three are present. Otherwise the zone holds just
     * the account's neighbourhood and no region or district.
     */
    private val defaultZone: Zone
        get() = if (neighbourhood != null && district != null && region != null) {
            Zone(region = region, district = district, neighbourhood = neighbourhood)
        } else {
            Zone(neighbourhood = LoginInfo.getAccount().neighbourhood)
        }

    /**
     * Used only as the initial isNearby value, paired with defaultZone: null when all three
     * location arguments were passed, otherwise the account-based value.
     */
    private val defaultNearby: Boolean?
        get() = if (neighbourhood != null && district != null && region != null) {
            null // Do not default nearby if passed neighbourhood, district and region
        } else {
            accountNearby
        }

    private val accountNearby: Boolean
        get() {
            val account = LoginInfo.getAccount()
            return when (account) {
                is Account.User -> {
                    account.user.neighbourhood != null
                }

                is Account.Organisation -> {
                    when (account.organisation.type) {
                        Organisation.Type.BUSINESS -> {
                            account.organisation.canBrowseNeighbourhoods
                        }

                        else -> {
                            LoginInfo.getUserNeighbourhood() != null
                        }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Gives FragmentArgs.inject a bundle to read when the fragment was created without
        // arguments. All three @Arg fields are optional, and they stay null in that case.
        if (arguments == null) {
            arguments = Bundle()
        }

        super.onCreate(savedInstanceState)

        // Must run before the Store is built, because defaultZone and defaultNearby read the
        // injected district, neighbourhood and region.
        FragmentArgs.inject(this)

        store = Store(
                initialState = BusinessListViewModel(
                        sort = BusinessSort.PREMIUM,
                        isFollowing = false,
                        isRecommended = false,
                        query = null,
                        category = null,
                        zone = defaultZone,
                        isNearby = defaultNearby,
                        categoryFlag = null
                ),
                listener = { state, sameData ->
                    if (!sameData) {
                        headerBinding.bind(state)

                        onSystemTriggeredRefresh()

                        onTitleChanged()
                    }
                })
    }

    override fun getDivider(): Drawable {
        // The !! throws if the fragment has no context, so this is only safe to call while
        // attached.
        return context?.getDrawable(R.drawable.shape_divider_avatar)!!
    }

    override fun isToolbarColorInverted(): Boolean {
        return !LoginInfo.isVerified()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        searchViewDelegate.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        searchViewDelegate.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed(): Boolean {
        // Lets the search view consume the back press first; the delegate's answer is returned as
        // is.
        return searchViewDelegate.onBackPressed()
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()

        searchViewDelegate.onDestroyOptionsMenu()
    }

    internal fun onItemClick(business: Organisation) {
        navigator.navigate(ViewType.BUSINESS_DETAIL, BusinessDetailFragment.newBundle(business))
    }

    override fun onCreateAdapter(): BinderAdapter<Organisation> {
        return businessAdapter
    }

    /**
     * start is the offset the paging base class asks for, and each request fetches PAGE_SIZE items
     * from there.
     */
    override fun createRequest(start: Int): ApiRequest<BusinessListResponse> {
        return object : ApiRequest<BusinessListResponse>(BusinessListResponse::class.java) {
            @Throws(Exception::class)
            override fun loadDataFromNetwork(): BusinessListResponse {
                // Only the most specific location level is sent. A zone with region R and district
                // D but no neighbourhood sends districtId D.id, with regionId and neighbourhoodId
                // null. isFollowing maps to the featured parameter. The two flags and browse are
                // sent as true or left null, never false. browse is true only when
                // isNearby.orTrue() is false. toBlocking().single() blocks the request thread
                // until the Observable emits, and it fails unless exactly one value arrives.
                return extractRetrofitResultResponse(
                        apiService.getBusinesses(
                                start = start,
                                size = PAGE_SIZE,
                                category = store.state.category?.slug,
                                featured = if (store.state.isFollowing) true else null,
                                recommended = if (store.state.isRecommended) true else null,
                                query = store.state.query,
                                sort = store.state.sort,
                                regionId = store.state.zone.region?.id
                                        .takeIf { store.state.zone.neighbourhood == null && store.state.zone.district == null },
                                districtId = store.state.zone.district?.id
                                        .takeIf { store.state.zone.neighbourhood == null },
                                neighbourhoodId = store.state.zone.neighbourhood?.id,
                                browse = if (!store.state.isNearby.orTrue()) true else null
                        )
                ).toBlocking().single()
            }
        }
    }

    override fun createRequestListener(): RequestListener<*> {
        return object : RequestListener<BusinessListResponse> {
            override fun onRequestFailure(e: SpiceException) {
                AlertUtils.logAndShowAlert("Error fetching business list", e, context)

                onRequestFailed()
            }

            override fun onRequestSuccess(result: BusinessListResponse) {
                // The second argument is true when the reported total is covered by the items
                // already shown plus this page. Example: count 30, 24 items in the adapter and 6
                // returned gives 30 <= 30, true. With 12 shown and 12 returned, 30 <= 24 is false.
                onRequestSucceeded(result.organisations, result.count <= result.organisations.size + businessAdapter.itemCount)
            }
        }
    }

    @Subscribe
    fun handle(event: BusinessUpdatedEvent) {
        businessAdapter.replaceItem(event.oldBusiness, event.newBusiness)
    }

    override fun getCacheKey(): String {
        // The key varies only with the category slug, and with no category it formats as
        // "BUSINESS_null"; other filters do not change it.
        return "BUSINESS_%s".format(store.state.category?.slug)
    }

    override fun getTitle(): String {
        return getString(R.string.menu_business)
    }

    override fun onAddHeaders() {
        // The header buttons route back into the click handlers below, which open the dialogs and
        // popup that change the state.
        headerBinding = BusinessListHeaderViewBinder(
                onCategoryClick = this::onCategoryClick,
                onLocationClick = this::onLocationClick,
                onRefineClick = this::onRefineClick,
                isUnverified = !LoginInfo.isVerified()
        ).toBinding(recyclerView)

        addHeaderView(headerBinding.view)

        // The empty card is added as a header, so showEmptyView toggles it beneath the filter
        // header rather than replacing the list.
        emptyViewBinding = EmptyCardViewBinder(R.layout.list_empty_business_list).toBinding(recyclerView)

        addHeaderView(emptyViewBinding.view)

        // The identity dispatch sends the current state through the store again, after
        // headerBinding exists, so the listener can bind it.
        store.dispatch {
            it
        }
    }

    internal fun onCategoryClick(view: View) {
        // The current category id is passed only when one is selected. The selection returns
        // through onCategorySelected because Module binds this fragment as the dialog's Callbacks.
        CategoryDialogFragment().apply {
            this.arguments = CategoryDialogFragmentBuilder()
                    .rootCategoryId(7)
                    .also { builder ->
                        this@BusinessListFragment.store.state.category?.let { builder.categoryId(it.id) }
                    }
                    .categoryFlag(this@BusinessListFragment.store.state.categoryFlag)
                    .disableFlag(true)
                    .buildBundle()
                    .also { bundle ->
                        bundle.putAll(AnchoredDialogFragment.anchorTo(view, 4, 0, 0))
                    }

            // Shown with the child fragment manager, so the dialog is a child of this fragment and
            // is injected from it.
            show(this@BusinessListFragment.childFragmentManager, "CategoryDialogFragment")
        }
    }

    internal fun onLocationClick(view: View) {
        ZoneDialogFragment().apply {
            this.arguments = ZoneDialogFragmentBuilder().also { builder ->
                builder.showUserNeighbourhood(LoginInfo.getUserNeighbourhood() != null)

                // nearby is set on the builder only when the state holds a value; null leaves the
                // builder's default.
                this@BusinessListFragment.store.state.isNearby?.let { builder.nearby(it) }

                builder.region(this@BusinessListFragment.store.state.zone.region)
                builder.district(this@BusinessListFragment.store.state.zone.district)
                builder.neighbourhood(this@BusinessListFragment.store.state.zone.neighbourhood)

                builder.showNeighbourhood(true)
                builder.showNearBy(true)
                builder.useAccountNeighbourhood(true)
            }.buildBundle().also { bundle ->
                bundle.putAll(AnchoredDialogFragment.anchorTo(view, 4, 0, 0))
            }

            show(this@BusinessListFragment.childFragmentManager, "ZoneDialogFragment")
        }
    }

    internal fun onRefineClick(view: View) {
        // The subject starts with the current state. After every sort or filter change the new
        // state is pushed to it, so the open popup can show the updated choice.
        val popupState = BehaviorSubject.create(store.state)

        BusinessListRefinePopupMenu(
                anchor = view,
                models = popupState,
                isUnverified = !LoginInfo.isVerified(),
                menuItemClickListener = { menuItem, _ ->
                    (menuItem.tag as? BusinessSort)?.let { sort ->
                        store.dispatch { it.copy(sort = sort) }
                        popupState.onNext(store.state)
                    }

                    (menuItem.tag as? BusinessFilter)?.let { filter ->
                        store.dispatch { filter.toggler(it) }
                        popupState.onNext(store.state)
                    }
                }
        ).show()
    }

    /**
     * Both values come from the dialog and replace the previous ones, including with null.
     */
    override fun onCategorySelected(category: Category?, categoryFlag: String?) {
        store.dispatch {
            it.copy(category = category, categoryFlag = categoryFlag)
        }
    }

    override fun onRegionSelected(region: Region?) {
        // Choosing a region drops any district and neighbourhood, clears isNearby and turns a
        // DISTANCE sort into PREMIUM. Example: DISTANCE with zone {R1, D1, N1} becomes PREMIUM
        // with zone {R2}.
        store.dispatch {
            it.copy(
                    sort = if (it.sort == BusinessSort.DISTANCE) BusinessSort.PREMIUM else it.sort,
                    zone = Zone(region = region),
                    isNearby = null
            )
        }
    }

    override fun onDistrictSelected(district: District) {
        // Keeps the region, replaces the district and clears the neighbourhood, with the same sort
        // and isNearby reset as for a region.
        store.dispatch {
            it.copy(
                    sort = if (it.sort == BusinessSort.DISTANCE) BusinessSort.PREMIUM else it.sort,
                    zone = it.zone.copy(district = district, neighbourhood = null),
                    isNearby = null
            )
        }
    }

    override fun onNeighbourhoodSelected(neighbourhood: Neighbourhood) {
        // Keeps both region and district and only replaces the neighbourhood.
        store.dispatch {
            it.copy(
                    sort = if (it.sort == BusinessSort.DISTANCE) BusinessSort.PREMIUM else it.sort,
                    zone = it.zone.copy(neighbourhood = neighbourhood),
                    isNearby = null
            )
        }
    }

    override fun onNearbySelected(nearby: Boolean) {
        // Resets the zone to the account's neighbourhood alone and stores the chosen flag. The
        // sort is left as it was, unlike the zone choices above.
        store.dispatch {
            it.copy(zone = Zone(neighbourhood = LoginInfo.getAccount().neighbourhood), isNearby = nearby)
        }
    }

    override fun showEmptyView(show: Boolean) {
        emptyViewBinding.bind(show)
    }

    override fun showDivider(): Boolean {
        return true
    }

    /**
     * Included through ChildFragmentModule. It contributes injectors for both dialogs and binds
     * this fragment as their Callbacks and as ChildFragment.
     */
    @dagger.Module(includes = [(ChildFragmentModule::class)])
    abstract class Module {
        @ContributesAndroidInjector(modules = [(CategoryDialogFragment.Module::class)])
        abstract fun categoryDialogFragment(): CategoryDialogFragment

        @Binds
        abstract fun categoryDialogFragmentCallbacks(fragment: BusinessListFragment): CategoryDialogFragment.Callbacks

        @Binds
        abstract fun childFragment(fragment: BusinessListFragment): ChildFragment

        @ContributesAndroidInjector(modules = [(ZoneDialogFragment.Module::class)])
        abstract fun zoneDialogFragment(): ZoneDialogFragment

        @Binds
        abstract fun zoneDialogFragmentCallbacks(fragment: BusinessListFragment): ZoneDialogFragment.Callbacks
    }

    /**
     * Views are recycled, so bind sets every field and visibility on each call, including the
     * click listener, and leaves nothing from a previous business.
     */
    class Binder(val onItemClicked: (Organisation) -> Unit) : ViewBinder<Organisation> {
        override fun createView(parent: ViewGroup): View {
            return parent.inflate(R.layout.business_list_item)
        }

        override fun bind(business: Organisation, view: View) {
            view.findViewById<TextView>(R.id.business_list_name).text = business.name
            view.findViewById<TextView>(R.id.business_list_item_address).text = business.preferredDisplayAddress
            // Only the first category is shown; an empty category list leaves the text null.
            view.findViewById<TextView>(R.id.business_list_item_category).text = business.category.getOrNull(0)?.name

            // The rating bar is shown only for businesses with at least one recommendation;
            // otherwise it is removed from the layout with GONE.
            if (business.recommendationCount > 0) {
                view.findViewById<RatingBar>(R.id.business_list_recommendation_rating).rating = business.rating

                view.findViewById<RatingBar>(R.id.business_list_recommendation_rating).visibility = View.VISIBLE
            } else {
                view.findViewById<RatingBar>(R.id.business_list_recommendation_rating).visibility = View.GONE
            }

            ImageUtils.displayImage(business.logoImageUrl, view.findViewById<RoundedImageView>(R.id.business_list_profile_image), R.drawable.ic_business)

            view.setOnClickListener {
                onItemClicked(business)
            }

            view.findViewById<FrameLayout>(R.id.featured_container).visibility = if (business.isFeatured) View.VISIBLE else View.GONE
        }

    }

    companion object {
        /**
         * Used as the size of every page request.
         */
        private const val PAGE_SIZE = 12
    }
}
