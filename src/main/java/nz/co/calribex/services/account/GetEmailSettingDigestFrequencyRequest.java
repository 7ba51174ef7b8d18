/*
 * GET for the digest frequency, with no post data; the setter request extends this same path,
 * after its trailing slash, with a value.
 */
package nz.co.calribex.services.account;

import nz.co.calribex.services.Request;

public class GetEmailSettingDigestFrequencyRequest extends Request<GetEmailSettingDigestFrequencyResponse> {

    public GetEmailSettingDigestFrequencyRequest() {
        super(GetEmailSettingDigestFrequencyResponse.class);
    }

    @Override
    public String getApiPath() {
        return "/api/account/digest-frequency/";
    }
}
