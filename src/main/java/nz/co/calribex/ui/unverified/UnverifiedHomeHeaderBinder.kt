/*
 * Builds a card-wrapped header view for the unverified home list. Its message container forwards
 * taps to the onVerifiedClick callback, and the header carries no model data.
 */
package nz.co.calribex.ui.unverified

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import nz.co.calribex.R
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.UiUtils

class UnverifiedHomeHeaderBinder(val onVerifiedClick: () -> Unit) : ViewBinder<Void> {

    override fun createView(parent: ViewGroup): View {
        return UiUtils.inflateInCardView(parent.context, R.layout.view_unverified_home_header, parent)
    }

    override fun initView(view: View) {
        with(view) {
            findViewById<LinearLayout>(R.id.post_message_container)
                .setOnClickListener { onVerifiedClick() }
        }
    }

    /**
     * The model type is Void, so there is nothing to bind and the view stays as inflated.
     */
    override fun bind(model: Void, view: View) {
        // no bindings
    }
}
