/*
 * Sends the user's letter-invite choices as a ResultResponse request. getPostData turns each
 * LetterInvitee into an entry of an invites array under letter_invite.
 */
package nz.co.calribex.services.registration;

import java.util.ArrayList;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LetterInviteRequest extends Request<ResultResponse> {
    /**
     * The list is read when the body is built, not copied, so later changes to it show up in the
     * request.
     */
    private ArrayList<LetterInvitee> invitees;

    public LetterInviteRequest(ArrayList<LetterInvitee> invitees) {
        super(ResultResponse.class);
        this.invitees = invitees;
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        JSONObject letterInvite = new JSONObject();

        JSONArray invites = new JSONArray();
        // Entries keep the list's order. An empty list sends an empty invites array, and a null
        // list throws a NullPointerException here.
        for (LetterInvitee invitee : invitees) {
            JSONObject invite = new JSONObject();
            // Both values are sent as strings; for example, addressId 42 with selected true
            // becomes {addressId:"42", selected:"1"}.
            invite.put("addressId", String.valueOf(invitee.addressId));
            invite.put("selected", invitee.selected ? "1" : "0");

            invites.put(invite);
        }

        letterInvite.put("invites", invites);

        JSONObject body = new JSONObject();
        body.put("letter_invite", letterInvite);

        return body;
    }

    @Override
    public String getApiPath() {
        return "/api/signup/invite/letter";
    }

    /**
     * One address choice: the address id and whether it is selected.
     */
    public static class LetterInvitee {
        public int addressId;
        public boolean selected;

        public LetterInvitee(int addressId, boolean selected) {
            this.addressId = addressId;
            this.selected = selected;
        }
    }
}
