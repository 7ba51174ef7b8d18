/*
 * Shows a 300dp-wide, undimmed dialog for moving through a category tree, with a back/close header
 * and a child CategoryListFragment placed in R.id.container. Picks from the child list arrive
 * through onCategorySelected, and back presses arrive through onBackPressed. Both dispatch a new
 * Model to the Store. The Store's listener reports the choice to the injected Callbacks. It then
 * either dismisses the dialog or rebinds the header and swaps in a fresh list fragment, animated
 * according to the Model's transition. Arguments are injected in onCreate, before onCreateView
 * reads them to build the store.
 */
package nz.co.calribex.ui.public_post

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg

import dagger.Binds
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.model.Category
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.map
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.more.CategoryListFragment
import nz.co.calribex.ui.more.CategoryListFragmentBuilder
import nz.co.calribex.ui.public_post.CategoryDialogFragment.Transition.BACKWARD
import nz.co.calribex.ui.public_post.CategoryDialogFragment.Transition.DISMISS
import nz.co.calribex.ui.public_post.CategoryDialogFragment.Transition.FORWARD
import nz.co.calribex.ui.public_post.CategoryDialogFragment.Transition.NONE
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.dpToPixel
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.orTrue
import nz.co.calribex.view.AnchoredDialogFragment

class CategoryDialogFragment : AnchoredDialogFragment(), HasAndroidInjector, CategoryListFragment.Callbacks {

    enum class Transition {
        FORWARD, BACKWARD, NONE, DISMISS
    }

    interface Callbacks {
        fun onCategorySelected(category: Category?, categoryFlag: String? = null)
    }

    /**
     * Snapshot kept by the store: the category being browsed or picked, the selected flag, and
     * whether the next list should slide forward, slide back, appear without animation, or close
     * the dialog.
     */
    data class Model(val category: Category?, val categoryFlag: String? = null, val transition: Transition)

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var callbacks: Callbacks

    @Arg(required = false)
    var categoryId: Int? = null

    @Arg(required = false)
    var rootCategoryId: Int? = null

    @Arg(required = false)
    var categoryFlag: String? = null

    @Arg(required = false)
    var disableFlag: Boolean = false

    /**
     * Bound to the category whose list is on screen, not to a picked leaf.
     */
    private lateinit var binding: ViewBinding<Category?>

    lateinit var store: Store<Model>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val binder = DialogHeaderBinder(::onBackPressed, ::dismiss).map { category: Category? ->
            val title = if (category == null || rootCategoryId == category.id) {
                "Category"
            } else {
                category.name ?: "Category"
            }

            // Back is hidden at the top level: a null category, or the root category when
            // rootCategoryId is set.
            val canGoBack = category != null && (rootCategoryId == null || category.id != rootCategoryId)

            DialogHeaderBinder.Model(
                title = title,
                showBack = canGoBack
            )
        }
        binding = binder.toBinding(view as ViewGroup)

        // initial category
        val category = categoryId?.let { LoginInfo.getCategory(it) }

        // The listener runs on each dispatched model; isBackClicked separates back navigation from
        // a real selection.
        store = Store(Model(
            category = category,
            categoryFlag = categoryFlag,
            transition = NONE
        )) { model, isBackClicked ->
            val category = model.category
            val categoryFlag = model.categoryFlag
            val transition = model.transition
            if (!isBackClicked) {
                // Selections are reported only when the change did not come from back, and the
                // root category is reported as null; with rootCategoryId 5, picking category 5
                // reports null.
                callbacks.onCategorySelected(category.takeIf { it != null && (rootCategoryId == null || it.id != rootCategoryId) }, categoryFlag)
            }

            if (transition == DISMISS) {
                dismiss()
            } else {
                var newLeafCategory: Category? = null
                // A leaf has no list of its own, so its parent's list is shown with the leaf
                // preselected; when the result is null, the root category's list is used if
                // rootCategoryId is set.
                val newCategory = if (category.isLeafCategory() || category.isLeafCategoryWithFlag(categoryFlag)) {
                    newLeafCategory = category
                    category?.parentCategory
                } else {
                    category
                } ?: rootCategoryId?.let { LoginInfo.getCategory(it) }
                binding.bind(newCategory)
                // NONE and DISMISS pick no animation, so the first list appears in place.
                childFragmentManager.beginTransaction().run {
                    when (transition) {
                        FORWARD -> setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                        BACKWARD -> setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                        else -> {
                        }
                    }
                    replace(R.id.container, CategoryListFragmentBuilder().apply {
                        newCategory?.let { categoryId(it.id) }
                        newLeafCategory?.let { selectedCategoryId(it.id) }
                        categoryFlag?.let { categoryFlag(it) }
                        disableFlag(disableFlag)
                    }.build())
                    commit()
                }
            }
        }
        return view
    }

    /**
     * Leaf means no displayable subcategories and either flags are disabled or the category has no
     * flags; a null category counts as a leaf because every null check passes.
     */
    internal fun Category?.isLeafCategory(): Boolean {
        return this?.displayableSubcategories.isNullOrEmpty() &&
                (disableFlag.orFalse() || (this?.flags.isNullOrEmpty() && !disableFlag.orFalse()))
    }

    /**
     * True for a childless category whose parent has flags while a flag is selected.
     */
    internal fun Category?.isLeafCategoryWithFlag(categoryFlag: String?): Boolean {
        return this?.displayableSubcategories.isNullOrEmpty() && categoryFlag != null &&
                !this?.parentCategory?.flags.isNullOrEmpty()
    }

    // Returns true if the current category contains a flag, section that contains a category with a flag is currently selected and there is not previous section
    private fun Model.backRemovesCategoryFlag(): Boolean {
        val categoryContainsFlag = !category?.flags.isNullOrEmpty()
        val categoryContaintsSection = !category?.displayableSubcategories.isNullOrEmpty()
        val previousSectionExists = !category?.parentCategory?.flags.isNullOrEmpty()
        return categoryContainsFlag && categoryContaintsSection && !previousSectionExists && (categoryFlag != null) && !disableFlag.orFalse()
    }

    override fun onBackPressed(): Boolean {
        // A single back step either stays on the category and drops the flag, or moves to the
        // parent and keeps the flag, as backRemovesCategoryFlag decides.
        val backFunc = { model: Model ->
            val newCat = if (model.backRemovesCategoryFlag()) {
                model.category
            } else {
                model.category?.parentCategory
            }

            model.copy(category = newCat, categoryFlag = model.categoryFlag.takeIf { !model.backRemovesCategoryFlag() }, transition = Transition.BACKWARD)
        }

        store.dispatch { model ->
            if (model.category.isLeafCategory() || model.category.isLeafCategoryWithFlag(model.categoryFlag)) {
                backFunc(backFunc(model))
            } else {
                backFunc(model)
            }
        }
        // Back is always consumed here, even when already at the top.
        return true
    }

    override fun onDismissDialog() {
        dismiss()
    }

    override fun onCategorySelected(category: Category?, categoryFlag: String?) {
        store.dispatch { model ->
            val transition = if (category.isLeafCategory()) {
                DISMISS
            } else {
                val categoryContainsSections = categoryFlag != null && (category?.displayableSubcategories?.isNullOrEmpty()).orTrue()
                if (categoryContainsSections) DISMISS else FORWARD
            }
            model.copy(category = category, categoryFlag = categoryFlag, transition = transition)
        }
    }

    /**
     * Lets Dagger inject the child list and hands it this dialog as its callbacks, which is how
     * list picks reach onCategorySelected.
     */
    @dagger.Module
    abstract class Module {
        @ContributesAndroidInjector
        abstract fun categoryListFragment(): CategoryListFragment

        @Binds
        abstract fun categoryListFragmentCallbacks(fragment: CategoryDialogFragment): CategoryListFragment.Callbacks
    }

    override fun getWidth(): Int {
        // context!! throws if this is called while the fragment is detached.
        return context!!.dpToPixel(300.0f)
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_title_dialog_container
    }
}
