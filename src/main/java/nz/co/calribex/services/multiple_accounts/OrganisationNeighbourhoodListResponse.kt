/*
 * Holds the neighbourhoods and neighbourhood collections in one response. Every parameter has a
 * default, so both lists start empty.
 */
package nz.co.calribex.services.multiple_accounts

import com.google.gson.annotations.SerializedName
import nz.co.calribex.model.Neighbourhood

class OrganisationNeighbourhoodListResponse(
        var neighbourhoods: List<Neighbourhood> = listOf(),
        @SerializedName("neighbourhood_collections")
        var neighbourhoodCollections: List<NeighbourhoodCollection> = listOf()
)
