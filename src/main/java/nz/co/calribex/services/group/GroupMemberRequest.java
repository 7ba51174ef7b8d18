package nz.co.calribex.services.group;

import nz.co.calribex.model.User;
import nz.co.calribex.services.Request;

/**
 * The whole member list of a group; the body is a bare JSON array of users.
 */
public class GroupMemberRequest extends Request<User[]> {
    private final String mSlug;

    public GroupMemberRequest(String slug) {
        super(User[].class);
        mSlug = slug;
    }

    @Override
    public String getApiPath() {
        return String.format("/api/group/members/%s", mSlug);
    }
}
