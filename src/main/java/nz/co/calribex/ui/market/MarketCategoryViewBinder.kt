/*
 * Shows the category filter as an option_view row named "Category". initView does the one-time
 * setup of ellipsizing and a click handler passing the row view, and bind writes a short summary
 * of the selected categories for each Model.
 */
package nz.co.calribex.ui.market

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.model.Category
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate

class MarketCategoryViewBinder(val onClick: (View) -> Unit)
    : ViewBinder<MarketCategoryViewBinder.Model> {

    override fun createView(parent: ViewGroup): View =
        parent.inflate(R.layout.option_view, false)

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.name_text).text = "Category"

        view.findViewById<TextView>(R.id.value_text).ellipsize = TextUtils.TruncateAt.END

        view.setOnClickListener {
            onClick(view)
        }
    }

    override fun bind(model: Model, view: View) {
        // An empty list reads "All", a single category shows its formattedName, and larger lists
        // show a count, e.g. three selected give "3 categories".
        view.findViewById<TextView>(R.id.value_text).text = when (model.categories.size) {
            0 -> "All"
            1 -> model.categories[0].formattedName()
            else -> "${model.categories.size} categories"
        }
    }

    class Model(val categories: List<Category>)
}
