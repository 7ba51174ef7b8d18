/*
 * Lists publication sort choices. toString gives the serialized name, so POPULAR becomes
 * "follow_status", which differs from its key "popular".
 */
package nz.co.calribex.services.publication

enum class PublicationSort(val title: String, val key: String, val serializedName: String) {
    POPULAR("Popular", "popular", "follow_status"),
    NAME("Name", "name", "name"),
    CREATED_AT("Newest", "created_at", "created_date");

    override fun toString() = serializedName
}
