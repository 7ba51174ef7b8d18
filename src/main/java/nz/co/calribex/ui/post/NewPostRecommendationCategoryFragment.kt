/*
 * Shows one level of a category tree for a new post as a selectable menu, and lets the user search
 * every category under the recommendation root instead. A Store holds the parent category, the
 * current selection and the search text; each non-loading change rebuilds the menu section,
 * publishes it through the relay that getMenu returns, and scrolls the list back to the top.
 * Clicking an item records the selection. A category with subcategories opens another instance of
 * this screen for it; a leaf is written into the shared post session before returning to the post
 * message screen.
 */
package nz.co.calribex.ui.post

import android.content.Context
import android.os.Bundle
import android.view.MenuInflater
import android.view.View

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.jakewharton.rxrelay.BehaviorRelay

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.model.Category
import nz.co.calribex.model.Post
import nz.co.calribex.ui.common.BackHandler
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ToolbarCustomisable
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.ui.more.MenuFragment
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.view.SearchViewDelegate

import rx.Observable

@FragmentWithArgs
class NewPostRecommendationCategoryFragment : MenuFragment(), TitleProvider, ToolbarCustomisable, BackHandler {
    @Arg(required = false)
    var selectedCategoryId: Int? = null

    @Arg
    var categoryId: Int = 0

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    /**
     * Relies on store.state already holding the category that onMenuItemClicked dispatched just
     * before; the !! throws if no selection is set.
     */
    private fun navigate() {

        val selectedCategory = store.state.selectedCategory!!
        if (selectedCategory.displayableSubcategories.isNullOrEmpty()) {
            updateModel()
            navigator.navigateBack(ViewType.POST_MESSAGE)
        } else {
            // The child screen gets the same categoryFlag and the chosen id as its categoryId, so
            // it lists that category's children; selectedCategoryId is left unset there.
            val bundle = NewPostRecommendationCategoryFragmentBuilder(categoryFlag, selectedCategory.id).buildBundle()
            navigator.navigate(ViewType.POST_RECOMMENDATION_CATEGORY, bundle)
        }
    }

    data class State(val parentCategory: Category?, val selectedCategory: Category?, val searchText: String?)

    /**
     * The callback reads menuRelay only when the store calls it, so the relay being declared
     * further down is not a problem for calls after construction.
     */
    private val store = Store(
            State(null, null, null),
            { state, loading ->
                if (!loading) {
                    menuRelay.call(createMenu(state))
                    recyclerView.scrollToPosition(0)

                }
            })

    /**
     * BehaviorRelay replays the latest section to new subscribers, so a menu built before getMenu
     * is subscribed is still delivered.
     */
    private val menuRelay: BehaviorRelay<Menu.Section> = BehaviorRelay.create()
    /**
     * Each change of search text goes into state, which triggers a rebuild through the store
     * callback.
     */
    private val searchViewDelegate = SearchViewDelegate(
            "Search by name") { searchText -> store.dispatch { state -> state.copy(searchText = searchText) } }

    override fun getMenu(): Observable<Menu.Section> {
        return this.menuRelay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the arguments bundle; onViewCreated reads categoryId, so this
        // must run first.
        FragmentArgs.inject(this)
        post = newPostSession.session
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu, inflater: MenuInflater) {
        searchViewDelegate.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: android.view.Menu) {
        super.onPrepareOptionsMenu(menu)
        searchViewDelegate.onPrepareOptionsMenu(menu)
    }

    /**
     * Consumes back only when the search view handles it; false leaves back handling to the host.
     */
    override fun onBackPressed(): Boolean {
        return if (searchViewDelegate.onBackPressed()) {
            true
        } else {

            false
        }
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        searchViewDelegate.onDestroyOptionsMenu()
    }

    /**
     * Runs only for leaf categories, just before navigating back, and writes nothing if no
     * selection exists.
     */
    private fun updateModel() {
        if (store.state.selectedCategory != null) {
            post.category = store.state.selectedCategory
            post.categoryFlag = categoryFlag
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize the state with categories.
        store.dispatch {
            // parentCategory must resolve, or !! throws; a missing or unknown selectedCategoryId
            // leaves the selection null.
            it.copy(
                    parentCategory = LoginInfo.getCategory(categoryId)!!,
                    selectedCategory = selectedCategoryId?.let { id -> LoginInfo.getCategory(id) }
            )
        }
        // The title is read from parentCategory, so it must follow the dispatch above.
        onTitleChanged()
    }

    override fun getTitle(): String? {
        return store.state.parentCategory?.name
    }

    override fun onMenuItemClicked(item: Menu.Item) {
        val category = item.tag as Category
        store.dispatch { state -> state.copy(selectedCategory = category) }
        navigate()
    }

    override fun onRefresh() {}

    // Joins the names of the category's ancestors, stopping below category 7.
    private fun parentPath(category: Category?): String {
        // Example: for a category whose ancestors are B, then A, then the Category.RECOMMENDATION
        // root, the result goes from "B" to "A > B" and then stops; the category's own name is
        // never included.
        var result = ""
        var i = category?.parentCategory
        while (i != null) {
            if (i.id == Category.RECOMMENDATION)
                break
            result = if (result.isEmpty()) i.name else "${i.name} > $result"
            i = i.parentCategory
        }
        return result
    }

    private fun toMenu(category: Category, showParentCategory: Boolean): Menu.Item {
        val breadcrumbs = if (showParentCategory) parentPath(category) else null
        return Menu.Item(
                category.name,
                breadcrumbs,
                !category.displayableSubcategories.isNullOrEmpty(),
                isSelected = store.state.selectedCategory == category,
                tag = category)
    }


    private lateinit var post: Post

    private fun createMenu(state: State): Menu.Section {

        // With search text, the menu is a flat list of matches with breadcrumbs; with empty or
        // null text, it shows the parent's direct children without breadcrumbs.
        return if (!state.searchText.isNullOrEmpty()) {
            createMenu(state.searchText)
        } else {
            createMenu(state.parentCategory!!)
        }
    }

    private fun createMenu(parentCategory: Category): Menu.Section {
        val items = parentCategory.displayableSubcategories?.map { toMenu(it, false) } ?: emptyList()
        return Menu.Section(items = items.toMutableList())
    }

    private fun createMenu(searchText: String): Menu.Section {

        LoginInfo.getCategory(Category.RECOMMENDATION)
        val categories = ArrayList<Category>()
        // Search the whole tree below category 7.
        findCategory(searchText, LoginInfo.getCategory(Category.RECOMMENDATION)!!, categories)

        return Menu.Section(items = categories.map { toMenu(it, true) }.toMutableList())
    }


    /**
     * Walks depth-first and matches case-insensitively on a substring, so each match appears
     * before its own matching descendants.
     */
    private fun findCategory(searchText: String, parentCategory: Category, foundCategories: MutableList<Category>) {
        parentCategory.displayableSubcategories?.forEach { category ->
            if (category.name.contains(searchText, true)) {
                foundCategories.add(category)
            }
            findCategory(searchText, category, foundCategories)
        }
    }

    @Inject
    lateinit var newPostSession: NewPostSession

    @Arg
    lateinit var categoryFlag: String
}
