/*
 * Shows either the upcoming or the past events in a recycler list that a paginating base fragment
 * drives. A Store holds the view state: whether the list is upcoming, the sort and the search
 * query. The header popups and the search delegate dispatch changes to it, and each non-initial
 * change rebinds the header and triggers a refresh. Each refresh fetches the whole list in one
 * request, then sorts and filters it against the current store state, so paging is turned off. Bus
 * events can remove one item or force a reload.
 */
package nz.co.calribex.ui.event

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import com.melnykov.fab.FloatingActionButton
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import dagger.android.support.AndroidSupportInjection

import java.text.ParseException

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.cache.CacheKey
import nz.co.calribex.model.Event
import nz.co.calribex.services.ApiRequest
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.event.EventSort
import nz.co.calribex.ui.common.BinderAdapter
import nz.co.calribex.ui.common.EmptyCardViewBinder
import nz.co.calribex.ui.common.FabDisplayable
import nz.co.calribex.ui.common.PaginationRecyclerFragment
import nz.co.calribex.ui.common.PeekBackHandler
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.post.NewPostService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.extractRetrofitResultResponse
import nz.co.calribex.util.inflate
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.SearchViewDelegate
import nz.co.calribex.view.popup.PopupMenu

import rx.Observable

@ScreenName(value = "Event List Screen")
class EventListFragment :
    PaginationRecyclerFragment<Event>() ,
    TitleProvider ,
    FabDisplayable ,
    PeekBackHandler {

    /**
     * Set by AndroidSupportInjection in onAttach, so these are unusable before attach.
     */
    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var newPostSession: NewPostSession

    /**
     * Assigned in onAddHeaders, so calling showEmptyView earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emptyViewBinding: ViewBinding<Boolean>

    private lateinit var headerBinding: ViewBinding<EventListViewModel>

    /**
     * Picks the API endpoint and the cache key. The default 0 equals TAB_UPCOMING. onCreate
     * overwrites it from the arguments, and the refine popup overwrites it later.
     */
    private var tab: Int = 0
    private var searchText: String? = null
    private var searchView: SearchView? = null
    override fun getTitle() = getString(R.string.menu_events)
    override fun canGoBack(): Boolean = true

    override fun isToolbarFloating(): Boolean = false

    /**
     * Built once per fragment instance, and every row click is routed to onItemClick.
     */
    private val eventAdapter: BinderAdapter<Event> = Binder(::onItemClick).toAdapter()
    /**
     * Starts on the tab given in the arguments, sorted by CREATED_AT with no query. The callback
     * skips the initial state; every later change rebinds the header and refreshes. headerBinding
     * must therefore exist before any non-initial dispatch.
     */
    private val store: Store<EventListViewModel> by lazy { Store(
        EventListViewModel(
            isUpcoming = tab == TAB_UPCOMING,
            sort = EventSort.CREATED_AT,
            query = null
        ) ,
        { state: EventListViewModel , isInitialState: Boolean ->
            if (! isInitialState) {
                // headerBinding is a lateinit, so this line needs onAddHeaders to have run before
                // any non-initial dispatch.
                headerBinding.bind(state)
                onSystemTriggeredRefresh()
            }
        }) }
    /**
     * Each submitted search text replaces only the query; the filtering itself happens in
     * createRequest on the refresh that follows.
     */
    private val searchViewDelegate = SearchViewDelegate("Search an event") { searchText: String ->
        store.dispatch { it.copy(query = searchText) }
    }

    /**
     * Binds one Event into the event_list_item layout, filling the title, location, date parts and
     * host summary, and wiring the row click.
     */
    class Binder(val onItemClick: (Event) -> Unit) : ViewBinder<Event> {
        override fun createView(parent: ViewGroup): View {
            return parent.inflate(R.layout.event_list_item)
        }

        override fun bind(model: Event , view: View) {
            view.findViewById<TextView>(R.id.title_text).text = model.name
            view.findViewById<TextView>(R.id.location_text).text = model.location
            try {
                // starts_at.toDate() can throw ParseException; in that case all three date views
                // are cleared rather than left showing a recycled row's values.
                val date = model.starts_at.toDate()
                val day = DateFormat.format("dd" , date)
                val month = DateFormat.format("MMM" , date)

                view.findViewById<TextView>(R.id.date_text).text = DateFormat.format("EEE, MMM d, h:mma" , date)
                view.findViewById<TextView>(R.id.month_text).text = month
                view.findViewById<TextView>(R.id.day_text).text = day
            } catch (e: ParseException) {
                e.printStackTrace()
                view.findViewById<TextView>(R.id.date_text).text = ""
                view.findViewById<TextView>(R.id.month_text).text = ""
                view.findViewById<TextView>(R.id.day_text).text = ""
            }

            // Builds "<hosted_by> A, B" and then cuts the trailing ", ". For hosts A and B the
            // builder holds "... A, B, " and replacing the last two characters leaves "... A, B".
            val hosts = StringBuilder()
            if (! model.hosting_users.isNullOrEmpty()) {
                val context = view.context
                hosts.append(context.getString(R.string.hosted_by)).append(" ")
                for (user in model.hosting_users) {
                    hosts.append(user.fullName).append(", ")
                }
                hosts.replace(hosts.length - 2 , hosts.length , "")
            }

            // Without hosts the text starts with " - ", for example " - 3 attending".
            if (model.attending_count > 0) {
                hosts.append(" - ").append(model.attending_count).append(" attending")
            }


            // Hidden only when there are neither hosts nor attendees.
            view.findViewById<TextView>(R.id.hosts_text).visibility = if (hosts.isEmpty()) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.hosts_text).text = hosts.toString()
            view.setOnClickListener { onItemClick(model) }
        }
    }

    //
    // region Lifecycle
    //

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the injected fields are set before the base class's
        // attach work runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key falls back to the upcoming tab. Because getInt also returns 0
        // for a missing key, both paths give 0.
        tab = arguments?.getInt(KEY_TAB) ?: TAB_UPCOMING
    }

    override fun onCreateOptionsMenu(menu: Menu , inflater: MenuInflater) {
        searchViewDelegate.onCreateOptionsMenu(menu , inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        searchViewDelegate.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed(): Boolean {
        // Returns the delegate's answer, so the search view can take the back press before the
        // fragment does.
        return searchViewDelegate.onBackPressed()
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        searchViewDelegate.onDestroyOptionsMenu()
    }

    //
    // region Fab
    //

    override fun fabIcon(): Int = R.drawable.ic_add

    // hides / shows the FAB on scroll
    override fun isFabDisplayed(fab: FloatingActionButton): Boolean {
        fab.attachToRecyclerView(recyclerView)
        return true
    }

    override fun onFabClicked() {
        // context!! throws if the fragment is no longer attached.
        NewPostService(
            context = context !! ,
            navigator = navigator ,
            bus = bus ,
            newPostSession = newPostSession ,
            isEvent = true ,
            fromView = ViewType.EVENT_LIST).show()
    }

    override fun onFabDetached() {
        // Clears the recycler's scroll listener so the detached FAB stops reacting to scrolling.
        recyclerView.setOnScrollListener(null)
    }

    override fun onCreateAdapter(): BinderAdapter<Event>? {
        return eventAdapter
    }

    //
    // region Download & Cache
    //

    override fun createRequest(start: Int): ApiRequest<List<Event>> {
        // start is ignored because the whole list is fetched at once. The lambda reads store.state
        // when the request runs, not when it is created.
        val exec: () -> Observable<List<Event>> = {
            (if (tab == TAB_UPCOMING) apiService.getEvents() else apiService.getPastEvents())
                .extractRetrofitResultResponse()
                .map {
                    // NAME sorts by name ascending. CREATED_AT sorts by starts_at: soonest first
                    // for upcoming, most recent first for past.
                    when (store.state.sort) {
                        EventSort.NAME -> it?.events?.sortedBy { it.name }
                        EventSort.CREATED_AT -> {
                            if (store.state.isUpcoming) {
                                it?.events?.sortedBy { it.starts_at.toDate() }
                            } else {
                                it?.events?.sortedByDescending { it.starts_at.toDate() }
                            }
                        }
                    }?.let {
                        // A null or blank query leaves the list unfiltered. Otherwise it keeps
                        // events whose name, description or location contains the query
                        // case-insensitively, so "park" matches the location "Albert Park".
                        store.state.query?.let { query ->
                            if (query.isNotBlank()) {
                                it.filter { r ->
                                    r.name.contains(query , true) ||
                                        r.description.contains(query , true) ||
                                        r.location.contains(query , true)
                                }
                            } else {
                                it
                            }
                        } ?: it
                    }
                }
        }


        // The cast is unchecked because List::class.java carries no element type.
        return object : ApiRequest<List<Event>>(List::class.java as Class<List<Event>>) {
            /**
             * Blocks on the Observable inside the request thread; single() requires exactly one
             * emission.
             */
            override fun loadDataFromNetwork(): List<Event>? = exec()
                .toBlocking()
                .single()
        }
    }

    override fun createRequestListener(): RequestListener<List<Event>> {
        return object : RequestListener<List<Event>> {
            override fun onRequestFailure(spiceException: SpiceException) {
                AlertUtils.logSpiceException("Error fetching event list" , spiceException)
                // Logs the failure and then hands it to the base class's failure handling.
                onRequestFailed()
            }

            override fun onRequestSuccess(result: List<Event>) {
                onRequestSucceeded(result , true)
            }
        }
    }

    /**
     * Off because createRequest already returns every event in one response.
     */
    override fun canPaginate() = false

    /**
     * Each tab has its own cache key, built through CacheKey.appendAccount.
     */
    override fun getCacheKey(): String {
        return if (tab == TAB_UPCOMING) {
            CacheKey.appendAccount(NAME_UPCOMING)
        } else {
            CacheKey.appendAccount(NAME_OLD)
        }
    }

    override fun onAddHeaders() {
        // The header goes in before the empty card so it sits above it. It must exist before the
        // store callback calls headerBinding.bind.
        headerBinding = EventListHeaderViewBinder(
            onRefineClick = ::showRefinePopup ,
            onSortClick = ::showSortPopup).toBinding(recyclerView)
        addHeaderView(headerBinding.view)

        emptyViewBinding = EmptyCardViewBinder(R.layout.list_empty_event_list).toBinding(recyclerView)
        addHeaderView(emptyViewBinding.view)

        // Dispatches the current state unchanged. If the lazy store was not touched earlier, it is
        // created here, after onCreate has already set tab from the arguments.
        store.dispatch { it }
    }

    //
    // region Refine
    //

    override fun showDivider() = true

    /**
     * Throws if the context is gone or the drawable cannot be loaded.
     */
    override fun getDivider(): Drawable = context?.getDrawable(R.drawable.shape_divider_avatar) !!

    @Subscribe
    fun handle(event: EventRemovedEvent) {
        // The hasItem check stops removal of events that are not in this list, such as ones on the
        // other tab.
        if (eventAdapter.hasItem(event.event)) eventAdapter.removeItem(event.event)
    }

    @Subscribe
    fun handle(event: EventListRefreshEvent) {
        onSystemTriggeredRefresh()
    }

    /**
     * Sets tab before dispatching, because the dispatch triggers a refresh whose request and cache
     * key both read tab. Each item must carry both an intTag and a booleanTag, or !! throws.
     */
    internal fun showRefinePopup(view: View) {
        EventRefinePopupMenu(anchor = view ,
                             isUpcoming = store.state.isUpcoming ,
                             menuItemClickListener = { i: nz.co.calribex.ui.more.Menu.Item , popupMenu: PopupMenu ->
                                 tab = i.intTag !!
                                 store.dispatch { it.copy(isUpcoming = i.booleanTag !!) }
                                 popupMenu.dismiss()
                             }).show()
    }

    /**
     * The item tag is cast to EventSort, so any other tag type throws ClassCastException.
     */
    internal fun showSortPopup(view: View) {
        EventSortPopupMenu(
            anchor = view ,
            sort = store.state.sort ,
            menuItemClickListener = { i: nz.co.calribex.ui.more.Menu.Item , popupMenu: PopupMenu ->
                store.dispatch { it.copy(sort = i.tag as EventSort) }
                popupMenu.dismiss()
            }).show()
    }

    /**
     * Opens the detail screen with a bundle built from the clicked event.
     */
    internal fun onItemClick(event: Event) {
        navigator.navigate(ViewType.EVENT_DETAIL ,
                           EventDetailFragment.newBundle(event))
    }

    override fun showEmptyView(show: Boolean) {
        // Shows or hides the empty card that was added as a header view.
        emptyViewBinding.bind(show)
    }

    // endregion


    companion object {
        /**
         * The TAB values are what newBundle stores and onCreate reads; the NAME values are the
         * base strings for the per-tab cache keys.
         */
        const val TAB_UPCOMING = 0
        private const val NAME_UPCOMING = "EVENTS_UPCOMING"
        const val TAB_PAST = 1
        private const val NAME_OLD = "EVENTS_OLD"
        private const val KEY_TAB = "TAB"

        /**
         * Builds the arguments that onCreate reads to choose the starting tab.
         */
        fun newBundle(tab: Int): Bundle {
            val args = Bundle()
            args.putInt(KEY_TAB , tab)
            return args
        }
    }
}
