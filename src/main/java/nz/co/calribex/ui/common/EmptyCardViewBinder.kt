/*
 * Shows or hides a card-wrapped layout given by layoutResId. The Boolean model sets the card
 * container's visibility, and initView binds false, so a new view starts hidden until it is bound
 * with true.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import nz.co.calribex.R
import nz.co.calribex.util.UiUtils

class EmptyCardViewBinder(val layoutResId: Int) : ViewBinder<Boolean> {

    override fun createView(parent: ViewGroup): View = UiUtils.inflateInCardView(parent.context, layoutResId, parent)

    override fun initView(view: View) {
        bind(false, view)
    }

    override fun bind(model: Boolean, view: View) {
        view.findViewById<CardView>(R.id.card_view_container).isVisible = model
    }
}
