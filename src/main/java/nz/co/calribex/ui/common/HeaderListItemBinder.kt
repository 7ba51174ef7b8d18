/*
 * Binds a string to a subheader list row. The row is inflated from the subheader layout, its
 * divider is hidden once in initView, and each bind writes the string into the text view.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import nz.co.calribex.R
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.inflate

class HeaderListItemBinder : ViewBinder<String> {
	override fun initView(view: View) {
		UiUtils.hideDivider(view)
	}

	override fun createView(parent: ViewGroup): View =
		parent.inflate(R.layout.material_menu_item_subheader)

	override fun bind(model: String, view: View) {
		view.findViewById<TextView>(R.id.text).text = model
	}
}
