/*
 * Sends screen views and simple events to Firebase Analytics through one instance created from the
 * given context. Each trackScreen call logs locally, sets the current screen, refreshes the
 * user_verification_status user property from LoginInfo, and, when a UTM string is given and
 * parses as a URI, logs a route_source event. trackEvent uses the category as the event name and
 * carries the action as its only parameter.
 */
package nz.co.calribex.util.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.net.URI
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.orFalse
import timber.log.Timber

class TrackingServiceImpl(context: Context) : TrackingService {

    companion object {
        private const val VERIFICATION_STATUS_VERIFIED = "Verified"
        private const val VERIFICATION_STATUS_UNVERIFIED = "Unverified"

        private const val DIMENSION_USER_VERIFICATION_STATUS = 1
    }

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackScreen(
        activity: Activity,
        screenName: String,
        utmParams: String?
    ) {
        Timber.tag("TrackingService")
            .i("trackScreen() called with: screenName = [$screenName], utmParams = [$utmParams]")

        analytics.setCurrentScreen(activity, screenName, null)

        // The property is re-read from LoginInfo on every screen view, so a login or verification
        // change shows up at the next tracked screen.
        analytics.setUserProperty(
            "user_verification_status",
            if (LoginInfo.getUser()?.isVerified.orFalse()) {
                VERIFICATION_STATUS_VERIFIED
            } else {
                VERIFICATION_STATUS_UNVERIFIED
            }
        )

        if (utmParams != null) {
            try {
                // URI.create throws IllegalArgumentException on malformed input, such as text with
                // spaces, and the catch below only logs it; a relative string parses but has a
                // null host.
                val url = URI.create(utmParams)
                val params = Bundle()
                params.putString("source", url.host)
                params.putString("url", url.toString())
                params.putString("medium", "referrer")
                analytics.logEvent("route_source", params)
            } catch (e: Exception) {
                Timber.tag("TrackingService").d(" $utmParams is not a URL")
            }
        }
    }

    override fun trackEvent(category: String, action: String) {
        val bundle  = Bundle()
        bundle.putString("action", action)
        analytics.logEvent(category, bundle)
    }
}
