/*
 * Fetches a publication by slug (abc gives /api/publication/abc) and decodes it with
 * OrganisationResponse, which accepts the publication key as an alternate.
 */
package nz.co.calribex.services.publication;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.organisation.OrganisationResponse;

public class PublicationRequest extends Request<OrganisationResponse> {
    private final String mSlug;

    public PublicationRequest(String slug) {
        super(OrganisationResponse.class);
        mSlug = slug;
    }

    @Override
    public String getApiPath() {
        return String.format("/api/publication/%s", mSlug);
    }
}
