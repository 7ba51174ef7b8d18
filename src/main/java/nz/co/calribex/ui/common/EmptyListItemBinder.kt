/*
 * Uses the same show-or-hide card pattern with the list_empty_list layout, plus a fixed message.
 * initView writes text once into empty_text and binds false, so the card stays hidden until bind
 * receives true.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import nz.co.calribex.R
import nz.co.calribex.util.UiUtils

class EmptyListItemBinder(val text: String) : ViewBinder<Boolean> {

    override fun createView(parent: ViewGroup): View = UiUtils.inflateInCardView(parent.context, R.layout.list_empty_list, parent)

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.empty_text).text = text
        bind(false, view)
    }

    override fun bind(model: Boolean, view: View) {
        view.findViewById<CardView>(R.id.card_view_container).isVisible = model
    }
}
