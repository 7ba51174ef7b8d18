package nz.co.calribex.ui.public_post

import nz.co.calribex.model.Zone
import nz.co.calribex.services.public_post.NeighbourhoodSort

/**
 * The neighbourhood view model
 *
 * @property zone which neighbourhood to display
 * @property sort sort order of the neighbourhoods
 * @property query A search query
 */
data class NeighbourhoodViewModel(val zone: Zone, val sort: NeighbourhoodSort, val query: String? = null)
