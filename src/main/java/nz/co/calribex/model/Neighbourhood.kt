package nz.co.calribex.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.orZero

class Neighbourhood @JvmOverloads constructor(
    val id: Int = 0,
    val name: String = "",
    @SerializedName("parent_name") val parentName: String? = null,
    @SerializedName("static_map_url") val staticMapUrl: String? = null,
    @SerializedName("profile_picture") val profilePicture: String? = null,
    @SerializedName("cover_image") val coverImage: String? = null,
    val region: Region? = null,
    val district: District? = null,
) : Serializable {

    /**
     * Reads either the snake_case or camelCase JSON name. Stays null when absent.
     */
    @SerializedName(value = "member_count", alternate = ["memberCount"])
    var _memberCount: Int? = null
        private set

    /**
     * Member count of this neighbourhood
     */
    val memberCount: Int
        get() = _memberCount.orZero()

    /**
     * Checks if this neighbourhood is selected by user
     */
    @Transient
    private var isSelected = false

    /**
     * Neighbourhoods near this neighbourhood
     */
    @SerializedName("nearby_neighbourhoods")
    var nearbyNeighbourhoods: List<Neighbourhood>? = null

    /**
     * Neighbourhood profile image
     * @return null if missing
     */
    val neighbourhoodImageUrl: String?
        get() {
            // Null when there is no profile picture. Otherwise the relative image path is resolved
            // through UrlUtils.
            return profilePicture?.let { UrlUtils.getUrl("/images/neighbourhood/$profilePicture") }
        }

    /**
     * Neighbourhood cover image
     * @return null if missing
     */
    val coverImageUrl: String?
        get() {
            // coverImage is returned as-is, while the fallback is the resolved profile URL.
            return coverImage ?: neighbourhoodImageUrl
        }

    /**
     * Checks if current neighbourhood is being followed by user
     */
    @Transient
    var isFollowing = true

    /**
     * Region short name or parentName
     */
    val regionName: String?
        get() = region?.shortName ?: parentName

    override fun toString(): String {
        // A missing count reads as 0, so only the name is shown.
        if (memberCount == 0) {
            return name
        }
        // The non-breaking space keeps the count and "neighbours" together, e.g. "Name (12
        // neighbours)".
        return String.format("%s (%d\u00A0neighbours)", name, memberCount)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Neighbourhood
        // Equality is by id alone, matching hashCode. Instances left at the default id 0 all
        // compare equal.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id
    }

}
