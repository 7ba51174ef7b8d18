/*
 * Fetches the account's pins with a plain GET, as it has no post data and no verb override.
 */
package nz.co.calribex.services.account;

import nz.co.calribex.services.Request;

public class PinsRequest extends Request<PinsResponse> {

    public PinsRequest() {
        super(PinsResponse.class);
    }

    @Override
    public String getApiPath() {
        return "/api/account/settings/pins";
    }

}
