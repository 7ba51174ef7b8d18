/*
 * Shows the current price filter as an option_view row: initView does the one-time setup of the
 * fixed "Price" name, end ellipsizing and a click handler passing the row itself. bind then writes
 * the value text for each Model.
 */
package nz.co.calribex.ui.market

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.inflate

class MarketCategoryFlagViewBinder(val onClick: (View) -> Unit)
    : ViewBinder<MarketCategoryFlagViewBinder.Model> {

    override fun createView(parent: ViewGroup): View =
        parent.inflate(R.layout.option_view, false)

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.name_text).text = "Price"

        view.findViewById<TextView>(R.id.value_text).ellipsize = TextUtils.TruncateAt.END

        view.setOnClickListener {
            onClick(view)
        }
    }

    /**
     * A null categoryFlag reads "All"; any other flag shows the label from
     * LoginInfo.getCategoryFlag, where the !! throws if no flag matches.
     */
    override fun bind(model: Model, view: View) {
        view.findViewById<TextView>(R.id.value_text).text =
            if (model.categoryFlag == null) "All"
            else LoginInfo.getCategoryFlag(model.categoryFlag)!!.label
    }

    class Model(val categoryFlag: String?)
}
