/*
 * Returns the affected organisation, which the server sends under the JSON key business, along
 * with the ResultResponse fields.
 */
package nz.co.calribex.services.organisation;

import com.google.gson.annotations.SerializedName;

import nz.co.calribex.model.Organisation;
import nz.co.calribex.services.ResultResponse;

public class OrganisationFollowResponse extends ResultResponse {
    @SerializedName("business")
    public Organisation organisation;
}
