/*
 * Watches each HTTP exchange for a 401 on any path other than /api/login, or for a request that
 * ends at /login after starting elsewhere. Either case posts a LogoutEvent on the bus, and the
 * response is always returned unchanged.
 */
@file:Suppress("DEPRECATION_ERROR")

package nz.co.calribex.services

import android.os.Handler
import android.os.Looper

import com.squareup.otto.Bus

import nz.co.calribex.activity.LogoutEvent

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

class ForbiddenInterceptor(private val bus: Bus) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code() == 401 && request.url().encodedPath() != "/api/login") {
            Timber.i("HTTP 401 received. %s", request)
            logout()
        }
        if (request.url().encodedPath() != "/login" && response.request().url().encodedPath() == "/login") {
            Timber.i("User redirected to login. %s", request)
            logout()
        }

        return response
    }

    private fun logout() {
        // The interceptor runs on the network thread, so the event is handed to the main looper.
        Handler(Looper.getMainLooper()).post {
            bus.post(LogoutEvent())
        }
    }
}
