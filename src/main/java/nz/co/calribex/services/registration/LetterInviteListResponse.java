/*
 * Holds the invites, an associated Post, and the user's Address, whose field name user_address
 * also serves as the JSON key.
 */
package nz.co.calribex.services.registration;

import java.util.ArrayList;

import nz.co.calribex.model.Address;
import nz.co.calribex.model.Invite;
import nz.co.calribex.model.Post;

public class LetterInviteListResponse {
    public int result;
    public ArrayList<Invite> invites;
    public Post message;
    public Address user_address;
}
