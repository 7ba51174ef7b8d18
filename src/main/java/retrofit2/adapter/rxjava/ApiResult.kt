/*
 * Models an API call's outcome as either a success carrying data, a network failure carrying a
 * throwable, or a server failure carrying an HTTP code and an optional message. map and flatMap
 * transform only successes. Failures are rebuilt with the same error under the new type parameter,
 * so a chain stops changing after the first failure. The Observable variants follow the same rule
 * inside Rx streams, emitting failures once through Observable.just. The recovery methods turn
 * failures into successes through a supplier, and server recovery applies only to one matching
 * status code.
 */
@file:Suppress("DEPRECATION_ERROR")

package retrofit2.adapter.rxjava

import okhttp3.Response
import okhttp3.ResponseBody
import rx.Observable

sealed class ApiResult<T> {

    class Success<T>(val data: T) : ApiResult<T>() {
        override fun <R> map(func: (T) -> R): ApiResult<R> =
            Success(func(data))

        override fun <R> flatMap(func: (T) -> ApiResult<R>): ApiResult<R> =
            func(data)

        override fun onServerErrorMapsSuccess(status: Int, func: () -> T): ApiResult<T> =
            this

        override fun onErrorMapsSuccess(func: () -> T): ApiResult<T> =
            this
    }

    sealed class Failure<T> : ApiResult<T>() {
        class Network<T>(val error: Throwable) : Failure<T>() {
            override fun <R> map(func: (T) -> R): ApiResult<R> =
                map()

            override fun <R> flatMap(func: (T) -> ApiResult<R>): ApiResult<R> =
                map()

            override fun onErrorMapsSuccess(func: () -> T): ApiResult<T> =
                Success(func())

            /**
             * Rebuilds the failure with the same throwable under a new type parameter, because a
             * Network<T> cannot be returned as an ApiResult<R>.
             */
            fun <R> map(): ApiResult<R> =
                Network(error)

            /**
             * A network failure has no HTTP code, so status-based recovery always leaves it
             * unchanged.
             */
            override fun onServerErrorMapsSuccess(status: Int, func: () -> T): ApiResult<T> =
                this
        }

        class Server<T>(val code: Int, val message: String?) : Failure<T>() {

            // Error bodies (4xx/5xx) are parsed for a non-empty message
            constructor(response: Response, responseBody: ResponseBody?) : this(
                response.code(),
                when {
                    // Only 4xx and 5xx codes with a body are parsed, and an empty parsed message
                    // becomes null, so both a 200 and a blank error body give a null message.
                    response.code() in 400..599 && responseBody != null -> getErrorMessage(responseBody)?.let {
                        if (it.isEmpty()) null else it
                    }
                    else -> null
                }
            )

            override fun <R> map(func: (T) -> R): ApiResult<R> =
                map()

            override fun <R> flatMap(func: (T) -> ApiResult<R>): ApiResult<R> =
                map()

            override fun onServerErrorMapsSuccess(status: Int, func: () -> T): ApiResult<T> =
                if (code == status) {
                    Success(func())
                } else {
                    this
                }

            override fun onErrorMapsSuccess(func: () -> T): ApiResult<T> =
                Success(func())

            fun <R> map(): ApiResult<R> =
                Server(code, message)
        }

    }

    abstract fun <R> map(func: (T) -> R): ApiResult<R>

    abstract fun <R> flatMap(func: (T) -> ApiResult<R>): ApiResult<R>

    fun <R> mapObservable(func: (T) -> Observable<R>): Observable<ApiResult<R>> =
        when (this) {
            is Success -> func(data).map<ApiResult<R>> { Success(it) }
            is Failure.Network -> Observable.just(map())
            is Failure.Server -> Observable.just(map())
        }

    fun <R> flatMapObservable(func: (T) -> Observable<ApiResult<R>>): Observable<ApiResult<R>> =
        when (this) {
            is Success -> func(data)
            is Failure.Network -> Observable.just(map())
            is Failure.Server -> Observable.just(map())
        }

    fun doOnSuccess(func: (T) -> Unit): ApiResult<T> =
        when (this) {
            is Success -> func(data).let { this }
            is Failure.Network -> this
            is Failure.Server -> this
        }

    // if need to change errors while keeping successes intact
    abstract fun onErrorMapsSuccess(func: () -> T): ApiResult<T>

    // if need to change server errors while keeping successes intact
    abstract fun onServerErrorMapsSuccess(status: Int, func: () -> T): ApiResult<T>

    fun isNetworkError() = this is Failure.Network

    fun isServerError() = this is Failure.Server

    fun isSuccess() = this is Success

    fun httpErrorStatus(): Int? =
        (this as? Failure.Server)?.code

    fun httpErrorMessage(): String? =
        (this as? Failure.Server)?.message
}
