/*
 * Holds the market's selected categories plus an optional category flag and query.
 */
package nz.co.calribex.ui.market

import nz.co.calribex.model.Category

data class MarketViewModel(
        val individualCategories:List<Category>,
        val categoryFlag:String?,
        val query:String?
)
