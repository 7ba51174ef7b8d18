/*
 * Renders a clickable Sort option row for a PostSort, showing its short title as the value.
 */
package nz.co.calribex.ui.organisation

import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.option_view.view.*
import nz.co.calribex.R
import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate

class OrganisationSortViewBinder(val onClick: (View) -> Unit) : ViewBinder<PostSort> {
    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.option_view)
    }

    /**
     * The label and click handler are set once per created view; bind only refreshes the value
     * text.
     */
    override fun initView(view: View) {
        view.name_text.text = "Sort"
        view.setOnClickListener {
            // Passes the clicked row view itself to the callback.
            onClick(it)
        }
    }

    override fun bind(model: PostSort, view: View) {
        view.value_text.text = model.shortTitle
    }
}
