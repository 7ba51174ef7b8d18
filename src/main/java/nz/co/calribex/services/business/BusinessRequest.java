package nz.co.calribex.services.business;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.organisation.OrganisationResponse;

/**
 * Fetches one business by slug; it comes back as an organisation.
 */
public class BusinessRequest extends Request<OrganisationResponse> {
    private final String mSlug;

    public BusinessRequest(String slug) {
        super(OrganisationResponse.class);
        mSlug = slug;
    }

    @Override
    public String getApiPath() {
        // "abc" gives "/api/business/abc".
        return String.format("/api/business/%s", mSlug);
    }
}
