/*
 * Supplies the "attending" tab of an event's detail screen, covering its adapter, its network
 * request, its cache key, its visibility and its label. The request is built from the event's
 * slug. The listener returned by createRequestListener adapts RoboSpice callbacks onto the generic
 * RequestDelegate listener. That passes the loaded RSVPs on, or reports a failure.
 */
package nz.co.calribex.ui.event

import android.content.Context
import javax.inject.Inject
import com.octo.android.robospice.persistence.exception.SpiceException
import nz.co.calribex.R
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.model.Event
import nz.co.calribex.model.Rsvp
import nz.co.calribex.services.event.EventAttendeeListRequest
import nz.co.calribex.services.event.EventAttendeeListResponse
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.RequestDelegate
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.analytics.ScreenName
import timber.log.Timber

@ScreenName("Event Detail Attending Screen")
class EventDetailAttendingTabDelegate @Inject constructor(@ForActivity private val context: Context, private val navigator: Navigator) : TabDelegate<Rsvp, Event>, RequestDelegate<Rsvp, Event>, CacheDelegate<Rsvp, Event> {

    private val backgroundResource: Int = android.R.color.white

    override fun createAdapter(): EventDetailAttendingAdapter {
        return EventDetailAttendingAdapter(navigator)
    }

    /**
     * The start offset is not used; the request depends only on the event slug.
     */
    override fun createRequest(start: Int,
                               event: Event): EventAttendeeListRequest {
        return EventAttendeeListRequest(event.slug)
    }

    /**
     * The key is tied to the slug, so a slug "summer-fest" gives "EVENT_RSVPS_summer-fest".
     */
    override fun getCacheKey(event: Event): String {
        return String.format("EVENT_RSVPS_%s", event.slug)
    }

    /**
     * The tab is shown only when RSVPs are enabled and at least one person is attending.
     */
    override fun isTabVisible(event: Event): Boolean {
        return event != null && event.is_rsvp_enabled && event.attending_count > 0
    }

    /**
     * The count is inserted into the tab_attending string resource; the literal "Attending" is the
     * fallback.
     */
    override fun getTabText(event: Event): String {
        return event?.let { context.getString(R.string.tab_attending, it.attending_count) } ?: "Attending"
    }

    override fun getBackgroundResource(): Int {
        return backgroundResource
    }

    override fun createRequestListener(requestListener: RequestDelegate.RequestListener<in Rsvp>): com.octo.android.robospice.request.listener.RequestListener<EventAttendeeListResponse> {
        return object : com.octo.android.robospice.request.listener.RequestListener<EventAttendeeListResponse> {
            override fun onRequestSuccess(response: EventAttendeeListResponse) {
                Timber.d("Message loaded successfully")
                // Hands the response's rsvps list to the generic listener, with the flag argument
                // set to true.
                requestListener.onRequestSucceeded(response.rsvps, true)
            }

            override fun onRequestFailure(spiceException: SpiceException) {
                // Logs the exception, then signals failure without data.
                AlertUtils.logSpiceException("Error fetching attendee list", spiceException)
                requestListener.onRequestFailed()
            }
        }
    }

    override fun getDataType(): Class<Rsvp> {
        // Declares Rsvp as the item class this delegate handles.
        return Rsvp::class.java
    }
}
