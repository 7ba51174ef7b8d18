/*
 * Follows or unfollows an organisation identified by its slug, and decodes the reply as
 * OrganisationFollowResponse.
 */
package nz.co.calribex.services.organisation;

import nz.co.calribex.services.Request;

public class OrganisationFollowRequest extends Request<OrganisationFollowResponse> {
    private boolean mFollow;
    private String mSlug;

    public OrganisationFollowRequest(boolean follow, String slug) {
        super(OrganisationFollowResponse.class);
        mFollow = follow;
        mSlug = slug;
    }

    @Override
    public String getApiPath() {
        // Picks the template from the flag and inserts the slug; for example, true with slug abc
        // gives /api/organisation/abc/follow.
        return String.format(mFollow ? "/api/organisation/%s/follow" : "/api/organisation/%s/unfollow", mSlug);
    }
}
