/*
 * Turns Retrofit responses into kittinunf Result values, so that errors travel as Result.Failure
 * rather than being thrown. mapToBody unwraps a successful HTTP body. The map helpers transform a
 * body while keeping the raw response or error body.
 */
@file:JvmName("ResultUtilKt")

package nz.co.calribex.util

import com.github.kittinunf.result.Result
import nz.co.calribex.services.MessageResponseException
import retrofit2.Response

fun <T : Any> Result<Response<T>, Exception>.mapToBody(): Result<T, Exception> = try {
    when (this) {
        is Result.Success -> when {
            // A non-successful status throws MessageResponseException. The catch below turns it
            // into a failure result.
            value.isSuccessful -> Result.of(value.body() as T)
            else -> throw MessageResponseException(value)
        }
        is Result.Failure -> Result.Failure(error)
    }
} catch (e: Exception) {
    Result.error(e)
}

fun <T> retrofit2.adapter.rxjava.Result<T>.toKtResult(): Result<Response<T>, Exception> =
    Result.of(response()?.map { it }) { error() as Exception }

fun <T, R> retrofit2.adapter.rxjava.Result<T>.map(mapping: (T) -> R): retrofit2.adapter.rxjava.Result<R> =
    if (isError) retrofit2.adapter.rxjava.Result.error(error()) else retrofit2.adapter.rxjava.Result.response(response()?.map(mapping))

fun <T, R : Any?> Response<T>.map(mapping: (T) -> R): Response<R> =
        if (isSuccessful) Response.success(body()?.let(mapping), raw()) else Response.error(errorBody(), raw())
