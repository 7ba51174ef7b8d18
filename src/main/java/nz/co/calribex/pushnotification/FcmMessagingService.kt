/*
 * Receives Firebase push messages and new tokens. A new token schedules the registration job. A
 * message that has text either opens MainActivity directly when the app is in the foreground or is
 * posted as a system notification otherwise. The text comes from the data payload and falls back
 * to the notification body.
 */
package nz.co.calribex.pushnotification

import android.content.Intent

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import nz.co.calribex.Application
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.model.Route
import nz.co.calribex.pushnotification.NotificationConstants.AVATAR_URL_KEY
import nz.co.calribex.pushnotification.NotificationConstants.CAN_BE_LIKED_KEY
import nz.co.calribex.pushnotification.NotificationConstants.KEY_IS_PUSH_NOTIFICATION
import nz.co.calribex.pushnotification.NotificationConstants.MESSAGE_KEY
import nz.co.calribex.pushnotification.NotificationConstants.ROUTE_BUNDLE_KEY
import nz.co.calribex.pushnotification.NotificationConstants.ROUTE_KEY
import nz.co.calribex.pushnotification.NotificationConstants.URL_KEY
import nz.co.calribex.util.orFalse

import timber.log.Timber

class FcmMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        handleNotification(message)
    }

    override fun onNewToken(token: String) {
        FcmRegistrationHelper.runRegisterPushTokenJob(this, token)
    }

    private fun handleNotification(remoteMessage: RemoteMessage) {

        val data = remoteMessage.data
        // A missing value, or anything other than "true", gives false; String.toBoolean ignores
        // case.
        val canBeLiked = data[CAN_BE_LIKED_KEY]?.toBoolean().orFalse()
        var message = data[MESSAGE_KEY]
        if (message == null && remoteMessage.notification != null) {
            message = remoteMessage.notification!!.body
        }
        val url = data[URL_KEY]
        val avatarUrl = data[AVATAR_URL_KEY]

        Timber.d("onHandleIntent data: %s", data)

        val activityInForeground = Application.isApplicationInForeground()

        // A message with neither data text nor a notification body is logged and dropped.
        if (message != null) {
            Timber.d("handleNotification isActivityFound $activityInForeground")
            if (activityInForeground) {
                startActivity(url, message)
            } else {
                Timber.d("handleNotification isActivityFound false")
                NotificationSender.send(this, message, url, avatarUrl, canBeLiked)
            }
        }
    }

    private fun startActivity(url: String?, message: String) {
        val intent = Intent(baseContext, MainActivity::class.java)
        // This flag is needed because the start comes from a service rather than an activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The route and its bundle travel as separate extras, and the bundle is marked as coming
        // from a push.
        if (url.isNullOrEmpty().not()) {
            val route = Route(url!!)
            route.bundle.putBoolean(KEY_IS_PUSH_NOTIFICATION, true)
            intent.putExtra(ROUTE_KEY, route)
            intent.putExtra(ROUTE_BUNDLE_KEY, route.bundle)
        }
        // Always set, so even messages without a route carry their text to MainActivity.
        intent.putExtra("do_show_notification", true)
        intent.putExtra("notification_message", message)
        application.startActivity(intent)
    }
}
