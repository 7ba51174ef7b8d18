/*
 * Location chosen at region, district or neighbourhood level; each level may be null.
 */
package nz.co.calribex.model

data class Zone(
        val region: Region? = null,
        val district: District? = null,
        val neighbourhood: Neighbourhood? = null
)
