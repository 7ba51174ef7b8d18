/*
 * Fills a ProfileViewHolder's title, summary, switch and container fields from its row view by id,
 * failing if a view is missing or of the wrong type. unbind only clears the holder reference,
 * since no listeners are set here. Calling it a second time throws.
 */
package nz.co.calribex.ui.account

import android.view.View
import android.widget.Switch
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import nz.co.calribex.R

class `ProfileSettingsFragment$ProfileViewHolder_ViewBinding`
/** @param target Target class for view binding.
 * @param view The root view.
 */
    (private var target: ProfileSettingsFragment.ProfileViewHolder?, view: View) : Unbinder {

    init {
        target!!.titleText = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleText'", TextView::class.java)
        target!!.summaryText = Utils.findRequiredViewAsType(view, R.id.summary_text, "field 'summaryText'", TextView::class.java)
        target!!.switchWidget = Utils.findRequiredViewAsType(view, R.id.switch_widget, "field 'switchWidget'", Switch::class.java)
        target!!.container = Utils.findRequiredView(view, R.id.container, "field 'container'")
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
