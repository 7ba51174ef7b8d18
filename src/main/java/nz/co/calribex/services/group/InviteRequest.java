package nz.co.calribex.services.group;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;

/**
 * Invites one user to a group.
 */
public class InviteRequest extends Request<ResultResponse> {
    private final String mUserId;
    private final String mSlug;

    public InviteRequest(String userId, String slug) {
        super(ResultResponse.class);
        mUserId = userId;
        mSlug = slug;
    }

    @Override
    public String getApiPath() {
        // User "42" and group "abc" give "/api/group/invite/abc/42".
        return String.format("/api/group/invite/%s/%s", mSlug, mUserId);
    }
}
