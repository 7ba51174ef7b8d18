/*
 * Supplies a binder for an empty Post list from the list_item_empty layout.
 */
package nz.co.calribex.ui.common

import nz.co.calribex.R

class PostEmptyDelegate : EmptyViewDelegate {
    override fun newEmptyViewBinder(): ViewBinder<Boolean> {
        return EmptyCardViewBinder(R.layout.list_item_empty) as ViewBinder<Boolean>
    }
}
