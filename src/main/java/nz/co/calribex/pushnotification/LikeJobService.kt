/*
 * Job that likes a post from a notification action. It reads the like id from the job extras,
 * calls the like API on an IO thread and, on success, reposts the notification with the text and
 * id taken from the extras. Each delivered result ends the job with no reschedule, and onStopJob
 * cancels the in-flight call.
 */
package nz.co.calribex.pushnotification

import android.app.job.JobParameters
import android.app.job.JobService

import dagger.android.AndroidInjection

import javax.inject.Inject

import nz.co.calribex.pushnotification.NotificationConstants.AVATAR_URL_KEY
import nz.co.calribex.pushnotification.NotificationConstants.LIKE_ID_KEY
import nz.co.calribex.pushnotification.NotificationConstants.MESSAGE_KEY
import nz.co.calribex.pushnotification.NotificationConstants.NOTIFICATION_ID_KEY
import nz.co.calribex.pushnotification.NotificationConstants.URL_KEY
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.messaging.LikeRequest
import nz.co.calribex.services.messaging.ThankResponse

import retrofit2.adapter.rxjava.ApiResult

import rx.Subscription
import rx.schedulers.Schedulers

import timber.log.Timber

class LikeJobService : JobService() {

    @Inject
    lateinit var apiService: ApiService

    private lateinit var subscription: Subscription

    override fun onStartJob(params: JobParameters): Boolean {
        // Injection must run before apiService is used below.
        AndroidInjection.inject(this)

        val likeId = params.extras.getString(LIKE_ID_KEY) ?: ""
        val likeRequest = LikeRequest(likeId.toInt())
        subscription = apiService.likePost(likeRequest)
                .subscribeOn(Schedulers.io())
                .subscribe { result -> handleResult(result, params) }
        // True tells the scheduler the work continues asynchronously until jobFinished is called.
        return true
    }

    private fun handleResult(result: ApiResult<ThankResponse>, params: JobParameters) {
        val notificationId = params.extras.getInt(NOTIFICATION_ID_KEY)
        val avatarUrl = params.extras.getString(AVATAR_URL_KEY)
        val message = params.extras.getString(MESSAGE_KEY) ?: ""
        val url = params.extras.getString(URL_KEY)
        if (result is ApiResult.Success) {
            Timber.d("Liked post success. Response: ${result.data.result}")

            // Reposts using the notification id from the extras; NotificationSender decides what
            // the trailing flags mean.
            NotificationSender.send(
                    this,
                    message,
                    url,
                    avatarUrl,
                    true,
                    notificationId,
                    true)

        } else if (result is ApiResult.Failure.Server) {
            Timber.e("Error posting like, code: ${result.code}")
        } else if (result is ApiResult.Failure.Network) {
            // Network failures are ignored
        }
        // Reached for every result, including ignored network failures; false means the job is not
        // retried.
        jobFinished(params, false)
    }

    override fun onStopJob(params: JobParameters): Boolean {
        subscription.unsubscribe()
        // False asks the scheduler not to reschedule the job after a stop.
        return false
    }
}
