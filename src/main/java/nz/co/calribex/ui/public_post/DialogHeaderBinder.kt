/*
 * Drives the dialog header, which is looked up inside the parent's existing layout rather than
 * inflated. Back and close click handlers are wired once in initView, and each bind updates the
 * title and the back button's visibility.
 */
package nz.co.calribex.ui.public_post

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import nz.co.calribex.R
import nz.co.calribex.ui.common.ViewBinder

class DialogHeaderBinder(val onBackClicked: (() -> Unit)?,
                         val onCloseClicked: () -> Unit) : ViewBinder<DialogHeaderBinder.Model> {
    class Model(val title: String?,
                val showBack: Boolean)

    override fun createView(parent: ViewGroup): View = parent.findViewById(R.id.header_container)

    override fun initView(view: View) {
        /**
         * A null onBackClicked leaves the button clickable but doing nothing.
         */
        view.findViewById<ImageView>(R.id.back_button).setOnClickListener { onBackClicked?.invoke() }
        view.findViewById<ImageView>(R.id.close_button).setOnClickListener { onCloseClicked() }
    }

    override fun bind(model: Model, view: View) {
        val backButton = view.findViewById<ImageView>(R.id.back_button)
        backButton.visibility = if (!model.showBack) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.title_text).text = model.title
        // A null title hides the whole header container, not just the text.
        view.visibility = if (model.title == null) View.GONE else View.VISIBLE
    }
}
