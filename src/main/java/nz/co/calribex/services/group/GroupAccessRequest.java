package nz.co.calribex.services.group;

import nz.co.calribex.model.Group;
import nz.co.calribex.services.Request;

/**
 * Asks to join a private group. The body is a JSON array whose first entry is the join request;
 * an empty array means it was refused.
 */
public class GroupAccessRequest extends Request<Object[]> {
    private final Group mGroup;

    public GroupAccessRequest(Group group) {
        super(Object[].class);
        mGroup = group;
    }

    @Override
    public String getApiPath() {
        return String.format("/api/group/request-access/%s", mGroup.slug);
    }
}
