/*
 * Builds the request path for one group from the slug passed at construction, and names
 * GroupResponse as the class its reply becomes.
 */
package nz.co.calribex.services.group;

import nz.co.calribex.services.Request;

/**
 * Fetches one group by slug.
 */
public class GroupRequest extends Request<GroupResponse> {
    private final String mSlug;

    public GroupRequest(String slug) {
        super(GroupResponse.class);
        mSlug = slug;
    }

    @Override
    public String getApiPath() {
        // "abc" gives "/api/group/abc".
        return String.format("/api/group/%s", mSlug);
    }
}
