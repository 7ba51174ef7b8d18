/*
 * Holds a named group of neighbourhoods together with its counts. Equality and hashing use only
 * the id.
 */
package nz.co.calribex.services.multiple_accounts

import com.google.gson.annotations.SerializedName
import nz.co.calribex.model.Neighbourhood

class NeighbourhoodCollection(
        val id: Int,
        val name: String,
        @SerializedName("neighbourhood_count") val neighbourhoodCount: Int,
        @SerializedName("member_count") val memberCount: Int,
        @SerializedName("member_count_including_unverified_users") val memberCountIncludingUnverifiedUsers: Int,
        @SerializedName("organisation_count") val organisationCount: Int,
        val neighbourhoods: List<Neighbourhood>
) {
    /**
     * Two collections with the same id are equal even when their counts or neighbourhood lists
     * differ, so they collapse into one entry in a set or as a map key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NeighbourhoodCollection
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id
    }
}
