package nz.co.calribex.ui.more

import nz.co.calribex.util.UrlUtils

abstract class NavigationMenuFragment : MenuFragment() {

    override fun onMenuItemClicked(item: Menu.Item) {
        // The first non-null field wins, in the order action, then url, then viewType. With none
        // set, the click does nothing.
        when {
            item.action != null -> {
                item.action!!()
            }

            item.url != null -> UrlUtils.openUrl(UrlUtils.getUrl(item.url!!), null, activity, null, mNavigator, item.title.toString())

            item.viewType != null -> mNavigator.navigate(item.viewType!!, item.bundle)
        }
    }


    /**
     * Intentionally empty, since MenuFragment disables pull-to-refresh.
     */
    override fun onRefresh() {
    }

    /**
     * Adds an item to the section after init has set it up, and returns it.
     */
    protected fun item(section: Menu.Section, title: CharSequence, init: (Menu.Item) -> Unit): Menu.Item =
        Menu.Item(title, context = section.context).also {
            init(it)
            section.items.add(it)
        }

    /**
     * Like item, for an item its caller may still take out of the menu afterwards by making it
     * invisible; the item stays in the section either way.
     */
    protected fun removableItem(section: Menu.Section, title: CharSequence, init: (Menu.Item) -> Unit): Menu.Item =
        item(section, title, init)
}
