/*
 * Shows errors as alert dialogs and adapts dialog windows to the soft keyboard. Every message path
 * ends in showAlert(String), while getErrorMessage chooses the text for a Throwable and
 * handleApiFailure chooses it per failure kind. fixIMEInsets stands apart and works on an existing
 * dialog.
 */
package nz.co.calribex.util

import android.content.Context
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import nz.co.calribex.R
import retrofit2.adapter.rxjava.ApiResult
import timber.log.Timber
import java.io.IOException

fun Context.showGeneralErrorAlert() {
    showAlert(GENERAL_ERROR)
}

/**
 * Not cancelable, so back or outside taps do not close it, and the OK button's null listener only
 * dismisses it.
 */
fun Context.showAlert(message: String) {
    val builder = AlertDialog.Builder(this)

    builder.setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.ok, null)

    builder.show()
}

fun Context.showAlert(exception: Throwable, preferredMessage: String? = null) {
    showAlert(getErrorMessage(exception, preferredMessage))
}

/**
 * IOException outranks preferredMessage: a SocketTimeoutException gives NETWORK_ERROR even with a
 * message passed, and anything else gives preferredMessage or GENERAL_ERROR.
 */
fun getErrorMessage(exception: Throwable, preferredMessage: String? = null): String {
    return when (exception) {
        is IOException -> NETWORK_ERROR
        else -> preferredMessage ?: GENERAL_ERROR
    }
}

const val GENERAL_ERROR = "Sorry something went wrong. Please try again."
const val NETWORK_ERROR = "Can't connect to the internet. Please check your connection."

fun <T> Context.handleApiFailure(failure: ApiResult.Failure<T>, intent: String) {
    when (failure) {
        is ApiResult.Failure.Server -> {
            // intent is spliced into the text, e.g. "saving" gives "Something went wrong saving.
            // Please try again."
            showAlert("Something went wrong $intent. Please try again.")
            Timber.e("$intent request error. code: ${failure.code}")
        }
        is ApiResult.Failure.Network -> {
            showAlert(failure.error)
        }
    }
}

fun AlertDialog.fixIMEInsets() {
    // From API 30 the decor view pads itself by the insets: a top of 16 plus a status bar of 24
    // gives 40, and an 800 keyboard sets the bottom to 800 until it closes. Older versions resize
    // the window instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window?.let { window ->
            window.setDecorFitsSystemWindows(false)
            val originalPadding = window.decorView.getPadding()

            window.decorView.setOnApplyWindowInsetsListener { _, insets ->
                val imeStatusBars =
                    insets.getInsets(WindowInsets.Type.ime() or WindowInsets.Type.statusBars())
                window.decorView.setPadding(
                    originalPadding.copy(
                        top = originalPadding.top + imeStatusBars.top,
                        bottom = if (imeStatusBars.bottom > 0) imeStatusBars.bottom else originalPadding.bottom
                    )
                )
                insets
            }
        }
    } else {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
