/*
 * Asks the signup endpoint to send address verification and decodes only a ResultResponse.
 */
package nz.co.calribex.services.registration;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressVerificationRequest extends Request<ResultResponse> {
    public AddressVerificationRequest() {
        super(ResultResponse.class);
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        return null;
    }

    @Override
    public String getApiPath() {
        return "/api/signup/send-address-verification";
    }
}
