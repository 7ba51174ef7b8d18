/*
 * Lets the user pick a category for the post held in the injected session, either a leaf category
 * or a category together with a flag. Every choice is dispatched to a Store, whose listener
 * rebuilds the whole menu and pushes it into a relay that getMenu exposes. After each click,
 * navigate checks whether the choice is complete. The state is seeded from the post once the view
 * exists. A complete recommendation choice opens a further screen, and any other complete choice
 * is written to the post before going back.
 */
package nz.co.calribex.ui.post

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jakewharton.rxrelay.BehaviorRelay
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.model.Category
import nz.co.calribex.model.Post
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.ui.more.MenuFragment
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.util.orFalse
import rx.Observable

class NewPostCategoryFragment : MenuFragment(), TitleProvider {

    @Inject
    lateinit var newPostSession: NewPostSession
    private lateinit var post: Post

    data class State(var selectedCategory: Category? = null, var selectedCategoryFlag: String? = null)

    /**
     * On every update that is not a loading one, the menu is rebuilt from the new state, so each
     * item's selection and expansion always reflect the current State.
     */
    private val store: Store<State> = Store(State(), { state, loading ->
        if (!loading)
            menuRelay.call(createMenu(state))
    })

    /**
     * A BehaviorRelay replays the latest section, so a subscriber to getMenu that arrives late
     * still receives the current menu.
     */
    private val menuRelay = BehaviorRelay.create<Menu.Section>()

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that newPostSession is set before onCreate
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        post = newPostSession.session
    }

    /**
     * A choice is complete when a flag is set, or when the category has no flags and no
     * displayable subcategories. For example, a category with two flags and no flag chosen gives
     * false, so the click only expands it.
     */
    private fun isSelectable(state: State) = (state.selectedCategory != null && (state.selectedCategoryFlag != null || (state.selectedCategory!!.flags.isEmpty() && isNullOrEmpty(state.selectedCategory!!.displayableSubcategories))))

    override fun onMenuItemClicked(item: Menu.Item) {
        val category = item.tag as Category
        val flag = item.stringTag
        // Clicking a row without a flag on the category that is already selected clears the
        // selection, which collapses it. This holds only when that category has flags or
        // subcategories. Any other click selects the clicked category. The flag is always replaced
        // by the item's stringTag, which is null for plain rows.
        store.dispatch { state ->
            state.copy(selectedCategory = if (state.selectedCategory?.id != category.id || flag != null || (isNullOrEmpty(category.displayableSubcategories) && category.flags.isEmpty())) category else null,
                    selectedCategoryFlag = flag)
        }
        navigate()
    }

    private fun navigate() {
        val state = store.state
        if (isSelectable(state)) {
            // The recommendation path hands its flag and id to the next screen and leaves the post
            // unchanged here.
            if (state.selectedCategory?.id == Category.RECOMMENDATION) {
                navigator.navigate(ViewType.POST_RECOMMENDATION_CATEGORY,
                        NewPostRecommendationCategoryFragmentBuilder(state.selectedCategoryFlag!!, Category.RECOMMENDATION).buildBundle()
                )
            } else {
                updateModel(state)
                navigator.navigateBack()
            }
        }
    }

    override fun getMenu(): Observable<Menu.Section> = menuRelay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is seeded only when nothing is selected yet, so a recreated view keeps a
        // choice already in progress instead of resetting it to the post's values.
        store.dispatch { state ->
            if (state.selectedCategory == null) state.copy(selectedCategory = post.category, selectedCategoryFlag = post.categoryFlag)
            else state
        }
    }

    private fun toMenu(state: State, category: Category, flag: String? = null, indented: Boolean = false, showChevron: Boolean = false): Menu.Item {
        // A flag row is labelled from LoginInfo and is selected when its flag matches and either
        // its category matches or it is under the recommendation category while a recommendation
        // child is selected. A plain row is marked selected only for a leaf category.
        return Menu.Item(flag?.let { LoginInfo.getCategoryFlag(it)!!.label } ?: category.name,
                isSelected = if (flag != null)
                    (flag == state.selectedCategoryFlag) && (state.selectedCategory?.id == category.id || (category.id == Category.RECOMMENDATION && state.selectedCategory?.isParentRecommendation().orFalse()))
                else
                    (state.selectedCategory != null && category.id == state.selectedCategory!!.id && isNullOrEmpty(category.displayableSubcategories) && isNullOrEmpty(category.flags)),
                tag = category,
                stringTag = flag,
                indentationLevel = if (indented) 1 else 0,
                showChevron = showChevron
        )
    }

    private fun createMenu(state: State): Menu.Section {
        // The displayable categories are split into three groups: the four classified ids, the
        // recommendation category, and everything else under "Post".
        val categories = LoginInfo.getCategories()!!.filter { it.isDisplayable }.toMutableList()

        // classified category ids
        val classifiedCategories = categories.filter { it.id in listOf(Category.BUY_SELL_TRADE, Category.LOST_FOUND, Category.RENT_HIRE_BORROW, Category.LOCAL_JOBS) }
        categories.removeAll(classifiedCategories)
        val recommendationCategory = categories.find { it.id == Category.RECOMMENDATION }
        recommendationCategory?.let { categories.remove(it) }

        val items = mutableListOf<Menu>()
        //Post section
        if (categories.isNotEmpty()) {
            items.add(Menu.Section("Post"))
            categories.forEach { category ->
                val menuItem = toMenu(state, category)
                val subItems = getSubCategoriesOrFlags(state, category)
                // An up chevron marks an expanded parent, and a down chevron marks a collapsed
                // parent that has children.
                menuItem.hintImage = when {
                    subItems.isNotEmpty() -> R.drawable.ic_chevron_up
                    hasSubCategoriesOrFlags(category) -> R.drawable.ic_chevron_down
                    else -> null
                }
                items.add(menuItem)
                items.addAll(subItems)
            }
        }

        // Classified section
        if (classifiedCategories.isNotEmpty()) {
            items.add(Menu.Section("Classified"))
            classifiedCategories.forEach { category ->
                val menuItem = toMenu(state, category)
                val subItems = getSubCategoriesOrFlags(state, category)
                menuItem.hintImage = when {
                    subItems.isNotEmpty() -> R.drawable.ic_chevron_up
                    hasSubCategoriesOrFlags(category) -> R.drawable.ic_chevron_down
                    else -> null
                }
                items.add(menuItem)
                items.addAll(subItems)
            }
        }

        // Recommendation section
        recommendationCategory?.let { recCategory ->
            items.add(Menu.Section("Recommendation"))
            // Recommendation children are always shown, unindented and with chevrons, and its own
            // row is left out.
            items.addAll(getSubCategoriesOrFlags(state, recCategory, hidable = false, indented = false, showChevron = true))
        }

        return Menu.Section(items = items)
    }

    private fun hasSubCategoriesOrFlags(category: Category) = category.flags.isNotEmpty() || !isNullOrEmpty(category.displayableSubcategories)

    private fun getSubCategoriesOrFlags(state: State, category: Category, hidable: Boolean = true, indented: Boolean = true, showChevron: Boolean = false): List<Menu> {
        val menuItems = mutableListOf<Menu>()
        // Children are listed when the category is selected, when one of its subcategories is
        // selected, or when hidable is false. Flags take precedence over subcategories.
        if ((state.selectedCategory != null && category.id == state.selectedCategory!!.id)
                || (!hidable || category.displayableSubcategories?.any { state.selectedCategory != null && it.id == state.selectedCategory!!.id }.orFalse())) {
            if (!isNullOrEmpty(category.flags))
                category.flags.forEach { flag -> menuItems.add(toMenu(state, category, flag, indented, showChevron)) }
            else
                if (!isNullOrEmpty(category.displayableSubcategories))
                    category.displayableSubcategories!!.forEach { subCategory -> menuItems.add(toMenu(state, subCategory, indented = indented, showChevron = showChevron)) }
        }
        return menuItems
    }

    override fun getTitle() = "Post Category"

    private fun updateModel(state: State) {
        // This writes straight into the session's post, which other screens share.
        post.category = state.selectedCategory
        post.categoryFlag = state.selectedCategoryFlag
    }

    override fun onRefresh() {
    }
}
