/*
 * GET for nearby-neighbourhood settings; SetNearbyNeighbourhoodsSettingsRequest posts to the same
 * path, and the verb depends on whether post data exists.
 */
package nz.co.calribex.services.account;

import nz.co.calribex.services.Request;

public class GetNearbyNeighbourhoodsSettingsRequest extends Request<GetNearbyNeighbourhoodsSettingsResponse> {
    public GetNearbyNeighbourhoodsSettingsRequest() {
        super(GetNearbyNeighbourhoodsSettingsResponse.class);
    }

    @Override
    public String getApiPath() {
        return "/api/account/settings/nearby-neighbourhoods";
    }
}
