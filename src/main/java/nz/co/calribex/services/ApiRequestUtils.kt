/*
 * Adapts plain callbacks and Retrofit calls to RoboSpice. Lambdas become RequestListeners, either
 * as a success/failure pair or as one callback taking a Result. Lambdas producing a Call or an
 * Observable become ApiRequests whose loadDataFromNetwork blocks until the data arrives.
 */
package nz.co.calribex.services

import com.github.kittinunf.result.Result
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import retrofit2.Call
import retrofit2.Response
import rx.Observable

fun <T> requestListenerBy(
    onRequestSuccess: (T) -> Unit,
    onRequestFailure: (SpiceException) -> Unit
): RequestListener<T>
        = object : RequestListener<T> {
    override fun onRequestFailure(spiceException: SpiceException) {
        onRequestFailure.invoke(spiceException)
    }

    override fun onRequestSuccess(response: T) {
        onRequestSuccess.invoke(response)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> ((Result<T, SpiceException>) -> Unit).toRequestListener(): RequestListener<T>
        = object : RequestListener<T> {
    override fun onRequestFailure(spiceException: SpiceException)
        = invoke(Result.error(spiceException))

    // The unchecked cast narrows what Result.of returns to the SpiceException error type the
    // callback expects.
    override fun onRequestSuccess(result: T)
        = invoke(Result.of(result) as Result<T, SpiceException>)
}

inline fun <reified T> (() -> Call<T>).toRequest(): ApiRequest<T> =
    object : ApiRequest<T>(T::class.java) {
        override fun loadDataFromNetwork(): T {
            // The lambda is invoked on each load, so every request builds a new Call, and execute
            // runs synchronously on the loading thread.
            val response: Response<T> = this@toRequest().execute()
            // A non-2xx status throws before the body is read, so only 2xx bodies are returned.
            throwIfNon2xx(response)
            return response.body() as T
        }
    }

inline fun <reified T> (() -> Observable<T>).observableToRequest(): ApiRequest<T> =
    object : ApiRequest<T>(T::class.java) {
        // single() needs exactly one emission, so an empty Observable or one with several items
        // throws.
        override fun loadDataFromNetwork(): T = this@observableToRequest().toBlocking().single()
    }
