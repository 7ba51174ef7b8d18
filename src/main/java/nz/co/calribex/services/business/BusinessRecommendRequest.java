/*
 * Builds a recommendation call. The business id goes into the path, and the rating and comment go
 * into a JSON body nested under "recommendation".
 */
package nz.co.calribex.services.business;

import nz.co.calribex.services.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recommends a business with a star rating and a comment.
 */
public class BusinessRecommendRequest extends Request<BusinessRecommendResponse> {
    private final int mBusinessId;
    private final String mComment;
    private final float mRating;

    public BusinessRecommendRequest(int businessId, String comment, float rating) {
        super(BusinessRecommendResponse.class);
        mBusinessId = businessId;
        mComment = comment;
        mRating = rating;
    }

    @Override
    public String getApiPath() {
        // Id 42 gives "/api/business/42/recommend".
        return "/api/business/" + mBusinessId + "/recommend";
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        JSONObject recommendation = new JSONObject();
        // A rating of 4.5 with the comment "Great" gives
        // {"recommendation":{"rating":4.5,"comment":"Great"}}. A null comment leaves the key out,
        // because JSONObject.put drops null values.
        recommendation.put("rating", mRating);
        recommendation.put("comment", mComment);

        JSONObject body = new JSONObject();
        body.put("recommendation", recommendation);

        return body;
    }
}
