/*
 * Builds a menu for picking a category and passes the user's choice to injected Callbacks. With no
 * categoryId the menu is the top level: an "All Categories" row and then displayable categories
 * split into a neighbourhood section and a group section. With a categoryId it lists either the
 * flags or the displayable subcategories of that parent. The menu is built when
 * DivorcedMenuFragment subscribes in onStart, so categoryId, selectedCategoryId, disableFlag and
 * categoryFlag must be set before then. A click hands back the row's tag as the Category and its
 * stringTag as the flag.
 */
package nz.co.calribex.ui.more

import android.content.Context
import android.os.Bundle

import com.hannesdorfmann.fragmentargs.FragmentArgs

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.model.Category
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.util.orFalse

import rx.Observable

class CategoryListFragment : DivorcedMenuFragment() {

    interface Callbacks {
        fun onCategorySelected(category: Category?, categoryFlag: String?)
        fun onDismissDialog()
    }

    @Inject
    lateinit var callbacks: Callbacks

    var categoryId: Int? = null
    var selectedCategoryId: Int? = null
    var disableFlag: Boolean? = null
    var categoryFlag: String? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so callbacks is set before any later lifecycle
        // step can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate and before onStart, where the menu is built from these
        // fields.
        FragmentArgs.inject(this)
    }

    override fun onMenuItemClicked(item: Menu.Item) {
        // The "All Categories" item carries no category
        val category = item.tag as Category?
        callbacks.onCategorySelected(category, item.stringTag)
    }

    /**
     * The whole list is wrapped in one section and emitted once, so the menu does not refresh if
     * LoginInfo changes later.
     */
    override fun getMenu(): Observable<Menu.Section> {
        return Observable.just<Menu.Section>(Menu.Section(items = createMenu()))
    }

    private fun createMenu(): MutableList<Menu> {
        val menuVar = mutableListOf<Menu>()

        // A null categoryId selects the top level; any value selects that parent's children, and
        // an unknown id gives an empty menu.
        if (categoryId == null) {
            val categories = LoginInfo.getCategories()

            // All categories option
            menuVar.add(Menu.Item(
                    title = "All Categories"
            ))

            // Both sections are added to the list while still empty, and items are filled in
            // afterwards through the same references, so neighbourhood rows always render above
            // group rows.
            val neighbourhoodSection = Menu.Section(isHeaderThin = false)
            menuVar.add(neighbourhoodSection)

            val groupSection = Menu.Section(isHeaderThin = false)
            menuVar.add(groupSection)

            if (categories != null) {
                // Categories that are not displayable are dropped entirely and appear in neither
                // section.
                val filteredCategories = categories.filter { it.isDisplayable }

                for (category in filteredCategories) {
                    val stringVar = category.name
                    // A chevron shows when there is another level to open, which can be flags or
                    // displayable subcategories.
                    val hasSubcategories = (category.flags?.isNotEmpty().orFalse()
                            || category.displayableSubcategories?.isNotEmpty().orFalse())
                    // Only leaf categories can show as selected
                    val highlighted = (category.id == selectedCategoryId) && category.displayableSubcategories.isNullOrEmpty() &&
                            category.flags.isNullOrEmpty()

                    val item = Menu.Item(
                            title = stringVar,
                            showChevron = hasSubcategories,
                            isSelected = highlighted,
                            tag = category
                    )

                    if (category.isNeighbourhoodCategory) {
                        neighbourhoodSection.items?.add(item)
                    } else {
                        groupSection.items?.add(item)
                    }
                }
            }
        } else {
            val parentCategory = LoginInfo.getCategory(categoryId!!)
            if (parentCategory != null) {
                // Flags win when the parent has no displayable subcategories, or when no flag has
                // been picked yet, unless disableFlag is true. For a parent with flags ["a","b"]
                // and subcategories, the first visit (categoryFlag null) lists a and b. Choosing b
                // reopens the menu with categoryFlag "b", and then the subcategories are listed.
                if (parentCategory.flags?.isNotEmpty().orFalse()
                        && (parentCategory.displayableSubcategories.isNullOrEmpty() || categoryFlag == null)
                        && !disableFlag.orFalse()) {

                    for (flagName in parentCategory.flags!!) {
                        // A flag name that LoginInfo cannot resolve is skipped with no row.
                        val flag = LoginInfo.getCategoryFlag(flagName)
                        if (flag != null) {
                            // The flag row is tagged with the parent, so a click reports the
                            // parent category plus the flag name.
                            menuVar.add(Menu.Item(
                                    title = flag.label,
                                    isSelected = (flagName == categoryFlag),
                                    stringTag = flagName,
                                    tag = parentCategory
                            ))
                        }
                    }
                } else if (parentCategory.displayableSubcategories?.isNotEmpty().orFalse()) {
                    for (subCategory in parentCategory.displayableSubcategories!!) {
                        // Each subcategory carries the current categoryFlag forward, so a flag
                        // chosen one level up still reaches onCategorySelected.
                        menuVar.add(Menu.Item(
                                title = subCategory.name,
                                showChevron = subCategory.displayableSubcategories?.isNotEmpty().orFalse(),
                                isSelected = (subCategory.id == selectedCategoryId),
                                stringTag = categoryFlag,
                                tag = subCategory
                        ))
                    }
                }
            }
        }

        return menuVar
    }
}
