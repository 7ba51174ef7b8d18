/*
 * Shows a paged list of posts limited to one category, with header controls to switch category,
 * toggle nearby and post-type filters, and change sort order. The category and flag come from the
 * fragment arguments in onCreate, then seed a Store created in onAddHeaders. Every later change is
 * dispatched to that Store. Its callback rebinds both category headers and, for non-initial
 * states, reloads the list and title. createRequest, getCacheKey, getTitle and
 * getEmptyViewLayoutResId all read the Store's state, so the Store must exist before any of them
 * runs.
 */
package nz.co.calribex.ui.categories

import android.content.Context
import android.os.Bundle
import android.view.View
import com.squareup.otto.Subscribe
import dagger.Binds
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.cache.CacheKey
import nz.co.calribex.experiment.FeatureConfig
import nz.co.calribex.injection.ChildFragmentModule
import nz.co.calribex.injection.MessageFragmentModule
import nz.co.calribex.model.Category
import nz.co.calribex.services.messaging.MessageListRequest
import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.home.HomeRefinePopupMenu
import nz.co.calribex.ui.home.SortPopupMenu
import nz.co.calribex.ui.message.HomeMessageRecyclerAdapter
import nz.co.calribex.ui.message.MessageListFragment
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.ui.message.MessageRecyclerAdapter
import nz.co.calribex.ui.message.PostFilter
import nz.co.calribex.ui.message.PostType
import nz.co.calribex.ui.message.UrlService
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.AccountUpdatedEvent
import nz.co.calribex.ui.post.NewPostService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.ui.post.NewPostViewBinder
import nz.co.calribex.ui.profile.CategoryHeaderBinder
import nz.co.calribex.ui.public_post.CategoryDialogFragment
import nz.co.calribex.ui.public_post.CategoryDialogFragmentBuilder
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.ActionView
import nz.co.calribex.view.AnchoredDialogFragment
import rx.subjects.BehaviorSubject

/**
 * Acts as its own injector host so the child CategoryDialogFragment can be injected through the
 * subcomponent declared in Module, and takes the dialog's choice back through Callbacks.
 */
@ScreenName("Category Detail Screen")
class CategoryMessageFragment : MessageListFragment(),
        TitleProvider,
        HasAndroidInjector,
        CategoryDialogFragment.Callbacks {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Returns the injected dispatcher, which is what lets categoryDialogFragment, contributed in
     * Module, be injected as a child of this fragment.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @Inject
    lateinit var newPostSession: NewPostSession

    /**
     * Seeds for the Store's initial state only; once the Store exists, category changes go into
     * its state and this field is not updated.
     */
    var category: Category? = null
    var categoryFlag: String? = null

    /**
     * Holds category, flag, sort, nearby toggle and filters; being lateinit, reading it before
     * onAddHeaders throws.
     */
    private lateinit var store: Store<CategoryViewModel>

    private lateinit var headerBinding: ViewBinding<CategoryViewModel>
    private lateinit var newPostViewBinding: ViewBinding<Account>

    private lateinit var categoryHeaderBinding: ViewBinding<CategoryHeaderBinder.Model>

    @Inject
    lateinit var urlService: UrlService

    @Inject
    lateinit var featureConfig: FeatureConfig

    override fun getViewType(): ViewType = ViewType.CATEGORY_DETAIL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

/*         The category is expected as a Serializable argument. If it is missing, we look for the category
        using the category slug, falling back to category 10. The category flag is passed along if any
        */
       category = arguments!!.getSerializable(KEY_SELECTED_CATEGORY) as? Category
            ?: LoginInfo.getCategory(arguments!!.getString(KEY_SELECTED_CATEGORY_SLUG))
                    ?: LoginInfo.getCategory(Category.NOTICE_BOARD)

        // A missing flag stays null, and getCacheKey then formats it as the text null.
        categoryFlag = arguments!!.getString(KEY_SELECTED_FLAG)
    }

    /**
     * A null category sends an empty id array. Filters without an apiKey are dropped from the
     * filter list, and whether BUSINESSES is selected is sent as its own flag.
     */
    override fun createRequest(start: Int): MessageListRequest {
        val state = store.state
        return MessageListRequest.Builder()
                .start(start)
                .categories(state.category?.categoryIds ?: IntArray(0))
                .categoryFlag(state.categoryFlag)
                .includeNearby(state.nearbyIncluded)
                .filters(state.filters.mapNotNull { it.apiKey }.toTypedArray())
                .includeBusinessMessages(state.filters.contains(PostFilter.BUSINESSES))
                .sort(state.sort.key)
                .build()
    }

    /**
     * Both header bindings must be assigned before the Store is built, because its callback binds
     * them even for the initial state.
     */
    override fun onAddHeaders() {
        newPostViewBinding = NewPostViewBinder({
            showFabSheet(true, true)
            trackingService.trackEvent("new_post_tapped", "banner")
        }).toBinding(recyclerView)
        newPostViewBinding.bind(LoginInfo.getAccount())
        addHeaderView(newPostViewBinding.view)

        categoryHeaderBinding = CategoryHeaderBinder(urlService).toBinding(recyclerView)
        addHeaderViewOnTop(categoryHeaderBinding.view)

        headerBinding = CategoryHeaderViewBinder(this::showCategoryDialog, this::showRefinePopup, this::showSortPopup).toBinding(recyclerView)
        addHeaderViewOnTop(headerBinding.view)

            // The starting state sorts by REPLIED_AT, includes nearby posts and selects every
            // PostFilter.
            store = Store(CategoryViewModel(
                    category = category,
                    categoryFlag = categoryFlag,
                    sort = PostSort.REPLIED_AT,
                    nearbyIncluded = true,
                    userNeighbourhoodName = LoginInfo.getUserNeighbourhoodName(),
                    nearbyNeighbourhoodSize = LoginInfo.getDashboard()?.nearby_neighbourhoods?.size,
                    filters = PostFilter.values().asList()
            )) { next, initial ->
                headerBinding.bind(next)
                // The sponsor header is looked up by category id; with no category the model gets
                // a null sponsor.
                categoryHeaderBinding.bind(CategoryHeaderBinder.Model(next.category,
                        next.category?.let { widgetsService.getCategorySponsor(it.id)?.categoryHeader }))
                // The initial state only binds views; later states change the request and cache
                // key, so the list is reloaded and the title refreshed.
                if (!initial) {
                    onSystemTriggeredRefresh()
                    onTitleChanged()
                }
            }
            // Runs after store is assigned, since the overrides above read store.state and would
            // throw before that.
            super.onAddHeaders()
    }

    private fun showSortPopup(anchor: View) {
        // The chosen item's tag is cast to PostSort; the dispatch reaches the Store callback,
        // which reloads the list.
        SortPopupMenu(anchor, store.state.sort) { tag, menu ->
            store.dispatch {
                it.copy(sort = tag.tag as PostSort)
            }
            menu.dismiss()
        }.show()
    }

    /**
     * The category id and flag are added to the arguments only when present, and the anchor
     * placement is merged into the same bundle; the selection comes back via onCategorySelected.
     */
    private fun showCategoryDialog(anchor: View) {
        CategoryDialogFragment().apply {
            arguments = CategoryDialogFragmentBuilder().apply {
                this@CategoryMessageFragment.store.state.category?.let { categoryId(it.id) }
                this@CategoryMessageFragment.store.state.categoryFlag?.let { categoryFlag(it) }
            }.buildBundle()
                    .also { it.putAll(AnchoredDialogFragment.anchorTo(anchor, 4, 0, 0)) }
        }.show(childFragmentManager, "CategoryDialogFragment")
    }

    /**
     * Rebuilt after each change so the open popup reflects the new state; the neighbourhood option
     * is hidden for organisation accounts.
     */
    private fun CategoryMessageFragment.refinePopupModel() = HomeRefinePopupMenu.Model(
            isNearby = store.state.nearbyIncluded,
            showNeighbourhood = !LoginInfo.isOrganisationAccount(),
            filters = store.state.filters
    )

    private fun showRefinePopup(anchor: View) {
        // A BehaviorSubject hands its latest model to the popup, and each onNext below updates the
        // menu while it stays open.
        val model = BehaviorSubject.create(refinePopupModel())

        HomeRefinePopupMenu(anchor, model) { item, _ ->
            if (item.stringTag == "nearby") {
                store.dispatch {

                    it.copy(nearbyIncluded = item.booleanTag!!)
                }
                onTitleChanged()
                model.onNext(refinePopupModel())
            }
            (item.tag as? PostFilter)?.let { selectedFilter ->
                store.dispatch {
                    // Toggles the tapped filter. For example, with [A, B, C] tapping B gives [A,
                    // C], and tapping B again gives [A, C, B], so the order can change.
                    it.copy(filters = if (it.filters.contains(selectedFilter)) it.filters.toMutableList().apply { remove(selectedFilter) }.toList()
                    else it.filters.toMutableList().apply { add(selectedFilter) }.toList())
                }
                model.onNext(refinePopupModel())
            }
        }.show()
    }

    /**
     * Each menu item opens NewPostService in a different mode, and the sheet is closed after any
     * item click.
     */
    override fun getFabSheetView(): View {
        return ActionView(context).apply {
            addMenuRes(R.menu.menu_new_post, UiUtils.getColor(this@CategoryMessageFragment.context, R.attr.colorPrimary))
            setOnActionItemClickListener { item ->
                when (item.id) {
                    R.id.menu_new_post -> NewPostService(this@CategoryMessageFragment.context!!, mNavigator, bus, newPostSession, fromView = ViewType.HOME).show()
                    R.id.menu_new_poll -> NewPostService(this@CategoryMessageFragment.context!!, mNavigator, bus, newPostSession, isPoll = true, fromView = ViewType.HOME).show()
                    R.id.menu_new_event -> NewPostService(this@CategoryMessageFragment.context!!, mNavigator, bus, newPostSession, isEvent = true, fromView = ViewType.HOME).show()
                    // Passed positionally; of the four booleans, only the fourth is true.
                    R.id.menu_new_reply_offer -> NewPostService(this@CategoryMessageFragment.context!!, mNavigator, bus, newPostSession, false, false, false, true, fromView = ViewType.HOME).show()
                }
                showFabSheet(false, false)
            }
        }
    }

    override fun getCacheKey(): String {
        // Category id 5 with no flag gives CATEGORY_5_null. With no category, the key depends only
        // on the nearby toggle. appendAccount makes the key differ per account.
        val key: String = store.state.category?.let { String.format("CATEGORY_%d_%s", it.id, store.state.categoryFlag) }
                ?: if (store.state.nearbyIncluded) "MSG_NEARBY" else "MSG_NEIGHBOURHOOD"
        return CacheKey.appendAccount(key)
    }

    /**
     * Null when no category is selected.
     */
    override fun getTitle(): String?  = store.state.category?.formattedName()

    /**
     * On an account switch, the banner is rebound and nearby plus all filters are restored, while
     * category and sort are kept. The dispatch triggers a reload.
     */
    @Subscribe
    fun handle(event: AccountUpdatedEvent) {
        newPostViewBinding.bind(LoginInfo.getAccount())
        store.dispatch {
            it.copy(nearbyIncluded = true, filters = PostFilter.values().asList())
        }
    }

    @Subscribe
    fun handle(event: MessageListRefreshEvent) {
        onSystemTriggeredRefresh()
    }

    override fun getMessageRecyclerAdapter(activity: Context, navigator: Navigator, postType: PostType): MessageRecyclerAdapter {
        return HomeMessageRecyclerAdapter(activity, navigator, postType, widgetsService, false)
    }

    /**
     * A null category is accepted; the request then sends no category ids and the cache key falls
     * back to the nearby-based names.
     */
    override fun onCategorySelected(category: Category?, categoryFlag: String?) {
        store.dispatch {
            it.copy(category = category, categoryFlag = categoryFlag)
        }
    }

    /**
     * orFalse turns a null from a missing category or fullCategory into false, so those cases use
     * the classified empty layout.
     */
    override fun getEmptyViewLayoutResId() = if (store.state.category?.fullCategory?.isParentRecommendation().orFalse()) R.layout.list_empty_recommendation else R.layout.list_empty_classified

    @dagger.Module(includes = [
        ChildFragmentModule::class,
        MessageFragmentModule::class
    ])
    /**
     * The Binds methods expose this fragment as ChildFragment, MessageListFragment and the
     * dialog's Callbacks for the included modules and the child dialog's injection.
     */
    abstract class Module {
        @Binds abstract fun childFragment(fragment: CategoryMessageFragment): ChildFragment
        @Binds abstract fun messageRecyclerFragment(fragment: CategoryMessageFragment): MessageListFragment
        @Binds abstract fun categoryDialogFragmentCallbacks(fragment: CategoryMessageFragment): CategoryDialogFragment.Callbacks

        @ContributesAndroidInjector(modules = [
            CategoryDialogFragment.Module::class
        ]) abstract fun categoryDialogFragment(): CategoryDialogFragment
    }

    /**
     * Argument keys read in onCreate; the serialized category wins over the slug.
     */
    companion object {
        const val KEY_SELECTED_CATEGORY_SLUG = "key.selected.category.slug"
        const val KEY_SELECTED_CATEGORY = "key.selected.category"
        const val KEY_SELECTED_FLAG = "key.selected.flag"
    }

    /**
     * The toolbar colours are inverted while the user is not verified.
     */
    override fun isToolbarColorInverted() = !LoginInfo.isVerified()

}
