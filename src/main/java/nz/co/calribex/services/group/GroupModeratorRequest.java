package nz.co.calribex.services.group;

import nz.co.calribex.model.Group;
import nz.co.calribex.model.User;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;

/**
 * A moderator's action on one member: make or unmake them a moderator, or remove them from the
 * group.
 */
public class GroupModeratorRequest extends Request<ResultResponse> {

    public enum RequestType {
        MAKE_MODERATOR("moderator/add"),
        REMOVE_MODERATOR("moderator/remove"),
        REMOVE_GROUP("member/remove");

        private final String mAction;

        RequestType(String action) {
            mAction = action;
        }
    }

    private final Group mGroup;
    private final User mUser;
    private final RequestType mRequestType;

    public GroupModeratorRequest(Group group, User user, RequestType requestType) {
        super(ResultResponse.class);
        mGroup = group;
        mUser = user;
        mRequestType = requestType;
    }

    @Override
    public String getApiPath() {
        // Making user 42 a moderator of "abc" gives "/api/group/moderator/add/abc/42".
        return String.format("/api/group/%s/%s/", mRequestType.mAction, mGroup.slug) + mUser.id;
    }
}
