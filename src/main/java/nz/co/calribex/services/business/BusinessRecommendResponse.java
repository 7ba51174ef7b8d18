package nz.co.calribex.services.business;

import nz.co.calribex.model.Organisation;
import nz.co.calribex.services.ResultResponse;

/**
 * The business as it is after the recommendation.
 */
public class BusinessRecommendResponse extends ResultResponse {
    public Organisation business;
}
