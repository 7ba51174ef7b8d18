/*
 * Shows the home feed of messages by extending MessageListFragment and adding header views to its
 * recycler: a new-post banner, sticky messages, a category header and a filter and sort header. A
 * Store<HomeViewModel> holds the selected category and flag, the sort, the nearby toggle and the
 * active filters. The Store's listener rebinds the headers and, on every call except the initial
 * one, triggers a refresh. createRequest, getCacheKey and getTitle read the same state. Popups and
 * the category dialog change that state through dispatch, while Otto bus events rebuild the sticky
 * messages, rebind the banner and reset filters. store is created in onAddHeaders, so every method
 * that reads store.state depends on that having run first.
 */
package nz.co.calribex.ui.home

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import com.squareup.otto.Subscribe
import dagger.Binds
import dagger.android.ContributesAndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Date
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.cache.CacheKey
import nz.co.calribex.experiment.FeatureConfig
import nz.co.calribex.injection.ChildFragmentModule
import nz.co.calribex.injection.MessageFragmentModule
import nz.co.calribex.model.Category
import nz.co.calribex.model.StickyMessage
import nz.co.calribex.services.messaging.MessageListRequest
import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.message.HomeMessageRecyclerAdapter
import nz.co.calribex.ui.message.MessageListFragment
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.ui.message.MessageRecyclerAdapter
import nz.co.calribex.ui.message.MessageRemovedEvent
import nz.co.calribex.ui.message.MessageUpdatedEvent
import nz.co.calribex.ui.message.PostFilter
import nz.co.calribex.ui.message.PostType
import nz.co.calribex.ui.message.StickyMessageHelper
import nz.co.calribex.ui.message.StickyMessageHelper.StickyViewHolder
import nz.co.calribex.ui.message.UrlService
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.post.NewPostService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.ui.post.NewPostViewBinder
import nz.co.calribex.ui.profile.CategoryHeaderBinder
import nz.co.calribex.ui.public_post.CategoryDialogFragment
import nz.co.calribex.ui.public_post.CategoryDialogFragmentBuilder
import nz.co.calribex.ui.signin.DashboardUpdatedEvent
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.Prefs
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.Utils
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.ActionView
import nz.co.calribex.view.AnchoredDialogFragment
import rx.subjects.BehaviorSubject

@ScreenName("Home Screen")
class HomeListFragment : MessageListFragment(), HasAndroidInjector, TitleProvider, CategoryDialogFragment.Callbacks {

    companion object {
        val SHARED_PREF_NAME = "HomeListFragment"
    }

    @Inject lateinit var newPostSession: NewPostSession

    @Inject lateinit var prefs: Prefs
    @Inject lateinit var featureConfig: FeatureConfig
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var stickyMessageHelper: StickyMessageHelper
    @Inject lateinit var urlService: UrlService

    /**
     * All three bindings are created in onAddHeaders. The bus handlers and the Store listener call
     * bind on them afterwards.
     */
    private lateinit var headerBinding: ViewBinding<HomeViewModel>
    private lateinit var categoryHeaderBinding: ViewBinding<CategoryHeaderBinder.Model>
    private lateinit var newPostViewBinding: ViewBinding<Account>

    /**
     * Initialised in onAddHeaders. createRequest, getCacheKey, getTitle and the popups all read
     * store.state, so none of them may run before it.
     */
    private lateinit var store: Store<HomeViewModel>
    /**
     * Assigned in onPrepareOptionsMenu and read by showFabSheet, the query listener and
     * onDestroyOptionsMenu.
     */
    private lateinit var searchView: SearchView

    override fun hasToolbar() = false
    override fun androidInjector() = androidInjector
    override fun isInViewPager() = true

    private val viewType: ViewType = ViewType.HOME

    override fun shouldOffsetFab(): Boolean = true

    /**
     * Translates the current Store state into the API request. A null category sends an empty id
     * array. Filters whose apiKey is null are dropped from the filters array, but BUSINESSES still
     * sets the separate includeBusinessMessages flag.
     */
    override fun createRequest(start: Int): MessageListRequest {
        val state = store.state

        return MessageListRequest.Builder()
            .start(start)
            .categories(state.category?.categoryIds ?: intArrayOf())
            .categoryFlag(state.categoryFlag)
            .includeNearby(state.nearbyIncluded)
            .filters(state.filters.map { it.apiKey }.filterNotNull().toTypedArray())
            .includeBusinessMessages(state.filters.contains(PostFilter.BUSINESSES))
            .sort(state.sort.key)
            .build()
    }

    override fun getViewType(): ViewType? {
        return viewType
    }

    /**
     * Builds the headers in a fixed order. The banner is appended first, then any sticky messages
     * are appended after it, then the category header and the home header are each added with
     * addHeaderViewOnTop. The Store is built only after headerBinding and categoryHeaderBinding
     * exist, because its listener binds both of them.
     */
    override fun onAddHeaders() {
        // Passed to the banner's main button: it opens the FAB sheet animated and records a
        // "banner" tap.
        val showNewPostFabSheet = {
            showFabSheet(true, true)
            trackingService.trackEvent("new_post_tapped", "banner")
        }

        val newPostServiceGivingTapped = {
            NewPostService(context!!, navigator, bus, newPostSession, fromView = viewType).show()
        }
        // Uses the same configuration as the sheet's menu_new_sell entry: the BUY_SELL_TRADE
        // category with flag "selling".
        val newPostServiceOfferTapped = {
            NewPostService(
                context = context!!,
                navigator = navigator,
                bus = bus,
                newPostSession = newPostSession,
                category = LoginInfo.getCategory(Category.BUY_SELL_TRADE),
                categoryFlag = "selling",
                fromView = viewType
            ).show()
        }
        // Uses the same configuration as the sheet's menu_new_ask entry: an alert post.
        val newPostServiceRequestTapped = {
            NewPostService(
                context = context!!,
                navigator = navigator,
                bus = bus,
                newPostSession = newPostSession,
                isAlert = true,
                fromView = viewType
            ).show()
        }

        newPostViewBinding =
            NewPostViewBinder(
                mainPostListener = showNewPostFabSheet,
                showAdditionalButtons = true,
                newPostListener = newPostServiceGivingTapped,
                newMarketListener = newPostServiceOfferTapped,
                newAlertListener = newPostServiceRequestTapped
            ).toBinding(recyclerView)
        newPostViewBinding.bind(LoginInfo.getAccount())
        addHeaderView(newPostViewBinding.view)

        // Called after the banner is added, so sticky message cards that go through addHeaderView
        // follow it.
        updateStickyMessages()

        categoryHeaderBinding = CategoryHeaderBinder(urlService).toBinding(recyclerView)
        addHeaderViewOnTop(categoryHeaderBinding.view)

        headerBinding = HomeHeaderViewBinder(
            ::showCategoryDialog,
            ::showRefinePopup,
            ::showSortPopup
        ).toBinding(recyclerView)
        addHeaderViewOnTop(headerBinding.view)

        // The initial state has no category, takes its sort from prefs.homePostSort, includes
        // nearby neighbourhoods and enables every PostFilter value. AccountUpdatedEvent resets the
        // last two back to these defaults.
        store = Store(
            HomeViewModel(
                category = null,
                categoryFlag = null,
                sort = prefs.homePostSort,
                nearbyIncluded = true,
                userNeighbourhoodName = LoginInfo.getUserNeighbourhoodName(),
                nearbyNeighbourhoodSize = LoginInfo.getDashboard()?.nearby_neighbourhoods?.size,
                filters = PostFilter.values().asList()
            )
        ) { state, initial ->

            headerBinding.bind(state)

            // A sponsor is looked up only when a category is selected. With no category, the
            // header model receives null for both fields.
            val sponsorship = state.category?.let { widgetsService.getCategorySponsor(it.id) }
            val sponsor = sponsorship?.categoryHeader

            categoryHeaderBinding.bind(CategoryHeaderBinder.Model(state.category, sponsor))

            // The listener also runs for the state built here, and initial skips the refresh for
            // that call. Each later dispatch refetches because createRequest and getCacheKey
            // depend on the state.
            if (!initial) {
                onSystemTriggeredRefresh()
            }
        }

        super.onAddHeaders()
    }

    private fun showSortPopup(anchor: View) {
        SortPopupMenu(anchor, store.state.sort) { item, popup ->
            store.dispatch {
                // Persisted so the next HomeListFragment starts with this sort, since the initial
                // state reads prefs.homePostSort.
                val newSort = item.tag as PostSort
                prefs.homePostSort = newSort
                it.copy(
                    sort = newSort
                )
            }
            // The popup is dismissed after the dispatch, so the new sort has already triggered the
            // refresh.
            popup.dismiss()
        }
            .show()
    }

    /**
     * Opens the category picker anchored to the header. The current category id and flag are
     * passed only when they are non-null. The selection comes back through onCategorySelected,
     * because Module binds this fragment as CategoryDialogFragment.Callbacks.
     */
    private fun showCategoryDialog(anchor: View) {
        val fragment = CategoryDialogFragment()
        fragment.arguments = CategoryDialogFragmentBuilder()
            .apply {
                store.state.category?.id?.also(this::categoryId)
                store.state.categoryFlag?.also(this::categoryFlag)
            }
            .buildBundle()
            .apply { putAll(AnchoredDialogFragment.anchorTo(anchor, 4, 0, 0)) }
        fragment.show(childFragmentManager, "CategoryDialogFragment")
    }

    /**
     * Takes a snapshot of the refine options from the Store. The neighbourhood option is hidden
     * for organisation accounts.
     */
    private fun getPopupModel(fragment: HomeListFragment) =
        HomeRefinePopupMenu.Model(
            isNearby = fragment.store.state.nearbyIncluded,
            showNeighbourhood = !LoginInfo.isOrganisationAccount(),
            filters = fragment.store.state.filters
        )

    /**
     * The BehaviorSubject starts with the current snapshot. After each change, onNext pushes a
     * fresh snapshot so the open popup shows the new toggles without being reopened.
     */
    private fun showRefinePopup(anchor: View) {
        val modelSource = BehaviorSubject.create(getPopupModel(this))

        HomeRefinePopupMenu(anchor, modelSource) { item, _ ->
            if (item.stringTag == "nearby") {
                store.dispatch { it.copy(nearbyIncluded = item.booleanTag!!) }

                onTitleChanged()

                modelSource.onNext(getPopupModel(this))
            }

            // Items whose tag is not a PostFilter give null here and change nothing further.
            val tag = item.tag as? PostFilter

            if (tag != null) {
                store.dispatch {
                    // Toggles the filter by membership. For example, with [A, B, C], tapping B
                    // gives [A, C], and tapping B again gives [A, C, B], because re-added filters
                    // go at the end.
                    if (it.filters.contains(tag)) {
                        it.copy(filters = it.filters.toMutableList().apply { remove(tag) }.toList())
                    } else {
                        it.copy(filters = it.filters.toMutableList().apply { add(tag) }.toList())
                    }
                }

                modelSource.onNext(getPopupModel(this))
            }
        }.show()
    }

    /**
     * Keyed by sticky message id. Holders are kept across updates, so a later dashboard update or
     * MessageUpdatedEvent rebinds the existing card instead of inflating a new header.
     */
    private val stickyMessageHolders = SparseArray<StickyViewHolder>()

    /**
     * Does nothing when there is no dashboard, the dashboard is cached, or it has no sticky
     * message list. The blacklist is stored as strings and converted to ints before ids are
     * compared.
     */
    private fun updateStickyMessages() {
        val dashboard = LoginInfo.getDashboard()

        if (dashboard == null || dashboard.isCached || dashboard.stickyMessages == null) {
            return
        }

        val blacklist = Utils.loadArrayList(StickyMessageHelper.STICKY_MESSAGE_BLACKLIST_KEY)
            .map { it.toInt() }

        // The ids still shown. The loop after the message pass hides any holder whose id is
        // missing from this list.
        val ids = dashboard.stickyMessages
            .filter { !blacklist.contains(it.id) }
            .map { it.id }

        dashboard.stickyMessages.forEach { stickyMessage ->
            if (blacklist.contains(stickyMessage.id)) {
                return@forEach
            }

            // Reuses the holder for this id if one exists. Otherwise it inflates a card, stores it
            // under the id and appends it as a header, all in that order.
            val holder = stickyMessageHolders.get(stickyMessage.id)
                ?: UiUtils.inflateInCardView(context, R.layout.sticky_list_item, recyclerView)
                    .let(::StickyViewHolder)
                    .also { stickyMessageHolders.put(stickyMessage.id, it) }
                    .also { addHeaderView(it.itemView) }

            stickyMessageHelper.bindStickyMessage(holder, stickyMessage)

            // Hide sticky messages that have already ended.
            if (stickyMessage.endAt.before(Date())) {
                hideStickyMessage(stickyMessage.id)
            }
        }

        // Hides cards for ids that are no longer in the dashboard or are now blacklisted. For
        // example, with holders for ids 5 and 7 and a dashboard listing only 7, id 5 is hidden.
        stickyMessageHolders.run {
            (0 until size()).forEach { positionOfKey ->
                keyAt(positionOfKey).also { holderId ->
                    if (!ids.contains(holderId)) {
                        hideStickyMessage(holderId)
                    }
                }
            }
        }
    }

    /**
     * Hides a card by setting its sticky_message_container to GONE. The header view and its holder
     * stay in place rather than being removed.
     */
    private fun hideStickyMessage(id: Int) {
        stickyMessageHolders.get(id).apply {
            itemView.findViewById<View>(R.id.sticky_message_container).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Rebinds the existing card with the updated message. Non-sticky messages are ignored here.
     */
    @Subscribe
    fun handle(event: MessageUpdatedEvent) {
        if (event.message is StickyMessage) {
            val holder = stickyMessageHolders.get(event.message.id)

            stickyMessageHelper.bindStickyMessage(holder, event.message as StickyMessage)
        }
    }

    @Subscribe
    fun handle(event: MessageRemovedEvent) {
        if (event.message is StickyMessage) {
            hideStickyMessage(event.message.id)
        }
    }

    /**
     * Refreshes everything that depends on the dashboard. The dispatch updates the neighbourhood
     * name and nearby count shown in the header and, since it is not the initial call, also
     * triggers a list refresh.
     */
    @Subscribe
    fun handle(@Suppress("UNUSED_PARAMETER") event: DashboardUpdatedEvent) {
        updateStickyMessages()

        newPostViewBinding.bind(LoginInfo.getAccount())

        store.dispatch {
            it.copy(
                userNeighbourhoodName = LoginInfo.getUserNeighbourhoodName(),
                nearbyNeighbourhoodSize = LoginInfo.getDashboard()?.nearby_neighbourhoods?.size
            )
        }

        onTitleChanged()
    }

    @Subscribe
    fun handle(@Suppress("UNUSED_PARAMETER") event: AccountUpdatedEvent) {
        newPostViewBinding.bind(LoginInfo.getAccount())

        store.dispatch {
            it.copy(
                nearbyIncluded = true,
                filters = PostFilter.values().asList()
            )
        }
    }

    @Subscribe
    fun handle(@Suppress("UNUSED_PARAMETER") event: MessageListRefreshEvent) {
        onSystemTriggeredRefresh()
    }

    /**
     * Builds the FAB sheet from menu_new_home_post. Each item id maps to a NewPostService
     * configuration. After any click the sheet is closed without animation, including for ids that
     * match no branch.
     */
    override fun getFabSheetView(): View {
        val actionView = ActionView(context)
        actionView.addMenuRes(R.menu.menu_new_home_post, UiUtils.getColor(context, R.attr.colorPrimary))
        actionView.setOnActionItemClickListener {
            when {
                it.id == R.id.menu_new_ask -> NewPostService(
                    context = context!!,
                    navigator = navigator,
                    bus = bus,
                    newPostSession = newPostSession,
                    isAlert = true,
                    fromView = viewType
                ).show()

                it.id == R.id.menu_new_free -> NewPostService(
                    context = context!!,
                    navigator = navigator,
                    bus = bus,
                    newPostSession = newPostSession,
                    category = LoginInfo.getCategory(Category.BUY_SELL_TRADE),
                    categoryFlag = "free",
                    fromView = viewType
                ).show()

                it.id == R.id.menu_new_event -> NewPostService(
                    context = context!!,
                    navigator = navigator,
                    bus = bus,
                    newPostSession = newPostSession,
                    isEvent = true,
                    fromView = viewType
                ).show()

                it.id == R.id.menu_new_offer -> NewPostService(
                    context = context!!,
                    navigator = navigator,
                    bus = bus,
                    newPostSession = newPostSession,
                    fromView = viewType
                ).show()

                it.id == R.id.menu_new_poll -> NewPostService(
                    context = context!!,
                    navigator = navigator,
                    bus = bus,
                    newPostSession = newPostSession,
                    isPoll = true,
                    fromView = viewType
                ).show()

                it.id == R.id.menu_new_sell -> NewPostService(
                    context = context!!,
                    navigator = navigator,
                    bus = bus,
                    newPostSession = newPostSession,
                    category = LoginInfo.getCategory(Category.BUY_SELL_TRADE),
                    categoryFlag = "selling",
                    fromView = viewType
                ).show()
            }
            showFabSheet(false, false)
        }
        return actionView
    }

    /**
     * Clears search focus before the sheet opens. This reads searchView, so it depends on
     * onPrepareOptionsMenu having assigned it.
     */
    override fun showFabSheet(show: Boolean, animated: Boolean) {
        if (show) {
            if (searchView.hasFocus()) {
                searchView.clearFocus()
            }
        }

        super.showFabSheet(show, animated)
    }

    /**
     * Gives each category and flag, and each nearby setting, its own cache entry. For example,
     * category 12 with flag "selling" gives "CATEGORY_12_selling", and a null flag formats as
     * "CATEGORY_12_null". The result is then passed through CacheKey.appendAccount.
     */
    override fun getCacheKey(): String {
        val key: String = if (store.state.category != null) {
            String.format("CATEGORY_%d_%s", store.state.category!!.id, store.state.categoryFlag)
        } else if (store.state.nearbyIncluded) {
            "MSG_NEARBY"
        } else {
            "MSG_NEIGHBOURHOOD"
        }

        return CacheKey.appendAccount(key)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
    }

    /**
     * Each prepare reassigns searchView and reattaches the listener. The search item is hidden for
     * organisation-only users.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val searchMenu = menu.findItem(R.id.menu_search)

        searchView = searchMenu.actionView as SearchView

        searchView.queryHint = getString(R.string.hint_search)
        searchView.setOnQueryTextListener(searchOnQueryTextListener)

        searchMenu.isVisible = !(LoginInfo.getUser()?.isOrganisationOnlyUser).orFalse()
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        // Detaches the listener when the menu is destroyed.
        searchView.setOnQueryTextListener(null)
    }

    private val searchOnQueryTextListener = object : SearchView.OnQueryTextListener {
        // Opens SEARCH_LIST with the query under "SEARCH_QUERY". Returning true marks the submit
        // as handled.
        override fun onQueryTextSubmit(query: String): Boolean {
            val bundle = Bundle()
            bundle.putString("SEARCH_QUERY", searchView.query.toString())
            mNavigator.navigate(ViewType.SEARCH_LIST, bundle)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Returning false leaves typing to the SearchView's default handling.
            return false
        }
    }

    /**
     * For organisations the title pluralises only when the count is above one, so 1 gives "1
     * neighbourhood", 3 gives "3 neighbourhoods" and 0 gives "0 neighbourhood". For users with
     * nearby on it reads "<name> + 4 Nearby" when the dashboard lists 4 nearby neighbourhoods, or
     * "<name> + Nearby" when there is no dashboard. With nearby off it is just the neighbourhood
     * name.
     */
    override fun getTitle(): String? {
        return when (val account = LoginInfo.getAccount()) {
            is Account.Organisation -> {
                account.organisation.neighbourhoodCount.run {
                    "$this neighbourhood${if (this > 1) "s" else ""}"
                }
            }
            is Account.User -> when {
                store.state.nearbyIncluded -> LoginInfo.getDashboard()?.run {
                    "${LoginInfo.getUserNeighbourhoodName()} + ${nearby_neighbourhoods.size} Nearby"
                } ?: "${LoginInfo.getUserNeighbourhoodName()} + Nearby"
                else -> LoginInfo.getUserNeighbourhoodName()
            }
            null -> null
        }
    }

    override fun getMessageRecyclerAdapter(activity: Context,
                                           navigator: Navigator,
                                           postType: PostType): MessageRecyclerAdapter? {
        return HomeMessageRecyclerAdapter(
            context = activity,
            navigator = navigator,
            postType = postType,
            widgetsService = widgetsService,
            isPublicScreen = false
        )
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // Refreshes widgets when this pager page becomes the visible one and its view exists.
        if (isInViewPager() && menuVisible && view != null) {
            widgetsService.refresh()
        }
        super.setMenuVisibility(menuVisible)
    }

    /**
     * Called by CategoryDialogFragment with the selection. A single dispatch sets both category
     * and flag, so the listener refreshes only once.
     */
    override fun onCategorySelected(category: Category?, categoryFlag: String?) {
        store.dispatch {
            it.copy(
                category = category,
                categoryFlag = categoryFlag
            )
        }
    }

    /**
     * Binds this fragment as ChildFragment, CategoryDialogFragment.Callbacks and
     * MessageListFragment. It also contributes the injector for CategoryDialogFragment, which is
     * reached through androidInjector because this fragment implements HasAndroidInjector.
     */
    @dagger.Module(includes = [
        ChildFragmentModule::class,
        MessageFragmentModule::class
    ])
    abstract class Module {
        @Binds abstract fun childFragment(fragment: HomeListFragment): ChildFragment
        @Binds abstract fun categoryDialogFragmentCallbacks(fragment: HomeListFragment): CategoryDialogFragment.Callbacks
        @Binds abstract fun messageRecyclerFragment(fragment: HomeListFragment): MessageListFragment
        @ContributesAndroidInjector(modules = arrayOf(CategoryDialogFragment.Module::class))
        abstract fun categoryDialogFragment(): CategoryDialogFragment
    }
}
