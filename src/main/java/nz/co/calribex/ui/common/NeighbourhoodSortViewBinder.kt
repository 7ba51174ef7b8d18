/*
 * Fills an option row for the neighbourhood sort. initView sets the label and attaches the click
 * handler once, and each bind shows the sort's title as the value. Rebinding therefore changes
 * only the value text.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import nz.co.calribex.R
import nz.co.calribex.services.public_post.NeighbourhoodSort
import nz.co.calribex.util.inflate

class NeighbourhoodSortViewBinder(val onClick: (View) -> Unit)
	: ViewBinder<NeighbourhoodSort> {

	override fun createView(parent: ViewGroup): View =
		parent.inflate(R.layout.option_view)

	override fun initView(view: View) {
		view.findViewById<TextView>(R.id.name_text).text = "Sort"

		view.setOnClickListener(onClick)
	}

	override fun bind(model: NeighbourhoodSort, view: View) {
		view.findViewById<TextView>(R.id.value_text).text = model.title
	}
}
