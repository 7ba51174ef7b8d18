/*
 * Receives Like and Reply taps from notifications built by NotificationSender and turns each into
 * a JobScheduler job that needs any network. It copies the intent's extras into the job's
 * PersistableBundle. The notification id becomes the job id, so scheduling again for the same
 * notification replaces its pending job. Intents with any other action are only logged.
 */
package nz.co.calribex.pushnotification

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import androidx.core.app.RemoteInput
import timber.log.Timber

class PushNotificationBroadcastReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    Timber.d("onReceive action: ${intent.action}")
    when (intent.action) {
      LIKE_ACTION -> likePost(context, intent)
      REPLY_ACTION -> replyPost(context, intent)
    }
  }

  private fun replyPost(context: Context, intent: Intent) {
    // -1 becomes the job id when the extra is missing.
    val notificationId = intent.getIntExtra(KEY_NOTIFICATION_ID, -1)
    val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    // Null when the intent carries no RemoteInput results; no reply job is scheduled then.
    val remoteInput = RemoteInput.getResultsFromIntent(intent)
    remoteInput?.run {
      val replyText = getCharSequence(KEY_TEXT_REPLY).toString()
      val builder = JobInfo.Builder(
          notificationId,
          ComponentName(context, ReplyJobService::class.java)
      )
      // A PersistableBundle holds Strings but not CharSequences, which is why the RemoteInput text
      // was turned into a String above.
      val extras = PersistableBundle()
      extras.putString(KEY_PRIVATE_MESSAGE_ID, intent.getStringExtra(KEY_PRIVATE_MESSAGE_ID))
      extras.putInt(KEY_NOTIFICATION_ID, intent.getIntExtra(KEY_NOTIFICATION_ID, -1))
      extras.putString(KEY_TEXT_REPLY, replyText)
      jobScheduler.schedule(
          builder
              .setExtras(extras)
              .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
              .build()
      )
    }
  }

  private fun likePost(context: Context, intent: Intent) {
    val notificationId = intent.getIntExtra(KEY_NOTIFICATION_ID, -1)

    val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    val builder = JobInfo.Builder(
        notificationId,
        ComponentName(context, LikeJobService::class.java)
    )

    val extras = PersistableBundle()
    // The like id stays a String here; NotificationSender only builds this intent for numeric ids.
    extras.putString(KEY_LIKE_ID, intent.getStringExtra(KEY_LIKE_ID))
    extras.putInt(KEY_NOTIFICATION_ID, intent.getIntExtra(KEY_NOTIFICATION_ID, -1))
    extras.putString(KEY_AVATAR_URL, intent.getStringExtra(KEY_AVATAR_URL))
    extras.putString(KEY_MESSAGE, intent.getStringExtra(KEY_MESSAGE))
    extras.putString(KEY_URL, intent.getStringExtra(KEY_URL))

    jobScheduler.schedule(
        builder
            .setExtras(extras)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .build()
    )

  }

  /**
   * These keys are shared by the notification intents, the job extras and ReplyJobService, so each
   * key must match in all of them.
   */
  companion object {
    const val KEY_NOTIFICATION_ID: String = "notification_id"
    const val KEY_LIKE_ID: String = "like_id"
    const val KEY_PRIVATE_MESSAGE_ID: String = "private_message_id"
    const val KEY_AVATAR_URL: String = "avatar_url"
    const val KEY_MESSAGE: String = "message"
    const val KEY_TEXT_REPLY: String = "key_text_reply"
    const val KEY_URL: String = "url"

    const val LIKE_ACTION: String = "nz.co.calribex.intent.action.like"
    const val REPLY_ACTION: String = "nz.co.calribex.intent.action.reply"
  }
}
