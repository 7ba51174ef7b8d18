/*
 * Runs the RSVP tab on the event detail screen, acting as its tab, request and cache delegate. The
 * tab is offered only when RSVP is enabled and the event is ongoing. The adapter is built from the
 * same injected dependencies as the delegate. A request fetches the current user's RSVP by event
 * slug. The listener turns the response into a one-item list for the generic request delegate.
 * Results are keyed per event slug for caching.
 */
package nz.co.calribex.ui.event

import android.content.Context

import com.octo.android.robospice.SpiceManager
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener

import javax.inject.Inject

import nz.co.calribex.injection.ForActivity
import nz.co.calribex.injection.ForFragment
import nz.co.calribex.injection.ForSlug
import nz.co.calribex.model.Event
import nz.co.calribex.model.Rsvp
import nz.co.calribex.services.event.EventRsvpRequest
import nz.co.calribex.services.event.EventRsvpResponse
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.RequestDelegate
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.ProgressDisplay

import timber.log.Timber

@ScreenName("Event Detail Rsvp Screen")
class EventDetailRsvpTabDelegate @Inject constructor(private val progressDisplay: ProgressDisplay,
                                                     @ForFragment private val spiceManager: SpiceManager,
                                                     private val callback: EventDetailRsvpAdapter.Callbacks,
                                                     @ForActivity private val context: Context,
                                                     @ForSlug private val eventSlug: String) : TabDelegate<Rsvp, Event>,
        RequestDelegate<Rsvp, Event>,
        CacheDelegate<Rsvp, Event> {

    private val backgroundResource = android.R.color.white

    override fun getDataType(): Class<Rsvp>
        = Rsvp::class.java

    override fun getTabText(data: Event): String {
        return "RSVP"
    }

    /**
     * A new adapter is built on each call, sharing the delegate's progress display, spice manager,
     * callbacks, context and injected slug.
     */
    override fun createAdapter(): EventDetailRsvpAdapter {
        return EventDetailRsvpAdapter(progressDisplay, spiceManager, callback, context, eventSlug)
    }

    /**
     * start is not used, because there is one RSVP per event and nothing to page. The slug comes
     * from the event argument, not from the injected eventSlug.
     */
    override fun createRequest(start: Int, event: Event): EventRsvpRequest {
        return EventRsvpRequest(event.slug)
    }

    override fun createRequestListener(requestListener: RequestDelegate.RequestListener<in Rsvp>): RequestListener<EventRsvpResponse> {
        return object : RequestListener<EventRsvpResponse> {
            override fun onRequestSuccess(result: EventRsvpResponse) {
                Timber.d("Rsvp loaded successfully")
                // When the server returns no RSVP, a default is made: status "yes", zero adults,
                // zero children and an empty comment. This way the listener always receives
                // exactly one item.
                var rsvp = result.rsvp
                if (rsvp == null) {
                    rsvp = Rsvp().apply {
                        status = "yes"
                        adultAttendeeCount = 0
                        childAttendeeCount = 0
                        comment = ""
                    }
                }
                requestListener.onRequestSucceeded(listOf(rsvp), true)
            }

            override fun onRequestFailure(spiceException: SpiceException) {
                // On failure, the error is logged and the delegate listener is told with no data,
                // so it gets no default RSVP.
                AlertUtils.logSpiceException("Error fetching Rsvp ", spiceException)
                requestListener.onRequestFailed()
            }
        }
    }

    override fun getCacheKey(event: Event): String {
        // For example, the slug "picnic" gives the key "EVENT_USER_RSVP_picnic", so each event's
        // RSVP is cached separately.
        return String.format("EVENT_USER_RSVP_%s", event.slug)
    }

    override fun getBackgroundResource(): Int {
        return backgroundResource
    }

    override fun isTabVisible(event: Event): Boolean {
        return event != null && event.is_rsvp_enabled && event.is_ongoing()
    }
}
