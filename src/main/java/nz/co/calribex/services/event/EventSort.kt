/*
 * Sort choices pairing a display title with its request key.
 */
package nz.co.calribex.services.event

enum class EventSort(val title: String, val key: String) {
    NAME(title = "Name", key = "name"),
    CREATED_AT(title = "Date", key = "created_at")
}
