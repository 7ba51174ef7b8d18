/*
 * Inflates and fills a row for a group in the group list. It sets the avatar icon and colour from
 * membership and privacy, and sets the add button's state from membership and any pending join
 * request. Row taps and add-button taps go to the two caller-supplied callbacks with the bound
 * group.
 */
package nz.co.calribex.ui.group

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.makeramen.roundedimageview.RoundedImageView

import nz.co.calribex.R
import nz.co.calribex.model.Group
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate
import nz.co.calribex.view.CompatImageButton

class GroupItemBinder(
        val onItemClick: (Group) -> Unit,
        val onAddClick: (Group) -> Unit) : ViewBinder<GroupListModel.Item> {

    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.group_list_item)
    }

    override fun bind(model: GroupListModel.Item, view: View) {
        val group = model.group
        val context = view.context
        val color = ContextCompat.getColor(context, if (group.is_member) R.color.blue else R.color.green)

        view.findViewById<RoundedImageView>(R.id.avatar).setImageResource(if (group
                .is_private) R.drawable.ic_menu_private else R.drawable.ic_menu_members)
        view.findViewById<RoundedImageView>(R.id.avatar).setColorFilter(color,
                PorterDuff.Mode.DST_OVER)
        // These flags combine: a member sees a disabled blue tick, a non-member sees an enabled
        // add icon in secondary white, and once a join has been requested the button is hidden
        // whatever the membership.
        view.findViewById<CompatImageButton>(R.id.add_button).isEnabled = !group.is_member
        view.findViewById<CompatImageButton>(R.id.add_button).visibility = if (!group.has_user_requested_join) View.VISIBLE else View.GONE

        view.findViewById<CompatImageButton>(R.id.add_button).setImageResource(if (group.is_member) R.drawable.ic_menu_ticked else R.drawable.ic_menu_add_member)
        view.findViewById<CompatImageButton>(R.id.add_button)
                .setColorFilter(
                        ContextCompat.getColor(context, if (!group.is_member) R.color.material_white_secondary else R.color.blue))

        view.findViewById<TextView>(R.id.name).text = group.name
        view.findViewById<TextView>(R.id.details).text = group.description
        // The add listener is set even when the button is disabled or hidden, and is replaced on
        // each bind so recycled rows report the current group.
        view.findViewById<CompatImageButton>(R.id.add_button).setOnClickListener { onAddClick(group) }
        view.setOnClickListener { onItemClick(group) }
    }
}
