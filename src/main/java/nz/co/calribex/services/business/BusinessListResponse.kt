package nz.co.calribex.services.business

import nz.co.calribex.model.Organisation

/**
 * count is the total over all pages, not organisations.size.
 */
class BusinessListResponse(
        val organisations: List<Organisation>,
        val count: Int
)
