/*
 * Builds a popup menu with one section titled "Filter", rebuilt on each Model emitted by models,
 * listing every PostFilter value as a checkable item that is checked when the model's filters
 * contain it.
 */
package nz.co.calribex.ui.group

import android.view.View
import nz.co.calribex.ui.message.PostFilter
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable

class FilterPopupMenu(
    val anchor: View,
    val models: Observable<Model>,
    menuItemClickListener: (Menu.Item, PopupMenu) -> Unit
) : PopupMenu(anchor, menuItemClickListener) {
    data class Model(
        val filters: List<PostFilter>
    )

    override fun getMenu(): Observable<Menu.Section>
        = models.map { (filters) ->
            Menu.Section(null, context = anchor.context).apply {
                title = "Filter"
                PostFilter.values().forEach {
                    items.add(Menu.Item(it.title, context = context).apply {
                        // The enum value is stored as the item's tag, so code receiving the
                        // clicked item can recover which filter it stands for.
                        tag = it
                        isCheckable = true
                        isChecked = it in filters
                    })
                }
            }
        }
}
