/*
 * Builds an email invite request that posts one address and a free-text message to the invite
 * endpoint and expects a ResultResponse back.
 */
package nz.co.calribex.services.invite;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailInviteRequest extends Request<ResultResponse> {

    private final String mEmailAddress;
    private final String mMessage;

    public EmailInviteRequest(String emailAddress, String message) {
        super(ResultResponse.class);

        mEmailAddress = emailAddress;
        mMessage = message;
    }

    @Override
    public String getApiPath() {
        return String.format("/api/invite/email");
    }

    /**
     * Nests both values under "email_invite". The single address string goes under the plural key
     * "emailAddresses" as given. A null address or message leaves its key out, because
     * JSONObject.put removes a key when given null.
     */
    @Override
    protected JSONObject getPostData() throws JSONException {
        JSONObject inviteData = new JSONObject();
        inviteData.put("emailAddresses", mEmailAddress);
        inviteData.put("message", mMessage);

        JSONObject postData = new JSONObject();
        postData.put("email_invite", inviteData);

        return postData;
    }
}
