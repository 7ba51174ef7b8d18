/*
 * Posts a notification's inline reply to the backend as a job, using the extras
 * PushNotificationBroadcastReceiver stored. The request goes out on an io thread. On success the
 * notification is removed through NotificationSender, and every result ends the job without a
 * retry.
 */
package nz.co.calribex.pushnotification

import android.app.job.JobParameters
import android.app.job.JobService
import dagger.android.AndroidInjection
import javax.inject.Inject
import nz.co.calribex.pushnotification.PushNotificationBroadcastReceiver.Companion.KEY_NOTIFICATION_ID
import nz.co.calribex.pushnotification.PushNotificationBroadcastReceiver.Companion.KEY_PRIVATE_MESSAGE_ID
import nz.co.calribex.pushnotification.PushNotificationBroadcastReceiver.Companion.KEY_TEXT_REPLY
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.messaging.MessageListResponse
import nz.co.calribex.services.messaging.PostReplyRequest
import nz.co.calribex.services.toMultiPartFormData
import retrofit2.adapter.rxjava.ApiResult
import rx.Subscription
import rx.schedulers.Schedulers
import timber.log.Timber

class ReplyJobService : JobService() {

  @Inject lateinit var apiService: ApiService
  private lateinit var subscription: Subscription

  override fun onStartJob(params: JobParameters): Boolean {
    AndroidInjection.inject(this)
    val replyText = params.extras.getString(
        KEY_TEXT_REPLY,
        ""
    )
    // A missing message id becomes -1 in the request.
    val messageId = params.extras.getString(
        KEY_PRIVATE_MESSAGE_ID
    )?.toInt() ?: -1
    // Only the reply text and message id are given; the other two arguments are null.
    val request = PostReplyRequest(replyText, null, messageId, null)

    subscription = apiService.sendReply(request.toMultiPartFormData(), request.multiPartImages)
        .subscribeOn(Schedulers.io())
        .subscribe { handleResult(it, params) }

    // true keeps the job running until handleResult calls jobFinished.
    return true
  }

  private fun handleResult(
    result: ApiResult<MessageListResponse>,
    params: JobParameters
  ) {
    // getInt gives 0 if the extra is missing, so a missing id cancels notification 0.
    val notificationId = params.extras.getInt(KEY_NOTIFICATION_ID)
    when (result) {
      is ApiResult.Success -> {
        Timber.d("Reply post success response = %d", result.data.result)
        NotificationSender.remove(this, notificationId)
      }
      is ApiResult.Failure.Server -> Timber.e("Error posting reply, code: ${result.code}")
      // network failures are not reported
      is ApiResult.Failure.Network -> {}
    }
    jobFinished(params, false)
  }

  override fun onStopJob(params: JobParameters): Boolean {
    subscription.unsubscribe()
    return false
  }
}
