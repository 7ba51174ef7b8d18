/*
 * Reply to a group fetch or a group save, carrying that one group.
 */
package nz.co.calribex.services.group;

import nz.co.calribex.model.Group;

public class GroupResponse {
    public Group group;
}
