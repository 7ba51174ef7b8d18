/*
 * Builds and posts the app's push notifications and removes them by id. send turns an optional url
 * into a Route, which MainActivity receives when the notification is tapped. Depending on the
 * route's view type, it adds a Reply action for inbox messages, or Like and View actions for
 * posts. Reply and Like are broadcasts to PushNotificationBroadcastReceiver that carry the
 * notification id, so the job scheduled from them can act on that notification later. Their
 * request codes are numeric ids that getLikeId and getPrivateMessageId take from the url path.
 */
package nz.co.calribex.pushnotification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat.Action
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageSize
import java.util.Random
import nz.co.calribex.R
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.model.Route
import nz.co.calribex.pushnotification.PushNotificationBroadcastReceiver.Companion.KEY_NOTIFICATION_ID
import nz.co.calribex.pushnotification.PushNotificationBroadcastReceiver.Companion.KEY_PRIVATE_MESSAGE_ID
import nz.co.calribex.pushnotification.PushNotificationBroadcastReceiver.Companion.KEY_TEXT_REPLY
import nz.co.calribex.pushnotification.PushNotificationBroadcastReceiver.Companion.LIKE_ACTION
import nz.co.calribex.pushnotification.PushNotificationBroadcastReceiver.Companion.REPLY_ACTION
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.UrlUtils
import timber.log.Timber

object NotificationSender {

    fun send(
        context: Context,
        message: String,
        url: String?,
        avatarUrl: String?,
        canBeLiked: Boolean,
        notificationId: Int? = null,
        hasLiked: Boolean = false
    ) {

        // Passing the same id again replaces the notification already showing under it. Without an
        // id, a random one gives a new notification each time.
        val id = notificationId ?: Random().nextInt()

        // A null url and an empty url both give no route, so no route extras or actions are added,
        // only the default tap intent.
        val route = if (!url.isNullOrEmpty()) Route(url) else null
        val intent = Intent(context, MainActivity::class.java).apply {
            route?.run {
                putExtra("route_key", this)
                putExtra("bundle_key", bundle)
            }
            putExtra(KEY_NOTIFICATION_ID, id)
        }

        // The notification id is also the request code. With FLAG_UPDATE_CURRENT, a matching
        // PendingIntent has its extras replaced, so an old route is not reused.
        val pendingIntent = PendingIntent.getActivity(
            context,
            id,
            intent,
            compatWithApi31(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        val notificationBuilder =
            Builder(
                context,
                PushNotificationHelper.DEFAULT_CHANNEL
            )
                .setContentTitle(context.resources.getString(R.string.app_name))
                .setStyle(BigTextStyle().bigText(message))
                .setSmallIcon(R.drawable.ic_logo_small)
                .setColor(ContextCompat.getColor(context, R.color.green))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
        // url!! below holds because a route exists only when url is non-empty.
        route?.run {
            if (viewType === ViewType.INBOX_DETAIL) {
                // Inline reply through an action is offered only from Android N upward; on older
                // versions inbox notifications get no Reply button.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    getReplyAction(url!!, id, context)?.let {
                        notificationBuilder.addAction(it)
                    }
                }
            } else if (viewType === ViewType.POST_DETAIL) {
                if (canBeLiked) {
                    // Once liked, the button still shows but has a null intent, so tapping it does
                    // nothing.
                    if (hasLiked) {
                        notificationBuilder.addAction(
                            R.drawable.ic_notification_like,
                            "Liked",
                            null
                        )
                    } else {
                        // Without a numeric like id, no Like button is added and the url is
                        // logged; the View button below is still added.
                        getLikeId(url!!)?.let {
                            val likeAction =
                                getLikePendingIntent(it, id, avatarUrl, message, url, context)
                            notificationBuilder.addAction(
                                R.drawable.ic_notification_like,
                                "Like",
                                likeAction
                            )
                        } ?: Timber.e("likeId cannot be found with url: %s", url)
                    }
                }
                // Every POST_DETAIL notification gets this button, which opens the same route as
                // tapping the notification body.
                notificationBuilder.addAction(
                    R.drawable.ic_notification_launch,
                    "View message",
                    pendingIntent
                )
            }
        }
        // The avatar loads synchronously before notify, so send waits until the image arrives or
        // loading fails.
        avatarUrl?.let { loadAvatarImage(UrlUtils.getUrl(it), notificationBuilder) }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(id, notificationBuilder.build())
    }

    /**
     * ReplyJobService calls this to dismiss the notification after a reply succeeds; cancelling an
     * id that is not showing has no effect.
     */
    fun remove(context: Context, notificationId: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    private fun getLikePendingIntent(
        likeId: String,
        notificationId: Int,
        avatarUrl: String?,
        message: String,
        url: String,
        context: Context
    ): PendingIntent {
        // The avatar, message and url travel with the like id, so the receiver can copy them into
        // the like job's extras.
        val intent = Intent(context, PushNotificationBroadcastReceiver::class.java).apply {
            putExtra(PushNotificationBroadcastReceiver.KEY_LIKE_ID, likeId)
            putExtra(KEY_NOTIFICATION_ID, notificationId)
            putExtra(PushNotificationBroadcastReceiver.KEY_AVATAR_URL, avatarUrl)
            putExtra(PushNotificationBroadcastReceiver.KEY_MESSAGE, message)
            putExtra(PushNotificationBroadcastReceiver.KEY_URL, url)
            action = LIKE_ACTION

        }
        // Using the like id as the request code keeps a separate PendingIntent for each liked
        // item. getLikeId gives only numeric ids.
        return PendingIntent.getBroadcast(
            context,
            likeId.toInt(),
            intent,
            compatWithApi31(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    /**
     * Returns null when the url is not an inbox message path ending in a numeric id; send then
     * adds no Reply button.
     */
    private fun getReplyAction(
        url: String,
        notificationId: Int,
        context: Context
    ): Action? {

        getPrivateMessageId(url)?.let {
            val intent = Intent(context, PushNotificationBroadcastReceiver::class.java).apply {
                putExtra(KEY_PRIVATE_MESSAGE_ID, it)
                putExtra(KEY_NOTIFICATION_ID, notificationId)
                action = REPLY_ACTION
            }
            // The message id is the request code, so replies to different messages don't share one
            // PendingIntent. getPrivateMessageId gives only numeric ids.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                it.toInt(),
                intent,
                compatWithApi31(PendingIntent.FLAG_UPDATE_CURRENT)
            )
            // KEY_TEXT_REPLY is the key the typed text comes back under.
            // PushNotificationBroadcastReceiver reads it with the same key through
            // RemoteInput.getResultsFromIntent.
            val remoteInput = RemoteInput.Builder(KEY_TEXT_REPLY)
                .setLabel("Enter reply")
                .build()

            return Action
                .Builder(R.drawable.ic_reply, "Reply", pendingIntent)
                .addRemoteInput(remoteInput)
                .build()
        }
        return null
    }

    /**
     * From Android S onward, every PendingIntent must declare whether it is mutable; below S
     * nothing is added. Every caller keeps the default mutable, which lets the system add the
     * RemoteInput reply text to the intent. Example: FLAG_UPDATE_CURRENT becomes
     * FLAG_UPDATE_CURRENT or FLAG_MUTABLE on API 31, and stays as it is on API 30.
     */
    private fun compatWithApi31(flags: Int, mutable: Boolean = true): Int {
        return flags.or(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 0
            else {
                if (mutable) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_IMMUTABLE
            }
        )
    }

    private fun loadAvatarImage(
        imageUrl: String,
        notificationBuilder: Builder
    ) {
        try {
            // The 40 is passed to UiUtils.dpToPixel and truncated to Int; that value is used as
            // the width and height of a square target size for the loader.
            val dimen = UiUtils.dpToPixel(40.0f).toInt()
            val bitmap = ImageLoader.getInstance()
                .loadImageSync(imageUrl, ImageSize(dimen, dimen))
            // A null bitmap leaves the notification without a large icon; any exception is
            // swallowed below.
            bitmap?.let { notificationBuilder.setLargeIcon(it) }
        } catch (e: Exception) {
            // don't crash when failing to retrieve avatar
        }
    }

    /**
     * "/message/view/123" gives "123", and "/message/view/123?reply_id=456" gives "456". A
     * non-numeric id, such as that of a path ending in '/', gives null.
     */
    private fun getLikeId(url: String): String? {
        val uri = Uri.parse(url)
        val path = uri.path
        if (path != null && path.startsWith("/message/view/")) {
            // The reply_id query parameter, when present, takes precedence over the path id, and
            // only the chosen value is checked. Example: "/message/view/123?reply_id=abc" gives
            // null, even though 123 is numeric.
            val id = path.substring(path.lastIndexOf('/') + 1)
            return (uri.getQueryParameter("reply_id") ?: id).takeIf { it.toIntOrNull() != null }
        }
        return null
    }

    /**
     * "/inbox/message/789" gives "789". Any other path or a non-numeric id gives null, which means
     * no reply action.
     */
    private fun getPrivateMessageId(url: String): String? {
        val uri = Uri.parse(url)
        val path = uri.path
        return if (path != null && path.startsWith("/inbox/message/")) {
            // Only the last segment is kept, so "/inbox/message/thread/789" also gives "789".
            path.substring(path.lastIndexOf('/') + 1).takeIf { it.toIntOrNull() != null }
        } else {
            null
        }
    }
}
