/*
 * Shows a staggered list of market posts, narrowed by chosen categories, a category flag and
 * search text. A Store holding a MarketViewModel is created in onAddHeaders. Every dispatch from
 * the search box, the category popup or the flag popup rebinds the market header. Unless the
 * change comes from the back stack, it also reloads the list and the title. createRequest reads
 * the store's current state for each page, so the store must exist before any request is built. A
 * new-post header row and the floating button both open NewPostService for the buy/sell/trade
 * category.
 */
package nz.co.calribex.ui.market

import android.content.Context
import android.os.Bundle
import android.view.MenuInflater
import android.view.View
import com.melnykov.fab.FloatingActionButton
import com.squareup.otto.Subscribe
import dagger.Binds
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.injection.ChildFragmentModule
import nz.co.calribex.injection.MessageFragmentModule
import nz.co.calribex.model.Category
import nz.co.calribex.services.messaging.MessageListRequest
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.message.MarketAdapter
import nz.co.calribex.ui.message.MessageAdapter
import nz.co.calribex.ui.message.MessageListFragment
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.ui.message.PostType
import nz.co.calribex.ui.message.UrlService
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.post.NewPostService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.ui.post.NewPostViewBinder
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.SearchViewDelegate
import rx.subjects.BehaviorSubject

@ScreenName("Market Screen")
class MarketMessageFragment : MessageListFragment(), TitleProvider, HasAndroidInjector {
    /**
     * Read once when the fragment is constructed; empty when LoginInfo has no buy/sell/trade
     * category, so the category popup then offers nothing.
     */
    val availableCategories: List<Category> = (LoginInfo.getCategory(Category.BUY_SELL_TRADE)?.subCategories ?: emptyList())

    /**
     * Each text change becomes the query in the store, and the store listener then starts a
     * refresh with that keyword.
     */
    private val searchViewDelegate = SearchViewDelegate(
        queryHint = "Search by name",
        onTextChanged = { searchText -> store.dispatch { it.copy(query = searchText) } },
    )

    override fun getViewType() = ViewType.MARKET

    @Inject
    lateinit var newPostSession: NewPostSession
    @Inject
    lateinit var urlService: UrlService

    private lateinit var store: Store<MarketViewModel>
    private lateinit var headerBinding: ViewBinding<MarketViewModel>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var newPostViewBinding: ViewBinding<Account>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recyclerViewHelper.isStaggered = true
    }

    override fun getMessageRecyclerAdapter(
        activity: Context,
        navigator: Navigator,
        postType: PostType,
    ): MessageAdapter {
        return MarketAdapter(activity, navigator)
    }

    /**
     * With nothing selected, the request sends the three base ids followed by every available
     * sub-category id. With two sub-categories selected, it sends only those two ids and drops the
     * base ones.
     */
    private fun getRequestCategories(individualCategories: List<Category>): IntArray {
        return if (individualCategories.isEmpty()) {
            // Nothing selected: request the base categories plus every market sub-category
            val categories = intArrayOf(Category.BUY_SELL_TRADE, Category.LEGACY_SELL, Category.LEGACY_FREE_STUFF)
            categories + availableCategories.map(Category::id).toIntArray()
        } else {
            individualCategories.map(Category::id).toIntArray()
        }
    }

    /**
     * start is the paging offset handed in by MessageListFragment. Accounts that are not verified
     * get publicPostsOnly. Both extra properties are sent as true on every request, whatever the
     * state.
     */
    override fun createRequest(start: Int): MessageListRequest {
        val state = store.state
        return MessageListRequest.Builder()
            .start(start)
            .categories(getRequestCategories(state.individualCategories))
            .categoryFlag(state.categoryFlag)
            .includeNearby(true)
            .publicPostsOnly(!LoginInfo.isVerified())
            .keyword(state.query)
            .extraProperty("is_marketplace_discovery", true)
            .extraProperty("has_image_attachment_only", true)
            .build()
    }

    /**
     * The new-post row is added first and the market header second, through addHeaderViewOnTop.
     * The store is built only after headerBinding exists because its listener binds into it. super
     * runs last.
     */
    override fun onAddHeaders() {
        newPostViewBinding = NewPostViewBinder(
            mainPostListener = this::onNewPost,
            hintText = "List an item",
        ).toBinding(recyclerView)
        newPostViewBinding.bind(LoginInfo.getAccount())
        addHeaderView(newPostViewBinding.view)
        headerBinding = MarketHeaderViewBinder(
            onCategoryClick = this::showCategoryDialog,
            onCategoryFlagClick = this::showCategoryFlagPopup,
        ).toBinding(recyclerView)
        addHeaderViewOnTop(headerBinding.view)
        // The initial state has no categories, flag or query, so the first request asks for all
        // market categories with no keyword.
        store = Store(
            MarketViewModel(
                individualCategories = emptyList(),
                categoryFlag = null,
                query = null,
            ),
            listener = { state, fromBackStack ->
                headerBinding.bind(state)
                if (!fromBackStack) {
                    onSystemTriggeredRefresh()
                    onTitleChanged()
                }
            }
        )
        super.onAddHeaders()
    }

    /**
     * Unverified accounts get the inverted toolbar, matching the public-only posts they are shown.
     */
    override fun isToolbarColorInverted(): Boolean {
        return !LoginInfo.isVerified()
    }

    private fun categoryFlagPopupModel(fragment: MarketMessageFragment): MarketCategoryFlagPopupMenu.Model {
        return MarketCategoryFlagPopupMenu.Model(
            categoryFlag = fragment.store.state.categoryFlag,
        )
    }

    fun showCategoryFlagPopup(anchor: View) {
        // The subject is seeded with a snapshot of the current flag. This popup never pushes a new
        // model because it dismisses on the first click.
        val subject = BehaviorSubject.create(categoryFlagPopupModel(this))
        MarketCategoryFlagPopupMenu(
            anchor = anchor,
            models = subject,
            menuItemClickListener = { item, menu ->
                store.dispatch {
                    // The clicked item's stringTag becomes the flag, and the dispatch triggers a
                    // refresh through the store listener.
                    it.copy(categoryFlag = item.stringTag)
                }
                menu.dismiss()
            },
        ).show()
    }

    private fun categoryDialogPopupModel(fragment: MarketMessageFragment): MarketCategoryPopupMenu.Model {
        return MarketCategoryPopupMenu.Model(
            categories = fragment.availableCategories,
            selectedCategories = fragment.store.state.individualCategories,
        )
    }

    /**
     * Unlike the flag popup, this menu stays open. After each click a fresh model is pushed so the
     * menu redraws the selection.
     */
    fun showCategoryDialog(anchor: View) {
        val subject = BehaviorSubject.create(categoryDialogPopupModel(this))
        MarketCategoryPopupMenu(
            anchor = anchor,
            models = subject,
            menuItemClickChangeListener = { item, menu ->
                val category = item.tag as? Category
                store.dispatch { state ->
                    state.copy(
                        individualCategories = category?.let {
                            // Toggles the clicked category. With [A] selected, clicking A gives []
                            // and clicking B gives [A, B]. An item whose tag is not a Category
                            // clears the whole selection.
                            if (state.individualCategories.contains(it)) {
                                state.individualCategories - it
                            } else {
                                state.individualCategories + it
                            }
                        } ?: emptyList()
                    )
                }
                subject.onNext(categoryDialogPopupModel(this))
            }
        ).show()
    }

    /**
     * The same constant key is returned for every instance of this screen.
     */
    override fun getCacheKey() = "NONE"

    override fun getTitle(): String {
        return getString(R.string.menu_market)
    }

    /**
     * Refresh events posted on the Otto bus reload the list in the same way a state change does.
     */
    @Subscribe
    fun handle(@Suppress("UNUSED_PARAMETER") refreshEvent: MessageListRefreshEvent) {
        onSystemTriggeredRefresh()
    }

    override fun onFabClicked() {
        onNewPost()
    }

    override fun isFabDisplayed(fab: FloatingActionButton): Boolean {
        // The button is tied to the list's scrolling. onFabDetached later clears the list's scroll
        // listener.
        fab.attachToRecyclerView(recyclerView)
        return true
    }

    override fun onFabDetached() {
        recyclerView.setOnScrollListener(null)
    }

    fun onNewPost() {
        // Returns silently when the fragment has no context, for example when it is detached.
        val context = context ?: return
        NewPostService(
            context = context,
            navigator = navigator,
            bus = bus,
            newPostSession = newPostSession,
            category = LoginInfo.getCategory(Category.BUY_SELL_TRADE),
            categoryFlag = "selling",
            fromView = ViewType.MARKET,
        ).show()
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu, inflater: MenuInflater) {
        searchViewDelegate.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: android.view.Menu) {
        searchViewDelegate.onPrepareOptionsMenu(menu)
    }

    /**
     * Whether back is consumed is decided entirely by the search delegate.
     */
    override fun onBackPressed(): Boolean {
        return searchViewDelegate.onBackPressed()
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        searchViewDelegate.onDestroyOptionsMenu()
    }

    override fun fabIcon() = R.drawable.ic_add

    /**
     * Lets ChildFragmentModule and MessageFragmentModule receive this fragment as a ChildFragment
     * and as a MessageListFragment.
     */
    @dagger.Module(includes = [ChildFragmentModule::class, MessageFragmentModule::class])
    abstract class Module {
        @Binds
        abstract fun childFragment(fragment: MarketMessageFragment): ChildFragment

        @Binds
        abstract fun messageRecyclerFragment(fragment: MarketMessageFragment): MessageListFragment
    }
}
