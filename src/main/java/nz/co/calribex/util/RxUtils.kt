package nz.co.calribex.util

import com.github.kittinunf.result.Result
import nz.co.calribex.services.MessageResponseException
import retrofit2.adapter.rxjava.ApiResult
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Subscribes on the io scheduler and delivers on the main thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Emits each response body; a failed call or a non-2xx response (MessageResponseException)
 * becomes an error.
 */
fun <T> Observable<retrofit2.adapter.rxjava.Result<T>>.extractRetrofitResultResponse(): Observable<T> =
    map { result ->
        if (result.isError) throw result.error()!!
        val response = result.response()!!
        if (!response.isSuccessful) throw MessageResponseException(response)
        @Suppress("UNCHECKED_CAST")
        response.body() as T
    }

@JvmName("extractRetrofitResultResponseOf")
fun <T> extractRetrofitResultResponse(observable: Observable<retrofit2.adapter.rxjava.Result<T>>): Observable<T> =
    observable.extractRetrofitResultResponse()

/**
 * Emits each success's data; a network failure becomes its error, a server failure a
 * RuntimeException naming the status.
 */
fun <T> Observable<ApiResult<T>>.extractApiResultResponse(): Observable<T> =
    map { result ->
        when (result) {
            is ApiResult.Success -> result.data
            is ApiResult.Failure.Network -> throw result.error
            is ApiResult.Failure.Server -> throw RuntimeException("Http response ${result.code}" + (result.message?.let { ": $it" } ?: ""))
        }
    }

/**
 * Emits each success's value; a failure becomes its error.
 */
fun <V : Any, E : Exception> Observable<Result<V, E>>.extractResultResponse(): Observable<V> =
    map { result -> if (result is Result.Success) result.value else throw (result as Result.Failure).error }
