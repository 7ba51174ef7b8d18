/*
 * Writes the individually chosen users into the shared NewEvent draft, and starts the picker from
 * the users already on it. Users and the other audiences exclude each other: choosing any user
 * clears neighbourhoods and groups.
 */
package nz.co.calribex.ui.event

import android.os.Bundle

import javax.inject.Inject

import nz.co.calribex.services.event.NewEvent
import nz.co.calribex.ui.common.NeighboursPickerFragment
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("New Event Neighbour Screen")
class NewEventNeighboursFragment : NeighboursPickerFragment() {

    private lateinit var event: NewEvent

    @Inject
    lateinit var newEventSession: NewEventSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event = newEventSession.session
    }

    override fun updateModel(model: State) {
        event.users.clear()
        event.users.addAll(model.selectedUsers)
        // With no users chosen, the draft falls back to the dashboard neighbourhood only when it
        // has no groups and no neighbourhoods left.
        if (model.selectedUsers.size == 0) {
            if (event.groups.isEmpty()) {
                if (event.neighbourhoods.isEmpty()) {
                    event.neighbourhoods.add(LoginInfo.getDashboard()!!.neighbourhood)
                }
            }
        } else {
            event.neighbourhoods.clear()
            event.groups.clear()
        }
    }

    override fun getInitialState(): State {
        return State(
            selectedUsers = event.users.toList(),
            availableUsers = emptyList()
        )
    }

}
