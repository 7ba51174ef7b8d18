/*
 * Supplies the "Details" tab of an event's detail screen, which shows the event itself as a single
 * item rendered by EventDetailDetailsBinder. The location, RSVP and profile callbacks and the
 * image service are passed straight through to that binder. The data comes from the event already
 * held, wrapped as a single-item cache, and this delegate defines no network request.
 */
package nz.co.calribex.ui.event

import javax.inject.Inject
import nz.co.calribex.cache.SingleItemCache
import nz.co.calribex.model.Event
import nz.co.calribex.model.User
import nz.co.calribex.ui.common.BinderAdapter
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.ui.message.ImageService
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Event Detail Detail Screen")
class EventDetailDetailTabDelegate @Inject constructor(val onLocationClicked: () -> Unit,
                                                       val onRsvpClicked: () -> Unit,
                                                       val onProfileClicked: (User) -> Unit,
                                                       val imageService: ImageService) : TabDelegate<Event, Event>, CacheDelegate<Event, Event> {

    private val backgroundResource: Int = android.R.color.white

    override fun createAdapter(): BinderAdapter<Event> {
        // Builds a new binder on each call and converts it to an adapter.
        return EventDetailDetailsBinder(onLocationClicked, onRsvpClicked, onProfileClicked, imageService).toAdapter()
    }

    override fun getCachedData(event: Event): SingleItemCache<Event> {
        // Wraps the event it is given, so the tab shows exactly the caller's copy.
        return SingleItemCache(event)
    }

    override fun getTabText(data: Event): String {
        // The label is fixed and ignores the event.
        return "Details"
    }

    override fun getBackgroundResource(): Int {
        return backgroundResource
    }
}
