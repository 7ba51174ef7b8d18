/*
 * Holds a list of organisations together with a count.
 */
package nz.co.calribex.services.organisation

import nz.co.calribex.model.Organisation

class OrganisationListResponse (
        val organisations: List<Organisation>,
        val count: Int
)
