package nz.co.calribex.services.group;

import java.util.ArrayList;

import nz.co.calribex.model.Group;

/**
 * The body is a bare JSON array of the groups the user is invited to.
 */
public class GroupInvitationsResponse extends ArrayList<Group> {
}
