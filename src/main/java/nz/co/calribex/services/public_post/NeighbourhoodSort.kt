/*
 * Lists neighbourhood sort choices with display titles. toString returns the lowercase serialized
 * name.
 */
package nz.co.calribex.services.public_post

enum class NeighbourhoodSort(val title: String,
                             val serializedName: String) {
    POPULAR("Popular", "popular"),
    NAME("Name", "name");

    override fun toString() = serializedName
}
