/*
 * Wraps Rx API calls that emit ApiResult values so callers only supply callbacks. The first
 * performApiRequest raises a progress flag, subscribes, and lowers the flag before passing on the
 * result. The other two overloads build on it: one splits results into Success data and Failure,
 * and the other also checks ResultResponse.isSuccess. The alert and logging factories return
 * lambdas shaped to plug straight into those failure callbacks.
 */
package nz.co.calribex.services

import android.content.Context
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.showAlert
import okhttp3.RequestBody
import retrofit2.adapter.rxjava.ApiResult
import rx.Observable
import rx.Subscription
import timber.log.Timber

fun <T> performApiRequest(
    request: Observable<ApiResult<T>>,
    onFetching: ((Boolean) -> Unit)?,
    onResult: (ApiResult<T>) -> Unit
): Subscription {
    // The flag goes true before subscribing and back to false inside the subscriber before
    // onResult, so result handlers already see fetching as finished.
    onFetching?.invoke(true)
    // Callers keep the returned Subscription so they can unsubscribe, for example when a screen
    // goes away.
    return request.applySchedulers().subscribe {
        onFetching?.invoke(false)
        onResult.invoke(it)
    }
}

fun <T> performApiRequest(
    request: Observable<ApiResult<T>>,
    updateInProgress: ((Boolean) -> Unit)?,
    logError: (ApiResult.Failure<T>) -> Unit,
    onSuccess: (T) -> Unit
): Subscription =
    performApiRequest(request, updateInProgress) {
        // Success hands over only the data, while Failure passes the whole failure so the handler
        // can tell Server from Network.
        when (it) {
            is ApiResult.Success<T> -> onSuccess(it.data)
            is ApiResult.Failure<T> -> logError(it)
        }
    }


fun <T : ResultResponse> performApiRequest(
    request: Observable<ApiResult<T>>,
    onFetching: ((Boolean) -> Unit)?,
    onFailure: (ApiResult.Failure<T>) -> Unit,
    onResponseFailure: (T) -> Unit,
    onSuccess: (T) -> Unit
): Subscription =
    performApiRequest(
        request = request,
        onFetching = onFetching,
        onResult = {
            when (it) {
                is ApiResult.Success -> {
                    // A response can arrive as a Success and still report failure in its body;
                    // those go to onResponseFailure rather than onFailure.
                    if (it.data.isSuccess) {
                        onSuccess(it.data)
                    } else {
                        onResponseFailure(it.data)
                    }
                }
                is ApiResult.Failure -> onFailure(it)
            }
        })

/**
 * Server failures get the generic alert plus a log line, and Network failures show the failure's
 * own error instead.
 */
fun showAlert(
    context: Context,
    intent: String
): (ApiResult.Failure<*>) -> Unit = {
    when (it) {
        is ApiResult.Failure.Server -> {
            showGenericFailureAlert(context, intent)
            logServerFailure(intent, it)
        }
        is ApiResult.Failure.Network -> context.showAlert(it.error)
    }
}

/**
 * The message is appended only when non-null, so a null message logs just the intent and result.
 */
fun showAlertForFailureResultResponse(
    context: Context,
    intent: String
): (ResultResponse) -> Unit = {
    showGenericFailureAlert(context, intent)
    Timber.e("$intent error. result: ${it.result}" + (it.message?.let { " message: $it" } ?: ""))
}

fun showFailureAlert(
    context: Context,
    intent: String
): (ApiResult.Failure<ResultResponse>) -> Unit = {
    when (it) {
        is ApiResult.Failure.Server -> {
            // A message supplied by the server is shown in place of the generic text, but the
            // failure is logged either way.
            val message = it.message
            if (message != null) {
                context.showAlert(message)
            } else {
                showGenericFailureAlert(context, intent)
            }
            logServerFailure(intent, it)
        }
        is ApiResult.Failure.Network -> context.showAlert(it.error)
    }
}

fun showGenericFailureAlert(context: Context, intent: String) {
    // The intent is spliced into the sentence, so a phrase like "while saving" reads as "Something
    // went wrong while saving. Please try again."
    context.showAlert("Something went wrong $intent. Please try again.")
}

private fun logServerFailure(intent: String, failure: ApiResult.Failure.Server<*>) {
    // For example, code 500 with a null message gives "code: 500 " with a trailing space.
    val details = "code: ${failure.code} " + (failure.message?.let { "message: $it" } ?: "")
    Timber.e("$intent error. $details")
}

/**
 * Only server failures are logged here; network failures pass silently.
 */
fun logServerError(intent: String): (ApiResult.Failure<*>) -> Unit = {
    if (it is ApiResult.Failure.Server) Timber.e("Error $intent. Code: ${it.code}")
}

// The part name carries the filename into the multipart Content-Disposition header.
fun List<String>.makeMultiPartImages(): Map<String, RequestBody> =
    mapIndexed { idx, it -> "files[$idx]\"; filename=\"file" to it.urlToFile().toRequestBody() }
        .toMap()
        .toMutableMap()
