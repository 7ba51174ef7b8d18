/*
 * Combines the two filter rows into one header bound to MarketViewModel. Each child binder is
 * adapted with map, which turns the view model into that binder's own Model: individualCategories
 * for the category row and categoryFlag for the price row. getBinders returns them with the
 * category row before the price row.
 */
package nz.co.calribex.ui.market

import android.view.View
import nz.co.calribex.ui.common.HeaderViewBinder
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.map

class MarketHeaderViewBinder(onCategoryClick: (View) -> Unit,
                             onCategoryFlagClick: (View) -> Unit)
    : HeaderViewBinder<MarketViewModel>() {

    private val categoryBinder: ViewBinder<MarketViewModel> = MarketCategoryViewBinder(onCategoryClick).map { model ->
        MarketCategoryViewBinder.Model(model.individualCategories)
    }

    private val categoryFlagBinder: ViewBinder<MarketViewModel> = MarketCategoryFlagViewBinder(onCategoryFlagClick).map { model ->
        MarketCategoryFlagViewBinder.Model(model.categoryFlag)
    }

    override fun getBinders(): List<ViewBinder<MarketViewModel>> = listOf(categoryBinder, categoryFlagBinder)
}
