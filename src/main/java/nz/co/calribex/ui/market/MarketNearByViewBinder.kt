/*
 * Binds a single "Location" option row. initView sets the fixed label, middle ellipsizing and the
 * click handler once per view, and bind rewrites only the value text for each model.
 */
package nz.co.calribex.ui.market

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate

class MarketNearByViewBinder(
        val onClick: (View) -> Unit
) : ViewBinder<MarketNearByViewBinder.Model> {
    class Model(
            val isNearBy: Boolean,
            val userNeighbourhoodName: String,
            val nearbyNeighbourhoodSize: Int?
    )

    override fun createView(parent: ViewGroup) =
            parent.inflate(R.layout.option_view)

    override fun initView(view: View) {
        with(view) {
            findViewById<TextView>(R.id.name_text).text = "Location"
            findViewById<TextView>(R.id.value_text).ellipsize = TextUtils.TruncateAt.MIDDLE
            setOnClickListener(onClick)
        }
    }

    override fun bind(model: Model, view: View) {
        // Nearby mode appends "+" and the count, or nothing after "+" when the count is null: a
        // count of 4 gives "Name+4" and null gives "Name+".
        view.findViewById<TextView>(R.id.value_text).text =
                if (model.isNearBy) {
                    "${model.userNeighbourhoodName}+${model.nearbyNeighbourhoodSize ?: ""}"
                } else {
                    model.userNeighbourhoodName
                }
    }
}
