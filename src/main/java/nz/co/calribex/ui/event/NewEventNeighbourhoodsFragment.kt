/*
 * Keeps the neighbourhood picker and the shared NewEvent draft from NewEventSession in step:
 * getInitialState rebuilds the picker state from what the draft already holds, and updateModel
 * writes the chosen option back. onCreate must run first, because both methods read the lateinit
 * event. User accounts choose between Local, Nearby and Group; organisation accounts choose
 * between All, Collections and Neighbourhoods.
 */
package nz.co.calribex.ui.event

import android.os.Bundle

import javax.inject.Inject

import nz.co.calribex.services.event.NewEvent
import nz.co.calribex.ui.common.NeighbourhoodsPickerFragment
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("New Event Neighbourhood Screen")
class NewEventNeighbourhoodsFragment : NeighbourhoodsPickerFragment() {

    private lateinit var event: NewEvent

    @Inject
    lateinit var newEventSession: NewEventSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event = newEventSession.session
    }

    /**
     * Clearing neighbourhoods, groups and users first makes each choice replace the whole
     * audience. So picking a group leaves no neighbourhoods, and any choice here drops users
     * picked on the neighbours screen.
     */
    override fun updateModel(model: State) {
        event.neighbourhoods.clear()
        event.groups.clear()
        event.users.clear()

        when (model) {
            is State.User -> {
                val selectedOption = model.selectedOption
                when (selectedOption) {
                    State.User.Option.Local -> {
                        event.neighbourhoods.add(model.userNeighbourhood)
                    }
                    is State.User.Option.Nearby -> {
                        event.neighbourhoods.add(model.userNeighbourhood)
                        event.neighbourhoods.addAll(selectedOption.neighbourhoods)
                    }
                    is State.User.Option.Group -> {
                        // The Group option may hold a null group, and the !! throws if Group is
                        // selected while none is set.
                        event.groups.add(selectedOption.group!!)
                    }
                }
            }
            is State.Organisation -> {
                // Collections are reset only on the organisation path; the user path leaves
                // neighbourhoodCollections as it was.
                event.neighbourhoodCollections = ArrayList()
                event.isAllOrganisationNeighbourhoods = false

                val selectedOption = model.selectedOption
                when (selectedOption) {
                    State.Organisation.Option.All -> {
                        event.neighbourhoods.addAll(model.allNeighbourhoods)
                        // This flag lets getInitialState reselect All, even though the
                        // neighbourhood list is also filled with every neighbourhood.
                        event.isAllOrganisationNeighbourhoods = true
                    }
                    is State.Organisation.Option.Collections -> {
                        event.neighbourhoodCollections.addAll(selectedOption.collections)
                    }
                    is State.Organisation.Option.Neighbourhoods -> {
                        event.neighbourhoods.addAll(selectedOption.neighbourhoods)
                    }
                }
            }
        }
    }

    override fun getInitialState(): State {
        val isUser = LoginInfo.getAccount() is Account.User
        return if (isUser) {

            val userNeighbourhood = LoginInfo.getDashboard()!!.neighbourhood
            // The draft's neighbourhoods minus the user's own. A draft of [home, A, B] gives [A,
            // B], so Nearby is preselected; a draft of [home] gives an empty list, so Group or
            // Local is chosen.
            val postNearbyNeighbourhoods = event.neighbourhoods.toMutableList()
            postNearbyNeighbourhoods.remove(userNeighbourhood)
            val allNearbyNeighbourhoods = LoginInfo.getDashboard()!!.nearby_neighbourhoods
            // Fall back to all nearby neighbourhoods when the event has none besides the user's own
            val nearbyNeighbourhoods = if (postNearbyNeighbourhoods.isEmpty()) allNearbyNeighbourhoods else postNearbyNeighbourhoods
            val nearbyOption = State.User.Option.Nearby(nearbyNeighbourhoods)
            val groupOption = State.User.Option.Group(event.groups.firstOrNull())
            // Nearby wins over Group, and Local applies only when the draft has neither extra
            // neighbourhoods nor a group.
            val selectedOption = when {
                postNearbyNeighbourhoods.isNotEmpty() -> nearbyOption
                groupOption.group != null -> groupOption
                else -> State.User.Option.Local
            }

            State.User(
                selectedOption = selectedOption,
                selectedNearby = nearbyOption,
                selectedGroup = groupOption,
                allGroups = LoginInfo.getUserGroups().orEmpty().filter { it.is_member },
                allNeighbourhoods = allNearbyNeighbourhoods,
                userNeighbourhood = userNeighbourhood
            )
        } else {

            val collectionsOption = State.Organisation.Option.Collections(event.neighbourhoodCollections.orEmpty())
            val neighbourhoodsOption = State.Organisation.Option.Neighbourhoods(
                when {
                    // Under All, the Neighbourhoods option starts empty instead of listing every
                    // neighbourhood that All copied into the draft.
                    event.isAllOrganisationNeighbourhoods -> emptyList()
                    else -> event.neighbourhoods.toList()
                }
            )
            val selectedOption = when {
                event.isAllOrganisationNeighbourhoods -> State.Organisation.Option.All
                // Collections are checked before neighbourhoods because the Collections choice
                // leaves the draft's neighbourhood list empty. An empty draft falls through to
                // All.
                event.neighbourhoodCollections.isNotEmpty() -> collectionsOption
                event.neighbourhoods.size > 0 -> neighbourhoodsOption
                else -> State.Organisation.Option.All
            }

            State.Organisation(
                selectedOption = selectedOption,
                selectedCollections = collectionsOption,
                selectedNeighbourhoods = neighbourhoodsOption,
                allCollections = emptyList(),
                allNeighbourhoods = emptyList()
            )
        }
    }

}
