package nz.co.calribex.ui.message

import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu

/**
 * Runs the selected menu item's action, if any, and then dismisses the popup menu.
 */
internal object ShowMoreOptionsMenuAction : Function2<Menu.Item, PopupMenu, Unit> {

    override fun invoke(menuItem: Menu.Item, popupMenu: PopupMenu) {
        // A null action is skipped, so the popup is dismissed either way.
        menuItem.action?.invoke()
        popupMenu.dismiss()
    }
}
