/*
 * Connects a ProfilePictureViewHolder to its row view: the constructor finds the three avatar
 * views by id, stores them in the holder, and sends clicks on the container view to
 * onSelectProfilePicture through a debouncing listener. unbind removes that click listener and
 * drops the holder reference, and a second call throws.
 */
package nz.co.calribex.ui.account

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import nz.co.calribex.R

class `ProfileSettingsFragment$ProfilePictureViewHolder_ViewBinding`
/** @param target Target class for view binding.
 * @param view The root view.
 */
    (private var target: ProfileSettingsFragment.ProfilePictureViewHolder?, view: View) : Unbinder {
    // Kept so unbind can detach the click listener set in the constructor.
    private var selectPictureView: View? = null

    init {
        target!!.avatarImage = Utils.findRequiredViewAsType(view, R.id.avatar_image, "field 'avatarImage'", ImageView::class.java)
        target!!.avatarPinImage = Utils.findRequiredViewAsType(view, R.id.avatar_pin_image, "field 'avatarPinImage'", ImageView::class.java)
        target!!.initialText = Utils.findRequiredViewAsType(view, R.id.initial_text, "field 'initialText'", TextView::class.java)
        // findRequiredView throws if the container is missing, and the text names the handler in
        // that message.
        selectPictureView = Utils.findRequiredView(view, R.id.container, "method 'onSelectProfilePicture'")
        // A debouncing listener suppresses rapid repeat clicks, so a double tap does not open the
        // picker menu twice.
        selectPictureView!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(p0: View) {
                target!!.onSelectProfilePicture(p0)
            }
        })
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        selectPictureView!!.setOnClickListener(null)
        selectPictureView = null
    }
}
