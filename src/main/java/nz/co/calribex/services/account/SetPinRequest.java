/*
 * Sets or clears a pin with a POST whose body is an empty object.
 */
package nz.co.calribex.services.account;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPinRequest extends Request<ResultResponse> {

    private final int mId;

    public SetPinRequest(int postId) {
        super(ResultResponse.class);
        mId = postId;
    }

    @Override
    public String getApiPath() {
        String url = "/api/account/remove-pins";
        // Only positive ids set a pin: 5 gives /api/account/set-pin/5, while 0 or a negative id
        // goes to /api/account/remove-pins.
        if (mId > 0) {
            url = "/api/account/set-pin/" + mId;
        }
        return url;
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        return new JSONObject();
    }
}
