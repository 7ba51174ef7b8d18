/*
 * Boolean flags keyed by integer, plus the inherited result code and message.
 */
package nz.co.calribex.services.account;

import java.util.Map;

import nz.co.calribex.services.ResultResponse;

public class GetNearbyNeighbourhoodsSettingsResponse extends ResultResponse {
    public Map<Integer, Boolean> followNearbyNeighbourhoods;
}
