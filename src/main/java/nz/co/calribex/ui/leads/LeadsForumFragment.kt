/*
 * Shows the leads forum as a message list that is filtered and sorted by a LeadsViewModel held in
 * a Store. onCreate seeds the category from its argument, onAddHeaders attaches the header and
 * dispatches once, and the header's popups dispatch changed copies of the state. Each dispatch
 * after construction refreshes the list, and createRequest builds the list's request from the
 * current state.
 */
package nz.co.calribex.ui.leads

import android.os.Bundle
import android.view.View
import com.melnykov.fab.FloatingActionButton
import com.squareup.otto.Subscribe
import dagger.Binds
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.injection.ChildFragmentModule
import nz.co.calribex.injection.MessageFragmentModule
import nz.co.calribex.model.Category
import nz.co.calribex.services.messaging.MessageListRequest
import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.FabDisplayable
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.home.SortPopupMenu
import nz.co.calribex.ui.message.MessageListFragment
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.ui.post.NewPostService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Leads Forum Screen")
class LeadsForumFragment : MessageListFragment(), TitleProvider, FabDisplayable {

    companion object {
        const val KEY_SELECTED_CATEGORY: String = "key.selected.category"
    }

    private lateinit var headerBinding: ViewBinding<LeadsViewModel>
    var category: Category? = null
    @Inject lateinit var newPostSession: NewPostSession
    /**
     * Tag of the last category picked in the popup; comparing against it lets the tracking event
     * fire only when the choice changes.
     */
    var currentTab = Category.LEADS_ALL
    override fun getViewType() = ViewType.LEADS_FORUM

    /**
     * Built during construction, before onCreate reads the arguments, so onCreate rebuilds it
     * with the selected category. Later dispatches refresh the list and rebind the header, so
     * headerBinding must be assigned first.
     */
    private var store = Store(
            initialState = LeadsViewModel(category = category, sort = PostSort.CREATED_AT)) { state, initialisation ->
        if (!initialisation) {
            onSystemTriggeredRefresh()
            headerBinding.bind(state)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = arguments?.getSerializable(KEY_SELECTED_CATEGORY) as? Category
        // Keeps the listener and the default sort and replaces only the category; a missing
        // argument leaves the filter on All.
        store = Store(store.state.copy(category = category), store.listener)
    }

    override fun createRequest(start: Int): MessageListRequest {
        val state = store.state
        return MessageListRequest.Builder()
                .start(start)
                .leads(true)
                .categories(state.category?.categoryIds ?: intArrayOf())
                .sort(state.sort.key)
                .build()
    }

    override fun onAddHeaders() {
        super.onAddHeaders()
        headerBinding = LeadsHeaderViewBinder(
                onCategoryClick = this::showCategoryPopupMenu,
                onSortClick = this::showSortPopupMenu)
                .toBinding(recyclerView)
        addHeaderViewOnTop(headerBinding.view)
        // Identity dispatch: runs the listener with the current state now that headerBinding
        // exists, so the header shows the filter and the list refreshes.
        store.dispatch { it }
    }

    fun showCategoryPopupMenu(view: View) {
        LeadsCategoryPopupMenu(
                anchor = view,
                categoryID = store.state.category?.id ?: Category.LEADS_ALL,
                menuItemClickListener = { it, menu ->
                    if (currentTab != it.intTag) {
                        currentTab = it.intTag!!
                        // The All tag yields null unless a category has that id; picking the entry
                        // tagged 7 sets currentTab and the filter to category 7.
                        category = LoginInfo.getLeadsCategories().firstOrNull { it.id == currentTab }
                        trackingService.trackEvent("tab_selected", it.title.toString().toLowerCase())
                    }
                    store.dispatch {
                        it.copy(category = category)
                    }
                    menu.dismiss()
                }).show()
    }

    /**
     * The popup marks the current sort; a picked entry's tag is read as a PostSort and dispatched,
     * which refreshes the list.
     */
    fun showSortPopupMenu(view: View) = SortPopupMenu(
            anchor = view,
            postSort = store.state.sort,
            menuItemClickListener = { menuItem, menu ->
                store.dispatch { it.copy(sort = menuItem.tag as PostSort) }
                menu.dismiss()
            }).show()

    override fun getCacheKey(): String
        = "NONE"

    override fun getTitle() = getString(R.string.menu_leads_forum)

    override fun onFabClicked() = NewPostService(context = context!!, navigator = navigator, bus = bus,
            newPostSession = newPostSession, isLeads = true, fromView = viewType).show()

    private fun loadTab() {
        onSystemTriggeredRefresh()
    }

    @Subscribe
    fun handle(@Suppress("UNUSED_PARAMETER") event: MessageListRefreshEvent) = onSystemTriggeredRefresh()
    /**
     * Lets Dagger supply this fragment wherever ChildFragment or MessageListFragment is requested
     * in a graph using this module.
     */
    @dagger.Module(includes = [ChildFragmentModule::class, MessageFragmentModule::class])
    abstract class Module {
        @Binds
        internal abstract fun childFragment(fragment: LeadsForumFragment): ChildFragment

        @Binds
        internal abstract fun messageListFragment(fragment: LeadsForumFragment): MessageListFragment
    }

    override fun fabIcon(): Int = R.drawable.ic_add

    override fun isFabDisplayed(fab: FloatingActionButton): Boolean = true

    override fun onFabDetached() {}
}
