/*
 * Option row labelled "Sort" that shows the chosen PostSort's short title and forwards clicks to
 * the callback.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.util.inflate

class PostSortViewBinder(
    val onClick: (View) -> Unit
) : ViewBinder<PostSort> {

    override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.option_view)

    /**
     * Unlike the filter and refine binders, no middle ellipsizing is set on the value text.
     */
    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.name_text).text = "Sort"
        view.setOnClickListener { onClick(it) }
    }

    override fun bind(model: PostSort, view: View) {
        view.findViewById<TextView>(R.id.value_text).text = model.shortTitle
    }
}
