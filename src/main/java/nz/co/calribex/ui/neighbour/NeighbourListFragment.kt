/*
 * Shows the user's neighbours as a single-page recycler list that can be sorted, searched and
 * limited to leads. The base PaginationRecyclerFragment builds a NeighbourListRequest. The
 * listener drops the logged-in user from the response and hands the rest to onRequestSucceeded,
 * which also records neighbour and lead counts for the refine popup. Sort, lead-only flag and
 * search query live in a Store; the popups and search view dispatch modified copies of that state.
 * The store callback pushes each new model into the Adapter, which re-sorts, filters and
 * interleaves Char group headers with users.
 */
package nz.co.calribex.ui.neighbour

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import dagger.android.support.AndroidSupportInjection
import java.util.Collections
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.model.User
import nz.co.calribex.services.neighbourhood.NeighbourListRequest
import nz.co.calribex.services.neighbourhood.NeighbourListResponse
import nz.co.calribex.ui.common.BackHandler
import nz.co.calribex.ui.common.PaginationRecyclerAdapter
import nz.co.calribex.ui.common.PaginationRecyclerFragment
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.organisation.NeighboursHeaderViewBinder
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.ui.profile.UserDetailFragment
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.CollectionUtils
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.OnRecyclerViewItemClickListener
import nz.co.calribex.view.SearchViewDelegate
import timber.log.Timber

@ScreenName("Neighbour List Screen")
class NeighbourListFragment : PaginationRecyclerFragment<User>(), OnRecyclerViewItemClickListener,
    TitleProvider, BackHandler {

    private lateinit var mAdapter: Adapter
    private var neighboursCount: Int = 0
    private var leadsCount: Int = 0
    private lateinit var headerBinding: ViewBinding<NeighboursViewModel>

    @Inject
    lateinit var newPostSession: NewPostSession

    /**
     * Starts with first-name sort, all neighbours and no query. The callback reads mAdapter and
     * headerBinding, both lateinit, so it must not run before onCreateAdapter and onAddHeaders
     * have assigned them.
     */
    private val store: Store<NeighboursViewModel> = Store(
        NeighboursViewModel(
            NeighboursSort.FIRST_NAME,
            false,
            null
        )
    ) { model, fromLoadNotifications ->
        if (fromLoadNotifications) {
            // Updates flagged as coming from load notifications leave the adapter, title and
            // header untouched.
            return@Store
        }
        mAdapter.model = model
        mAdapter.applySortFilter()
        onTitleChanged()
        headerBinding.bind(model)
    }

    override fun hasToolbar() = true

    override fun isInViewPager() = true

    override fun onAddHeaders() {
        super.onAddHeaders()
        // The header gets the two popup functions so its buttons can open them anchored on the
        // tapped view.
        headerBinding = NeighboursHeaderViewBinder(this::showSortPopup, this::showRefinePopup).toBinding(recyclerView)
        // Dispatching the state unchanged runs it through the store callback so the new header is
        // bound to the current model before it is added.
        store.dispatch { it }
        addHeaderView(headerBinding.view)
    }

    internal fun showSortPopup(anchor: View) {
        // The popup opens with the current sort marked; the chosen item's tag must be a
        // NeighboursSort or the cast throws.
        NeighboursSortPopupMenu(anchor, store.state.sort) { item, popup ->
            store.dispatch { it.copy(sort = item.tag as NeighboursSort) }
            popup.dismiss()
        }.show()
    }

    internal fun showRefinePopup(anchor: View) {
        // The counts come from the last successful load and stay 0 until a response arrives.
        NeighboursRefinePopupMenu(
            anchor,
            isLead = store.state.isLead,
            neighboursSize = neighboursCount,
            leadsSize = leadsCount) { item, popup ->
            store.dispatch { it.copy(isLead = item.booleanTag!!) }
            popup.dismiss()
        }.show()
    }

    override fun onAttach(context: Context) {
        // Injects newPostSession before super.onAttach, the order dagger-android expects for
        // fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getTitle(): String {
        return getString(R.string.menu_neighbours)
    }

    override fun onItemClick(view: View, position: Int) {
        // Rows whose entry is a Char group header are ignored by the User check, so only user rows
        // open a profile.
        val item = mAdapter.getItem(position)
        if (item is User) {
            mNavigator.navigate(ViewType.USER_PROFILE, UserDetailFragment.newBundle(item))
        }
    }

    /**
     * The typed text becomes the query; Adapter.filter matches it case-insensitively against name
     * and address.
     */
    private val searchViewDelegate =
        SearchViewDelegate("Search by name or street") { text ->
            store.dispatch { it.copy(query = text) }
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        searchViewDelegate.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        searchViewDelegate.onPrepareOptionsMenu(menu)
    }

    /**
     * Back presses go to the search view first; the result says whether it consumed the press.
     */
    override fun onBackPressed(): Boolean {
        return searchViewDelegate.onBackPressed()
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        searchViewDelegate.onDestroyOptionsMenu()
    }

    override fun onCreateAdapter(): PaginationRecyclerAdapter<User, RecyclerView.ViewHolder> {
        // The adapter starts from the current store state; later states reach it through the store
        // callback.
        mAdapter = Adapter(store.state)
        return mAdapter
    }

    /**
     * currentPageStart is ignored because canPaginate is false, so every load fetches the whole
     * list.
     */
    override fun createRequest(currentPageStart: Int): NeighbourListRequest {
        return NeighbourListRequest()
    }

    override fun canPaginate() = false

    override fun showDivider() = true

    override fun getDivider(): Drawable {
        // The !! throws if no context is attached when the divider is requested.
        return context?.getDrawable(R.drawable.shape_divider_avatar)!!
    }

    override fun createRequestListener(): RequestListener<*> {
        return object : RequestListener<NeighbourListResponse> {
            override fun onRequestFailure(spiceException: SpiceException) {
                AlertUtils.logSpiceException("Error fetching neighbour list", spiceException)
                onRequestFailed()
            }

            override fun onRequestSuccess(response: NeighbourListResponse) {
                // A null neighbour list is treated as a failed load, not as an empty one.
                if (response.neighbours == null) {
                    onRequestFailed()
                    Timber.e("response.neighbours is null")
                    return
                }

                // Requires a logged-in user; LoginInfo.getUser()!! throws otherwise. endReached is
                // true because one response holds the whole list.
                val loggedInUserId = LoginInfo.getUser()!!.id
                onRequestSucceeded(
                    CollectionUtils.filter(response.neighbours) {
                        it.id != loggedInUserId
                    },
                    true
                )
            }
        }
    }

    override fun onRequestSucceeded(listData: List<User>, endReached: Boolean) {
        super.onRequestSucceeded(listData, endReached)
        // Counts come from the list without the logged-in user: 10 neighbours with 3 leads, one of
        // them the user, gives 9 and 2.
        neighboursCount = listData.size
        leadsCount = listData.filter{ n -> n.isLead }.size
    }

    override fun getCacheKey() = "NEIGHBOURS"

    class Adapter(var model: NeighboursViewModel) :
        PaginationRecyclerAdapter<User, RecyclerView.ViewHolder>() {

        private var unfiltered: List<User> = ArrayList()
        /**
         * Holds Char group headers, each followed by that group's users, in display order.
         */
        private lateinit var data: List<Any> // headers and users

        fun getItem(position: Int): Any {
            return data[position]
        }

        /**
         * Never called with data while canPaginate is false; all items arrive through
         * replaceAllItems.
         */
        override fun addItems(items: List<User>) {
            // pagination is disabled
        }

        override fun replaceAllItems(items: List<User>) {
            // The list is kept as given, and applySortFilter sorts it in place, so the caller's
            // list is reordered too.
            unfiltered = items
            applySortFilter()
        }

        fun applySortFilter() {
            // Sorting before groupBy matters: groupBy keeps encounter order, so groups come out in
            // sorted order and each group stays sorted. If group gives 'A' for Ann and 'B' for
            // Bella and Bob, data becomes ['A', Ann, 'B', Bella, Bob].
            Collections.sort(unfiltered, model.sort.comparator)
            val groupedData: Map<Char, List<User>> = filter().groupBy {
                model.sort.group(it)
            }
            data = toViewModel(groupedData)
            notifyDataSetChanged()
        }

        private fun toViewModel(groupedData: Map<Char, List<User>>): List<Any> {
            val list: MutableList<Any> = mutableListOf()
            // A single group gets no header row; an empty map yields an empty list.
            if (groupedData.keys.size == 1) {
                groupedData.keys.forEach {
                    list.addAll(groupedData[it]!!)
                }
            } else {
                groupedData.keys.forEach {
                    list.add(it)
                    list.addAll(groupedData[it]!!)
                }
            }
            return list
        }

        private fun filter(): List<User> {
            var filtered = unfiltered
            val query = model.query
            if (!query.isNullOrEmpty()) {
                val q = query.toLowerCase()
                // A user with a null address can still match by name, but never by address.
                filtered = filtered.filter { u: User -> u.fullName.toLowerCase().contains(q) || u.addressString?.toLowerCase()?.contains(q) == true }
            }
            if (model.isLead) {
                filtered = filtered.filter { it.isLead }
            }
            return filtered
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            return if (viewType == HEADER) {
                val itemView = layoutInflater.inflate(R.layout.material_menu_item_subheader, viewGroup, false)
                HeaderViewHolder(itemView)
            } else {
                val itemView = layoutInflater.inflate(R.layout.list_item_user, viewGroup, false)
                ViewHolder(itemView)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Char entries are group headers; everything else is a User row.
            return if (data[position] is Char) {
                HEADER
            } else ITEM
        }

        override fun getItemCount() = data.size

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val item = data[position]
            if (item is Char) {
                val headerHolder = viewHolder as HeaderViewHolder
                headerHolder.header.text = item.toString()
                return
            }
            val user = item as User
            val holder = viewHolder as ViewHolder
            holder.name.text = user.fullName
            holder.address.text = user.addressString
            // Hides the address line when it is null or empty instead of leaving a blank gap under
            // the name.
            holder.address.setVisibility(if (user.addressString.isNullOrEmpty()) View.GONE else View.VISIBLE)

            ImageUtils.displayAvatarImage(
                user,
                holder.avatar,
                holder.avatarPin,
                holder.initialText
            )
        }

        companion object {
            /**
             * View type codes used by getItemViewType and onCreateViewHolder; they must stay
             * distinct.
             */
            private const val ITEM = 0
            private const val HEADER = 1
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.avatar)
        lateinit var avatar: ImageView

        @BindView(R.id.avatar_pin)
        lateinit var avatarPin: ImageView

        @BindView(R.id.name)
        lateinit var name: TextView

        @BindView(R.id.address)
        lateinit var address: TextView

        @BindView(R.id.initial_text)
        lateinit var initialText: TextView

        init {
            // Fills the @BindView fields from itemView; a row layout missing any of these ids
            // fails here.
            ButterKnife.bind(this, itemView)
        }
    }

    class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var header: TextView = itemView.findViewById(R.id.text)

        init {
            // Header rows hide their divider, so dividers appear only between user rows.
            UiUtils.hideDivider(itemView)
        }
    }

    companion object {
        const val SHARED_PREF_NAME = "NeighbourListFragment"
    }
}
