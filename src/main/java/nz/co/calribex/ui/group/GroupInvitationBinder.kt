/*
 * Inflates and fills a list row for a pending group invitation. It shows the group's icon, name
 * and description, and routes the accept button, the decline button and a tap on the row to three
 * caller-supplied callbacks, each given the bound group.
 */
package nz.co.calribex.ui.group

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.makeramen.roundedimageview.RoundedImageView

import nz.co.calribex.R
import nz.co.calribex.model.Group
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate

class GroupInvitationBinder(
        val onAccept: (Group) -> Unit,
        val onDecline: (Group) -> Unit,
        val onClick: (Group) -> Unit) : ViewBinder<GroupListModel.Invite> {

    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.group_invitation_list_item)
    }

    override fun bind(model: GroupListModel.Invite, view: View) {
        val group = model.group
        val context = view.context
        // Members are tinted blue and non-members green. DST_OVER draws this colour behind the
        // icon, so it acts as the avatar's background.
        val color = ContextCompat.getColor(context, if (group.is_member) R.color.blue else R.color.green)

        view.findViewById<RoundedImageView>(R.id.avatar).setImageResource(if (group
                .is_private) R.drawable.ic_menu_private else R.drawable.ic_menu_members)
        view.findViewById<RoundedImageView>(R.id.avatar).setColorFilter(color,
                PorterDuff.Mode.DST_OVER)
        view.findViewById<TextView>(R.id.name).text = group.name
        view.findViewById<TextView>(R.id.details).text = group.description
        // Listeners are replaced on every bind, so a recycled row always reports the group it
        // currently shows rather than an earlier one.
        view.findViewById<Button>(R.id.accept_button).setOnClickListener { onAccept(group) }
        view.findViewById<Button>(R.id.decline_button).setOnClickListener { onDecline(group) }
        view.setOnClickListener { onClick(group) }
    }
}
