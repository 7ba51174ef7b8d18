/*
 * Reports screen views, with optional UTM parameters, and category/action events for tracking.
 */
package nz.co.calribex.util.analytics

import android.app.Activity

interface TrackingService {
    fun trackScreen(activity: Activity, screenName: String, utmParams: String?)

    fun trackEvent(category: String, action: String)
}
