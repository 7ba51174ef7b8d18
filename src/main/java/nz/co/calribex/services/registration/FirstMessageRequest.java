/*
 * Posts the user's first message during signup and decodes the reply as FirstMessageResponse.
 */
package nz.co.calribex.services.registration;

import nz.co.calribex.services.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstMessageRequest extends Request<FirstMessageResponse> {
    private String mMessage;

    public FirstMessageRequest(String message) {
        super(FirstMessageResponse.class);
        mMessage = message;
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        // The text is wrapped twice, giving {message:{message:text}}: the outer key names the
        // object and the inner key the text field. A null text leaves the inner object empty.
        JSONObject message = new JSONObject();
        message.put("message", mMessage);

        JSONObject body = new JSONObject();
        body.put("message", message);

        return body;
    }

    @Override
    public String getApiPath() {
        return "/api/signup/first-message";
    }
}
