/*
 * Confirms signup with a temporary verification code and decodes the reply as UserResponse.
 */
package nz.co.calribex.services.registration;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.authentication.UserResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class TemporaryVerificationConfirmRequest extends Request<UserResponse> {
    private String mTemporaryCode;

    public TemporaryVerificationConfirmRequest(String temporaryCode) {
        super(UserResponse.class);
        mTemporaryCode = temporaryCode;
    }

    @Override
    public String getApiPath() {
        return "/api/signup/temporary-verification-confirm";
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        // The code is nested as {temporary_verification_code_type:{temporaryCode:code}}. Because
        // org.json drops null values, a null code leaves the inner object empty.
        JSONObject temporaryCode = new JSONObject();
        temporaryCode.put("temporaryCode", mTemporaryCode);

        JSONObject body = new JSONObject();
        body.put("temporary_verification_code_type", temporaryCode);

        return body;
    }
}
