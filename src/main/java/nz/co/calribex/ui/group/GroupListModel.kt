/*
 * Defines the row kinds of the group list. Each kind supplies a view-model id: Item and Invite use
 * the group slug, and SectionHeader uses its title.
 */
package nz.co.calribex.ui.group

import nz.co.calribex.model.Group
import nz.co.calribex.model.ViewModelIdProvider

sealed class GroupListModel : ViewModelIdProvider {
    class Item(val group: Group) : GroupListModel() {
        override fun viewModelId(): String = group.slug
    }

    class SectionHeader(val title: String) : GroupListModel() {
        override fun viewModelId(): String = title
    }

    /**
     * An Invite and an Item for the same group return the same id.
     */
    class Invite(val group: Group) : GroupListModel() {
        override fun viewModelId(): String = group.slug
    }
}
