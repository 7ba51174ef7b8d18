/*
 * Posts one push preference change to the server.
 */
package nz.co.calribex.services.account;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPushPreferencesRequest extends Request<ResultResponse> {

    private final String mTarget;
    private final boolean mValue;

    public SetPushPreferencesRequest(String target, boolean value) {
        super(ResultResponse.class);
        mTarget = target;
        mValue = value;
    }

    @Override
    public String getApiPath() {
        return "/api/notification/set-push-preference";
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        // The body is {"target":t,"value":true or false}; a null target leaves the target key out,
        // since org.json's put with null removes the mapping.
        return new JSONObject().put("target", mTarget).put("value", mValue);
    }
}
