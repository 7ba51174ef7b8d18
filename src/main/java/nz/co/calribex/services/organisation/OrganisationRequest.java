/*
 * Fetches a single organisation by slug and decodes it as OrganisationResponse; for example, slug
 * abc gives /api/organisation/abc.
 */
package nz.co.calribex.services.organisation;

import nz.co.calribex.services.Request;

public class OrganisationRequest extends Request<OrganisationResponse> {
    private final String mSlug;

    public OrganisationRequest(String slug) {
        super(OrganisationResponse.class);
        mSlug = slug;
    }

    @Override
    public String getApiPath() {
        return String.format("/api/organisation/%s", mSlug);
    }
}
