/*
 * Schedules the push-token registration job that RegistrationJobService runs. When called from an
 * activity, Play Services are checked first, and a resolution dialog appears if the user can fix
 * the problem. A service can pass a fresh token directly instead. The job waits for any network
 * connection.
 */
package nz.co.calribex.pushnotification

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import kotlin.jvm.JvmStatic

import nz.co.calribex.pushnotification.NotificationConstants.REGISTRATION_JOB_ID
import nz.co.calribex.pushnotification.NotificationConstants.TOKEN

import timber.log.Timber

class FcmRegistrationHelper {

    companion object {

        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

        @JvmStatic
        fun registerPushToken(activity: Activity) {
            if (checkPlayServices(activity)) {
                runRegisterPushTokenJob(activity)
            }
        }

        /**
         * A fixed job id means scheduling again replaces a pending registration job rather than
         * adding another. A null token leaves the extras empty.
         */
        fun runRegisterPushTokenJob(context: Context, token: String? = null) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val jobInfo = JobInfo.Builder(
                    REGISTRATION_JOB_ID,
                    ComponentName(context, RegistrationJobService::class.java))

            val extras = PersistableBundle()
            if (token != null) {
                extras.putString(TOKEN, token)
            }

            jobScheduler.schedule(jobInfo.setExtras(extras)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build())
        }

        /**
         * Returns true only on SUCCESS. Otherwise it shows Google's resolution dialog when the
         * error is resolvable, or just logs, and returns false so no job is scheduled.
         */
        private fun checkPlayServices(activity: Activity): Boolean {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(activity)
            if (result != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(
                            activity,
                            result,
                            PLAY_SERVICES_RESOLUTION_REQUEST)?.show()
                } else {
                    Timber.i("This device is not supported for GCM.")
                }
                return false
            }
            return true
        }
    }
}
