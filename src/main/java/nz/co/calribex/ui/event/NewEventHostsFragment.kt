/*
 * Neighbour picker for the hosts of the event being created. It takes the shared NewEvent from the
 * injected session.
 */
package nz.co.calribex.ui.event

import android.os.Bundle
import javax.inject.Inject
import nz.co.calribex.services.event.NewEvent
import nz.co.calribex.ui.common.NeighboursPickerFragment
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Event Host Screen")
class NewEventHostsFragment : NeighboursPickerFragment() {

  private lateinit var event: NewEvent
  @Inject lateinit var newEventSession: NewEventSession

  override val isNearby: Boolean? = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The event must be assigned here, before getInitialState or updateModel run.
    this.event = newEventSession.session;
  }

  override fun updateModel(model: State) {
    // Clearing first makes the list match the picker exactly, so deselected hosts are removed.
    event.hosting.clear()
    event.hosting.addAll(model.selectedUsers)
  }

  override fun getInitialState(): State {
    // toList copies the hosting list into the initial state.
    return State(event.hosting.toList(), emptyList())
  }

}
