/*
 * Binds the header of the event editor for a NewEvent, covering the author line, recipient
 * selector, host selector and RSVP toggle. initView wires the recipient and host clicks to the
 * constructor callbacks, and bind refills every part from the model in a fixed order. The account
 * chooser on the author line is enabled only for an event whose id is 0. The RSVP toggle writes
 * its state straight back into the NewEvent, so the model, not the view, holds the choice.
 */
package nz.co.calribex.ui.event

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.services.event.NewEvent
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.inflate

class EventHeaderBinder(val accountSelectionListener: () -> Unit,
                        val recipientListener: () -> Unit,
                        val hostListener: () -> Unit): ViewBinder<NewEvent> {

    override fun createView(parent: ViewGroup) = parent.inflate(R.layout.new_event_header)

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.select_recipient).setOnClickListener { recipientListener.invoke() }
        view.findViewById<TextView>(R.id.select_hosts).setOnClickListener { hostListener.invoke() }
    }

    private fun bindAuthorView(event: NewEvent, view: View) {
        val account = LoginInfo.getAccount()
        ImageUtils.displayAvatarImage(account, view.findViewById(R.id.user_avatar),
                view.findViewById(R.id.user_avatar_pin), view.findViewById(R.id.initial_text))

        // The when is exhaustive over Account, so an organisation account shows its name where a
        // user account shows its neighbourhood.
        val neighbourhoodName = when(account) {
            is Account.User -> account.user.neighbourhoodName
            is Account.Organisation -> account.organisation.name
        }

        // With no logged-in user the author text is left as it was.
        LoginInfo.getUser()?.run {
            // The event's creator wins over the current user, and a blank name counts as none, so
            // with multiple accounts, full name N and neighbourhood H the text is "N from H", or
            // just "H" if the name is blank.
            val fullName = (event.createdBy ?: this).getFullName()?.takeIf { it.isNotBlank() }

            view.findViewById<TextView>(R.id.author_text)
                    .text = if (this.hasMultipleAccounts() || event.fromOrganisation != null) {
                fullName?.let { "$it from $neighbourhoodName" } ?: neighbourhoodName
            } else fullName ?: neighbourhoodName
        }

        // An id of 0 marks an unsaved event, and only then does the author line get the dropdown
        // arrow, border and account-selection click.
        if (event.id == 0) {
            view.findViewById<TextView>(R.id.author_text)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0)
            view.findViewById<TextView>(R.id.author_text)
                    .setBackgroundResource(R.drawable.shape_rounded_border)
            view.findViewById<TextView>(R.id.author_text).setOnClickListener { accountSelectionListener.invoke() }
        }
    }

    private fun bindRecipientView(event: NewEvent, view: View) {
        view.findViewById<TextView>(R.id.select_recipient).text =
                event.getSharedGroupsNeighbourhoods(view.context)
        // The group icon sits on the left and the dropdown arrow on the right.
        view.findViewById<TextView>(R.id.select_recipient)
                .setCompoundDrawablesWithIntrinsicBounds(view.context.getDrawable(R.drawable.ic_tag_group),
                        null, view.context.getDrawable(R.drawable.ic_arrow_drop_down), null)
    }

    private fun bindHostView(event: NewEvent, view: View) {
        // An empty hosting list shows a prompt instead of an empty "Hosted by" line.
        view.findViewById<TextView>(R.id.select_hosts).text = if (event.hosting.size == 0) {
            "Select Hosts"
        } else "Hosted by ${event.getHosts()}"
    }

    private fun bindRSVPView(event: NewEvent, view: View) {
        // The toggle is visible only when isOngoing() is true.
        view.findViewById<TextView>(R.id.rsvp_enabled).visibility =
                if (event.isOngoing()) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.rsvp_enabled).isSelected = event.rsvpEnabled
        // Each click flips the model flag and the view's selected state together, so the two
        // cannot drift apart.
        view.findViewById<TextView>(R.id.rsvp_enabled).setOnClickListener {
            event.rsvpEnabled = !event.rsvpEnabled
            it.isSelected = event.rsvpEnabled
        }
    }

    override fun bind(model: NewEvent, view: View) {
        bindAuthorView(model, view)
        bindRecipientView(model, view)
        bindHostView(model, view)
        bindRSVPView(model, view)
    }
}
