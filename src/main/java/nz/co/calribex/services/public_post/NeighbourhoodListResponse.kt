/*
 * Holds a list of neighbourhoods with a count, which is read from the key neighbourhoods_count.
 */
package nz.co.calribex.services.public_post

import com.google.gson.annotations.SerializedName
import nz.co.calribex.model.Neighbourhood

class NeighbourhoodListResponse(
        val neighbourhoods: List<Neighbourhood>,
        @SerializedName("neighbourhoods_count") val neighbourhoodsCount: Int
)
