package nz.co.calribex.ui.common

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.model.Category
import nz.co.calribex.model.CategoryFlag
import nz.co.calribex.util.inflate

/**
 * Used to render a category option; clicks on it are passed to [onClick].
 */
class CategoryViewBinder(val onClick: (View) -> Unit) : ViewBinder<CategoryViewBinder.Model> {

    /**
     * The model the binder uses to render the view. This is used to distinguish between
     * category names and special feeds.
     *
     * @param category the actual selected category or [null] to represent a special feed
     * @param categoryFlag the type of category feed or [null]; takes precedence over [category]
     */
    class Model(val category: Category?, val categoryFlag: CategoryFlag?)

    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.option_view)
    }

    /**
     * The fixed label and click listener are set here; bind only replaces the value text.
     */
    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.name_text).text = "Category"
        view.findViewById<TextView>(R.id.value_text).ellipsize = TextUtils.TruncateAt.END
        view.setOnClickListener(onClick)
    }

    override fun bind(model: Model, view: View) {
        // The flag's label wins over the category name, and "All" is shown when both are null.
        view.findViewById<TextView>(R.id.value_text).text =
            model.categoryFlag?.label ?: model.category?.formattedName() ?: "All"
    }
}
