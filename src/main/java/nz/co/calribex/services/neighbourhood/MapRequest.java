/*
 * Names the neighbourhood address-map endpoint and passes MapResponse to the Request base as the
 * type to decode the reply into.
 */
package nz.co.calribex.services.neighbourhood;

import nz.co.calribex.services.Request;

public class MapRequest extends Request<MapResponse> {
    public MapRequest() {
        super(MapResponse.class);
    }

    @Override
    public String getApiPath() {
        return "/api/neighbourhood/get-addresses";
    }
}
