/*
 * Base RoboSpice request whose subclasses turn non-2xx Retrofit responses into a thrown
 * ResponseException.
 */
package nz.co.calribex.services

import com.octo.android.robospice.request.SpiceRequest
import retrofit2.Response

abstract class ApiRequest<T>(clazz: Class<T>): SpiceRequest<T>(clazz) {
    protected fun throwIfNon2xx(response: Response<T>) {
        if (response.code() !in 200..299) {
            throw ResponseException(response.raw())
        }
    }
}
