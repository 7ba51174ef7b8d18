/*
 * Fetches push preferences with a GET, since it gives no post data and keeps the base verb choice.
 */
package nz.co.calribex.services.account;

import nz.co.calribex.services.Request;

public class GetPushPreferencesRequest extends Request<GetPushPreferencesResponse> {

    public GetPushPreferencesRequest() {
        super(GetPushPreferencesResponse.class);
    }

    @Override
    public String getApiPath() {
        return "/api/notification/get-push-preferences";
    }
}
