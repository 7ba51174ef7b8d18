package nz.co.calribex.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.squareup.otto.Bus

import javax.inject.Inject

import nz.co.calribex.injection.ActivityScope
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.model.Route
import nz.co.calribex.ui.common.NavigationEvent
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.util.AlertUtils

/**
 * Keeps what an intent asked for (a route, a deep link, shared text, a pushed message) until a
 * logged-in screen resumes, then posts it once as a NavigationEvent.
 */
@ActivityScope
class IntentNavigator @Inject constructor(
    @ForActivity private val context: Context,
    private val bus: Bus,
    private val newPostSession: NewPostSession
) {

    var isLoggedIn = false

    private var route: Route? = null
    private var sharedSubject: String? = null
    private var sharedText: String? = null
    private var notificationMessage: String? = null

    fun storeRoute(intent: Intent) {
        val intentRoute = intent.getSerializableExtra(ROUTE_KEY) as? Route
        val data = intent.data
        when {
            intentRoute != null -> {
                // The bundle is transient in Route, so it travels as its own extra.
                intentRoute.bundle = intent.getBundleExtra(BUNDLE_KEY) ?: intentRoute.bundle ?: Bundle()
                route = intentRoute
            }
            intent.action == Intent.ACTION_VIEW && data != null -> route = Route(data.toString())
            intent.action == Intent.ACTION_SEND && intent.getStringExtra(Intent.EXTRA_TEXT) != null -> {
                sharedSubject = intent.getStringExtra(Intent.EXTRA_SUBJECT)
                sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
            }
        }
        if (intent.getBooleanExtra(SHOW_NOTIFICATION_KEY, false)) {
            notificationMessage = intent.getStringExtra(NOTIFICATION_MESSAGE_KEY)
        }
        // Taken once, so a recreated activity does not navigate again.
        intent.removeExtra(ROUTE_KEY)
        intent.removeExtra(BUNDLE_KEY)
        intent.removeExtra(SHOW_NOTIFICATION_KEY)
        intent.action = null
        intent.data = null
        intent.removeExtra(Intent.EXTRA_SUBJECT)
        intent.removeExtra(Intent.EXTRA_TEXT)
    }

    fun continueRoute() {
        if (!isLoggedIn) {
            return
        }
        notificationMessage?.let {
            notificationMessage = null
            AlertUtils.simpleMessageAlert(context, it)
        }
        sharedText?.let {
            // The post route needs the dashboard, which only a logged-in user has.
            route = Route(sharedSubject, it, newPostSession)
            sharedSubject = null
            sharedText = null
        }
        route?.let {
            route = null
            bus.post(NavigationEvent(it.bundle, it.viewType))
        }
    }

    companion object {
        private const val ROUTE_KEY = "route_key"
        private const val BUNDLE_KEY = "bundle_key"
        private const val SHOW_NOTIFICATION_KEY = "do_show_notification"
        private const val NOTIFICATION_MESSAGE_KEY = "notification_message"
    }
}
