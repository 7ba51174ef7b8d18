/*
 * Holds the list read from a response's "groups" key.
 */
package nz.co.calribex.services.group;

import java.util.List;

import nz.co.calribex.model.Group;

public class GroupListResponse {
    public List<Group> groups;
}
