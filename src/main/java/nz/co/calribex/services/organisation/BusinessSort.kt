/*
 * Lists business sort choices, each with a display title, a key and a serialized form. Converting
 * one to a string gives the serialized form, such as "created_date" for CREATED_AT.
 */
package nz.co.calribex.services.organisation

enum class BusinessSort(val title: String, val key: String, val serializedName: String) {
    PREMIUM("Premium", "premium", "is_premium"),
    NAME("Name", "name", "name"),
    CREATED_AT("Newest", "created_at", "created_date"),
    DISTANCE("Near Home", "distance", "distance");

    override fun toString() = serializedName
}
