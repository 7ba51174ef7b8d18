/*
 * Draws a footer with two buttons that call the constructor's callbacks: the invitation code
 * button calls onInvitationCodeClick and the verify address button calls onVerifiedClick. The
 * listeners are set in initView, and bind does nothing because the Void model carries no data.
 */
package nz.co.calribex.ui.more

import android.view.View
import android.view.ViewGroup
import android.widget.Button

import nz.co.calribex.R
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate

class MoreMenuFooterBinder(
    val onVerifiedClick: () -> Unit,
    val onInvitationCodeClick: () -> Unit
) : ViewBinder<Void> {
    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.view_more_menu_footer)
    }

    override fun bind(model: Void, view: View) {
    }

    override fun initView(view: View) {
        view.findViewById<Button>(R.id.invitation_code_button).setOnClickListener {
            onInvitationCodeClick()
        }
        view.findViewById<Button>(R.id.verify_address_button).setOnClickListener {
            onVerifiedClick()
        }
    }
}
