/*
 * Shared extra keys, intent actions and the registration job id used by the push code. Each key
 * must match between the code that writes an intent, bundle or payload and the code that reads it.
 */
package nz.co.calribex.pushnotification

object NotificationConstants {

    const val NOTIFICATION_ID_KEY = "notification_id"

    const val REPLY_TEXT_KEY = "key_text_reply"
    const val PRIVATE_MESSAGE_ID_KEY = "private_message_id"
    const val REPLY_ACTION = "nz.co.calribex.intent.action.reply"
    const val LIKE_ID_KEY = "like_id"
    const val CAN_BE_LIKED_KEY = "can_be_liked"
    const val LIKE_ACTION = "nz.co.calribex.intent.action.like"
    const val AVATAR_URL_KEY = "avatar_url"
    const val MESSAGE_KEY = "message"
    const val URL_KEY = "url"
    const val ROUTE_KEY = "route_key"
    const val KEY_IS_PUSH_NOTIFICATION = "KEY_IS_PUSH_NOTIFICATION"
    const val ROUTE_BUNDLE_KEY = "bundle_key"

    const val REGISTRATION_JOB_ID = 1854
    const val TOKEN = "token"
}
