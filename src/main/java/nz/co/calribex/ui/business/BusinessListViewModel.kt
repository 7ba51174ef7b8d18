/*
 * Immutable state of the business list screen. A null isNearby hides the distance sort, and the
 * location label then falls back to the zone.
 */
package nz.co.calribex.ui.business

import nz.co.calribex.model.Category
import nz.co.calribex.model.Zone
import nz.co.calribex.services.organisation.BusinessSort

data class BusinessListViewModel(
    val sort: BusinessSort,
    val isRecommended: Boolean,
    val isFollowing: Boolean,
    val category: Category?,
    val categoryFlag: String?,
    val zone: Zone,
    val isNearby: Boolean?,
    val query: String? = null
)
