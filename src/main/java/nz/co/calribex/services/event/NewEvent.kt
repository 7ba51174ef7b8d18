/*
 * Holds an editable copy of an event's fields, seeded from an optional Event or left at defaults
 * when none is given. Its two summary methods read the sharing lists, organisation and hosts to
 * build one-line labels. Several lists are filled or changed after construction, so each summary
 * reflects whatever has been set by the time it is called. The class is Serializable, so every
 * field type it holds must be serializable too.
 */
package nz.co.calribex.services.event

import android.content.Context
import java.io.Serializable
import java.util.Date
import nz.co.calribex.R
import nz.co.calribex.model.Category
import nz.co.calribex.model.Event
import nz.co.calribex.model.Group
import nz.co.calribex.model.Image
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.User
import nz.co.calribex.services.multiple_accounts.NeighbourhoodCollection
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.orTrue
import nz.co.calribex.util.orZero

class NewEvent(event: Event? = null): Serializable {

    /**
     * Organisation events check the all-neighbourhoods flag, then collections, then
     * neighbourhoods, then fall back to a prompt; other events check neighbourhoods, then a single
     * group, then users, else "".
     */
    fun getSharedGroupsNeighbourhoods(context: Context): String {
        if (fromOrganisation != null) {
            return if (this.isAllOrganisationNeighbourhoods) {
                "All Neighbourhoods"
            } else if (neighbourhoodCollections.size == 1) {
                neighbourhoodCollections[0].name
            } else if (neighbourhoodCollections.size > 1) {
                "${neighbourhoodCollections.size} Neighbourhood Collections"
            } else if (neighbourhoods.size == 1) {
                neighbourhoods[0].name
            } else if (neighbourhoods.size > 1) {
                "${neighbourhoods.size} Neighbourhoods"
            } else {
                "Select neighbourhoods"
            }
       }

        return if (neighbourhoods.isNotEmpty()) {
            // LoginInfo.getDashboard() must be non-null here, or !! throws. With 3 neighbourhoods
            // the label is the dashboard name with 2; a single neighbourhood that is not the
            // dashboard's gives a count of 0.
            if (neighbourhoods.size == 1 && LoginInfo.getDashboard()!!.neighbourhood.id == neighbourhoods[0].id) {
                LoginInfo.getDashboard()!!.neighbourhood.name
            } else {
                context.getString(R.string.title_nearby_n, LoginInfo.getDashboard()!!.neighbourhood.name, neighbourhoods.size - 1)
            }
        } else if (groups.size == 1) groups[0].name else if (users.isNotEmpty()) {
            if (users.size == 1) {
                users[0].fullName
            } else if (users.size == 2) {
                "${users[0].fullName} and ${users[1].fullName}"
            } else "${users[0].fullName} + ${users.size - 1} neighbours"
        } else {
            ""
        }
    }

    /**
     * With 3 hosts the label is "A + 2 neighbours", so the count excludes the first name shown.
     */
    fun getHosts(): String {
        return when(hosting.size) {
            0 -> "Select Hosts"
            1 -> hosting[0].fullName
            2 -> "${hosting[0].fullName} and ${hosting[1].fullName}"
            else -> {
                "${hosting[0].fullName} + ${hosting.size - 1} neighbours"
            }
        }
    }

    /**
     * If startsAt is set but already past, this returns false without consulting endsAt.
     */
    fun isOngoing(): Boolean {
        val now = Date()
        // Uses the start date if set, otherwise the end date; true when neither is set
        var isOngoing = startsAt?.after(now)
        if (isOngoing == null) {
            isOngoing = endsAt?.after(now)
        }
        return isOngoing.orTrue()
    }

    /**
     * Without an event the id is 0 and the slug is empty.
     */
    var id: Int = event?.id.orZero()
    var slug: String = event?.slug.orEmpty()
    var name: String? = event?.name
    var description: String? = event?.description
    var location: String? = event?.location
    var address: String? = event?.address
    var phoneNumber: String? = event?.phoneNumber
    var startsAt: Date? = event?.starts_at?.toDate()
    var endsAt: Date? = event?.ends_at?.toDate()
    var rsvpEnabled: Boolean = event?.is_rsvp_enabled.orFalse()

    var fromOrganisation: Organisation? = event?.organisation
    var createdBy: User? = event?.created_by

    /**
     * Takes the first cover image; null when the list is null or empty.
     */
    var cover: Image? = event?.cover_images?.getOrNull(0)

    /**
     * The new* fields always start null, kept apart from cover and images.
     */
    var newCover: Image? = null
    var newImages: MutableList<Image>? = null

    /**
     * Each list falls back to a fresh empty ArrayList when the event or its list is null.
     */
    var hosting: MutableList<User> = event?.hosting_users ?: ArrayList()
    var groups: MutableList<Group> = event?.invitedGroups ?: ArrayList()
    var users: MutableList<User> = event?.invitedUsers ?: ArrayList()
    var neighbourhoods: MutableList<Neighbourhood> = event?.neighbourhoods ?: ArrayList()
    /**
     * Never seeded from the event; always starts empty.
     */
    var neighbourhoodCollections: MutableList<NeighbourhoodCollection> = ArrayList()
    var images: List<Image> = event?.images ?: ArrayList()
    /**
     * Checked before the collection and neighbourhood counts for organisation events.
     */
    var isAllOrganisationNeighbourhoods = false

    var category: Category? = event?.category
}
