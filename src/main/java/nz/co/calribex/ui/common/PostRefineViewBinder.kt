/*
 * Option row whose label and value depend on the account type. Organisation accounts see "Filter"
 * with a summary of the PostFilter list. Other accounts see "Refine" with the neighbourhood name,
 * plus the nearby count when nearby posts are included.
 */
package nz.co.calribex.ui.common

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.ui.message.PostFilter
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.inflate

class PostRefineViewBinder(
    val onClick: (View) -> Unit
) : ViewBinder<PostRefineViewBinder.Model> {

    class Model(
        val includeNearBy: Boolean,
        val userNeighbourhoodName: String,
        val nearbyNeighbourhoodSize: Int?,
        val filters: List<PostFilter>
    )

    override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.option_view)

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.name_text)
            .text = if (LoginInfo.isOrganisationAccount()) "Filter" else "Refine"
        view.findViewById<TextView>(R.id.value_text).ellipsize = TextUtils.TruncateAt.MIDDLE
        view.setOnClickListener { onClick(it) }
    }

    override fun bind(model: Model, view: View) {
        view.findViewById<TextView>(R.id.value_text).text = when {
            // Organisation accounts ignore the neighbourhood fields. Here the empty check comes
            // before "All", the reverse of the order in PostFilterViewBinder.
            LoginInfo.isOrganisationAccount() ->
                when {
                    model.filters.isEmpty() -> "None"
                    model.filters.size == PostFilter.values().size -> "All"
                    model.filters.size == 1 -> model.filters[0].title
                    else -> "${model.filters.size} selected"
                }
            // A name "Central" with 3 nearby shows "Central+3". A null count leaves a trailing
            // "+", as in "Central+".
            model.includeNearBy -> "${model.userNeighbourhoodName}+${model.nearbyNeighbourhoodSize ?: ""}"
            else -> model.userNeighbourhoodName
        }
    }
}
