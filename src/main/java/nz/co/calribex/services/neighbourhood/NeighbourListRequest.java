/*
 * Requests the neighbour list and decodes it as NeighbourListResponse. The path is the fixed
 * neighbours endpoint with startsWith appended.
 */
package nz.co.calribex.services.neighbourhood;

import nz.co.calribex.services.Request;

public class NeighbourListRequest extends Request<NeighbourListResponse> {
    /**
     * Appended as is to the API path, so while empty the path is exactly
     * /api/neighbourhood/neighbours.
     */
    private String startsWith = "";

    public NeighbourListRequest() {
        super(NeighbourListResponse.class);
    }

    public NeighbourListRequest(String previousList) {
        this();
    }

    @Override
    public String getApiPath() {
        return "/api/neighbourhood/neighbours" + startsWith;
    }
}
