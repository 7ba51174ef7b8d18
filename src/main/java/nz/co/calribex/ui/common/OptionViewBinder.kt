/*
 * A general option row. initView sets the fixed title and the click handler once, and each bind
 * writes only the current string value. Rebinding a recycled row therefore never resets its title
 * or listener.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import nz.co.calribex.R
import nz.co.calribex.util.inflate

class OptionViewBinder(val title: String, val onClick: (View) -> Unit) : ViewBinder<String> {
	override fun createView(parent: ViewGroup): View =
		parent.inflate(R.layout.option_view)

	override fun initView(view: View) {
		view.findViewById<TextView>(R.id.name_text).text = title

		view.setOnClickListener(onClick)
	}

	override fun bind(model: String, view: View) {
		view.findViewById<TextView>(R.id.value_text).text = model
	}
}
