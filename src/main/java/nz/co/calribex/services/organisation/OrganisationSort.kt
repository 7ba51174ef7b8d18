/*
 * Lists organisation sort choices. toString returns serializedName, so CREATED_AT becomes
 * "created_date", not its key "created_at".
 */
package nz.co.calribex.services.organisation

enum class OrganisationSort(val title: String, val key: String, val serializedName: String) {
    NAME("Name", "name", "name"),
    CREATED_AT("Newest", "created_at", "created_date");

    override fun toString() = serializedName
}
