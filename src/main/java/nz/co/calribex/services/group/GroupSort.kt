/*
 * Sort choices pairing a display title with the sort key string.
 */
package nz.co.calribex.services.group

enum class GroupSort(val title: String, val key: String) {
    NAME("Name", "name"),
    CREATED_AT("Newest", "id"),
    POPULARITY("Most Popular", "popularity")
}
