/*
 * Saves which nearby neighbourhoods are followed, with a POST to the path the matching GET reads.
 */
package nz.co.calribex.services.account;

import java.util.List;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetNearbyNeighbourhoodsSettingsRequest extends Request<ResultResponse> {

    private final List<Integer> mFollowingNeighbourhoodIds;

    public SetNearbyNeighbourhoodsSettingsRequest(List<Integer> followingNeighbourhoodIds) {
        super(ResultResponse.class);
        mFollowingNeighbourhoodIds = followingNeighbourhoodIds;
    }

    @Override
    public String getApiPath() {
        return "/api/account/settings/nearby-neighbourhoods";
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        // Nests the ids two levels deep, so ids 3 and 7 give
        // {"nearby_neighbourhoods":{"viewableNeighbourhoods":[3,7]}}; an empty list gives an empty
        // array.
        return new JSONObject().put("nearby_neighbourhoods",
                new JSONObject().put("viewableNeighbourhoods",
                        new JSONArray(mFollowingNeighbourhoodIds)));
    }
}
