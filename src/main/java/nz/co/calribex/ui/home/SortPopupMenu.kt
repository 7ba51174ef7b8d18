/*
 * Builds the sort popup's one menu section from every PostSort value, tagging each item with its
 * PostSort and marking the current one as selected, so the click listener handed to PopupMenu can
 * read the chosen order.
 */
package nz.co.calribex.ui.home

import android.view.View
import nz.co.calribex.services.public_post.PostSort
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable
import rx.lang.kotlin.toSingle

class SortPopupMenu(val anchor: View, val postSort: PostSort, menuItemClickListener: (Menu.Item, PopupMenu) -> Unit) : PopupMenu(anchor, menuItemClickListener) {
    override fun getMenu(): Observable<Menu.Section> {
        return Menu.Section(context = anchor.context)
                .apply {
                    title = "Sort"
                    PostSort.values().forEach {
                        val item = Menu.Item(it.title, context = context)
                        item.tag = it
                        item.isSelected = (postSort == it)
                        items.add(item)
                    }
                }.toSingle().toObservable()
    }
}
