package nz.co.calribex.services.group;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;

/**
 * A moderator's answer to a join request, identified by the request's own id.
 */
public class RespondJoinRequest extends Request<ResultResponse> {

    public enum RequestType {
        ACCEPT("accept"),
        DECLINE("decline");

        private final String mAction;

        RequestType(String action) {
            mAction = action;
        }
    }

    private final int mId;
    private final RequestType mRequestType;

    public RespondJoinRequest(int id, RequestType requestType) {
        super(ResultResponse.class);
        mId = id;
        mRequestType = requestType;
    }

    @Override
    public String getApiPath() {
        // Id 7 accepted gives "/api/group/join/request/accept/7".
        return String.format("/api/group/join/request/%s/", mRequestType.mAction) + mId;
    }
}
