/*
 * Holds the list's current state: sort order, zone, nearby flag (which may be null) and an
 * optional search query.
 */
package nz.co.calribex.ui.publication

import nz.co.calribex.model.Zone
import nz.co.calribex.services.publication.PublicationSort

data class PublicationListViewModel(
        val sort: PublicationSort,
        val zone: Zone,
        val isNearby: Boolean?,
        val query: String? = null)
