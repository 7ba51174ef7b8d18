/*
 * Builds a popup menu that lists the organisation's users, one item each, and marks the current
 * user's item as selected. Each item carries its User as the tag, so the click listener can tell
 * which user was picked.
 */
package nz.co.calribex.ui.multiple_accounts

import android.view.View
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.User
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable
import rx.lang.kotlin.toSingle

class OrganisationUserPickerMenu(
    val anchor: View,
    val organisation: Organisation,
    val user: User,
    menuItemClickListener: (Menu.Item, PopupMenu) -> Unit
) : PopupMenu(anchor, menuItemClickListener) {

    override fun getMenu(): Observable<Menu.Section> {
        // It is one untitled section, and a null users list leaves it empty.
        val section = Menu.Section(null, context = anchor.context)

        organisation.users?.forEach {
            section.items.add(
                Menu.Item(
                    // Falls back to the job title, then the organisation name, when the name is blank
                    it.fullName.takeIf { it.isNotBlank() } ?: it.jobTitle ?: organisation.name,
                    context = section.context
                ).apply {
                    tag = it
                    // Users are matched by id, not by object identity.
                    isSelected = user.id == it.id
                }
            )
        }

        // The section is wrapped as a one-item Observable to fit the PopupMenu contract.
        return section.toSingle().toObservable()
    }
}
