/*
 * Saves the digest frequency by putting it in the path and posting an empty body.
 */
package nz.co.calribex.services.account;

import nz.co.calribex.model.account.DigestFrequency;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;
import nz.co.calribex.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetEmailSettingDigestFrequencyRequest extends Request<ResultResponse> {

    private final DigestFrequency mFrequency;

    public SetEmailSettingDigestFrequencyRequest(DigestFrequency frequency) {
        super(ResultResponse.class);
        mFrequency = frequency;
    }

    @Override
    public String getApiPath() {
        // The path suffix is whatever GsonUtils.serialize returns for the frequency, added after
        // the trailing slash.
        String frequency = GsonUtils.serialize(mFrequency);
        return "/api/account/digest-frequency/" + frequency;
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        // A non-null empty object makes the base choose POST and send {}; the MD5 of that text
        // also goes into the cache key.
        return new JSONObject();
    }
}
