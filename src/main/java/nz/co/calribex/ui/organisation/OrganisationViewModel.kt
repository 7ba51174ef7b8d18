/*
 * Immutable list state: zone filter, sort, three-state nearby flag and optional search query.
 */
package nz.co.calribex.ui.organisation

import nz.co.calribex.model.Zone
import nz.co.calribex.services.organisation.OrganisationSort

data class OrganisationViewModel(val zone: Zone, val sort: OrganisationSort, val isNearby: Boolean?, val query: String? = null)
