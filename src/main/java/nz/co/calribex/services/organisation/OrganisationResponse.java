/*
 * Reads the organisation from either the key organisation or the alternate key publication, so
 * organisation and publication replies both fit.
 */
package nz.co.calribex.services.organisation;

import com.google.gson.annotations.SerializedName;

import nz.co.calribex.model.Organisation;

public class OrganisationResponse {
    @SerializedName(value = "organisation", alternate = "publication")
    public Organisation organisation;
}
