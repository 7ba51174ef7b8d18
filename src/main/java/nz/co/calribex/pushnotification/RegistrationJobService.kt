/*
 * Registers this device's push token with the backend as a job. onStartJob uses the token from the
 * job extras, or asks FirebaseMessaging for one when there is none. It sends the token through
 * ApiService on an io thread and handles the outcome on the main thread. Success and every failure
 * end the job without asking for a retry.
 */
package nz.co.calribex.pushnotification

import android.app.job.JobParameters
import android.app.job.JobService
import com.google.firebase.messaging.FirebaseMessaging
import dagger.android.AndroidInjection
import javax.inject.Inject
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.ResultResponse
import nz.co.calribex.services.account.SetDeviceTokenRequest
import retrofit2.adapter.rxjava.ApiResult
import rx.Emitter
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class RegistrationJobService : JobService() {

  /**
   * Set by AndroidInjection.inject at the start of onStartJob, so it can't be read before then.
   */
  @Inject lateinit var apiService: ApiService

  private lateinit var subscription: Subscription

  override fun onStartJob(params: JobParameters): Boolean {
    AndroidInjection.inject(this)
    val token = params.extras.getString("token")
    // When no token is passed, one is fetched from Firebase; a failed fetch reaches handleError
    // through onError.
    val observable = if (token == null) getToken() else Observable.just(token)

    subscription = observable
        .observeOn(Schedulers.io())
        .flatMap { sendToken(it) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ handleResult(it, params) }, { handleError(it, params) })
    // true tells the system the work continues asynchronously until jobFinished is called.
    return true
  }

  private fun handleResult(result: ApiResult<ResultResponse>, params: JobParameters) {
    when (result) {
      is ApiResult.Success -> Timber.d("Registration complete")
      is ApiResult.Failure.Server -> Timber.e("Registration failed, code: ${result.code}")
      is ApiResult.Failure.Network -> Timber.e(result.error, "Registration failed")
    }
    // Server and network failures are only logged; false means the job is not rescheduled.
    jobFinished(params, false)
  }

  private fun handleError(
    throwable: Throwable,
    params: JobParameters
  ) {
    Timber.e(throwable, "Failed to complete token refresh")
    jobFinished(params, false)
  }

  private fun getToken(): Observable<String> {
    return Observable.create(
        {
          FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
              it.onError(task.exception)
              return@addOnCompleteListener
            }
            val token = task.result
            Timber.i("getInstanceId token received")
            it.onNext(token)
            it.onCompleted()
          }
        },
        Emitter.BackpressureMode.NONE
    )
  }

  private fun sendToken(token: String): Observable<ApiResult<ResultResponse>> {
    val request = SetDeviceTokenRequest(token)
    return apiService.setDeviceToken(request)
  }

  override fun onStopJob(params: JobParameters): Boolean {
    subscription.unsubscribe()
    // The subscription is always set by then, since onStartJob assigns it before returning; false
    // asks the system not to retry the stopped job.
    return false
  }
}
