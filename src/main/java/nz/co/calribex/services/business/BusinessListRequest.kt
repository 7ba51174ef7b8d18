/*
 * Carries the fields of a business list request; Gson writes them under the SerializedName keys
 * where given, so categorySlug is sent as category_slug.
 */
package nz.co.calribex.services.business

import com.google.gson.annotations.SerializedName

import nz.co.calribex.services.organisation.BusinessSort

class BusinessListRequest @JvmOverloads constructor(
    val start: Int?,
    val limit: Int?,
    @SerializedName("category_slug") val categorySlug: String?,
    @SerializedName("following") val isFollowing: Boolean? = null,
    @SerializedName("is_recommended_by_you") val isRecommendedByYou: Boolean? = null,
    @SerializedName("is_nearby") val isNearby: Boolean? = null,
    @SerializedName("term") val query: String? = null,
    val sort: BusinessSort? = null,
)
