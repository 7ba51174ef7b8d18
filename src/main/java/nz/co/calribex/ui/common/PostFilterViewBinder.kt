/*
 * Option row labelled "Filter" whose value text summarises the selected PostFilter list, with
 * clicks forwarded to the supplied callback.
 */
package nz.co.calribex.ui.common

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.ui.message.PostFilter
import nz.co.calribex.util.inflate

class PostFilterViewBinder(
    val onClick: (View) -> Unit
) : ViewBinder<PostFilterViewBinder.Model> {

    class Model(
        val filters: List<PostFilter>
    )

    override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.option_view)

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.name_text).text = "Filter"
        /**
         * Long single titles are shortened in the middle rather than at the end.
         */
        view.findViewById<TextView>(R.id.value_text).ellipsize = TextUtils.TruncateAt.MIDDLE
        view.setOnClickListener { onClick(it) }
    }

    override fun bind(model: Model, view: View) {
        view.findViewById<TextView>(R.id.value_text).text =
            when {
                // The "All" check comes first, so if PostFilter has one value, one selected filter
                // shows "All", not its title. Otherwise two of five selected shows "2 selected".
                model.filters.size == PostFilter.values().size -> "All"
                model.filters.size == 1 -> model.filters[0].title
                model.filters.isEmpty() -> "None"
                else -> "${model.filters.size} selected"
            }
    }
}
