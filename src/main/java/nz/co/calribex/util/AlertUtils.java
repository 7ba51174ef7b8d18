/*
 * Builds and shows AlertDialogs for the app and turns RoboSpice request failures into log entries
 * and user-facing text. The String-based builders skip an empty title or message, and the
 * showAlertMessage variants make the dialog non-cancelable so only a button closes it. For a
 * SpiceException, getSpiceExceptionMessage picks the text and logSpiceException picks the log
 * level from the exception's cause. The public logAndShowAlert overloads run both under the
 * Network tag and then display the message.
 */
package nz.co.calribex.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.io.IOException;

import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.services.ResponseException;
import nz.co.calribex.services.registration.UpgradeRequiredException;

import timber.log.Timber;

public class AlertUtils {

    public static void simpleMessageAlert(Context context, String message) {
        simpleMessageAndTitleAlert(context, message, "");
    }
    
    public static void simpleMessageAndTitleAlert(Context context, 
                                                  String message, 
                                                  String title) {

        AlertDialog.Builder adb = new AlertDialog.Builder(context);

        if (!TextUtils.isEmpty(title)) {
            adb.setTitle(title);
        }

        // OK is a negative button that cancels the dialog; the dialog stays cancelable, so back or
        // an outside tap also closes it.
        adb.setMessage(message)
           .setNegativeButton(context.getString(R.string.ok), (di,i) -> di.cancel())
           .show();
    }
    
    public static void showAlertMessage(
            Context context,
            String message,
            String title,
            String negativeBtn,
            final DialogInterface.OnClickListener negativeBtnListener) {

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            alert.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            alert.setMessage(message);
        }
        alert.setNegativeButton(negativeBtn, negativeBtnListener);
        // With cancellation off, the user can leave only through the negative button, so
        // negativeBtnListener is the one place to react.
        alert.setCancelable(false);
        alert.show();
    }
    
    /**
     * Resolves every resource id with getString before delegating, so message and title must be
     * valid string ids; only the button ids accept -1.
     */
    public static void showAlertMessage(
            Context context, 
            int message, 
            int title, 
            int positiveBtn,
            int negativeBtn,
            final DialogInterface.OnClickListener listener) {

        // A button resource of -1 means the button is omitted
        showAlertMessage(context,
                context.getString(message),
                context.getString(title),
                positiveBtn == -1 ? null : context.getString(positiveBtn),
                negativeBtn != -1 ? context.getString(negativeBtn) : null,
                listener);
    }

    public static void showAlertMessage(
            Context context,
            String message,
            String title,
            String positiveBtn,
            String negativeBtn,
            final DialogInterface.OnClickListener listener) {

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            alert.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            alert.setMessage(message);
        }
        // Both buttons share one listener, which tells them apart by its which argument, for
        // example DialogInterface.BUTTON_POSITIVE versus BUTTON_NEGATIVE.
        alert.setNegativeButton(negativeBtn, listener);
        alert.setPositiveButton(positiveBtn, listener);
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Offers an optional upgrade: Update now opens the Play Store, while Ok has an empty handler
     * and only closes the dialog.
     */
    public static void showAskUpdateAlert(Context context) {
        new AlertDialog
                .Builder(context)
                .setTitle("It's time to upgrade! Get the latest Calribex app now.")
                .setPositiveButton("Update now", (di, i) -> Utils.launchPlayStore(context))
                .setNegativeButton("Ok", (di, i) -> {
                })
                .show();
    }

    public static void showForceUpdateAlert(Context context) {
        new AlertDialog
                .Builder(context)
                .setTitle("You're missing out on the latest Calribex features!")
                .setMessage("To continue using the Calribex app you must update to the latest version")
                .setPositiveButton("Update now", (di, i) -> Utils.launchPlayStore(context))
                .setNeutralButton("Launch website", (dialog, which) -> {
                    // Config.getHostUrl() is opened with ACTION_VIEW, so whichever app handles
                    // that URL, normally a browser, is started.
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.getHostUrl()));
                    context.startActivity(launchBrowser);
                })
                .show();
    }

    private static void logAndShowAlert(String errorTag, String message,
                                        SpiceException error, Context context) {

        logSpiceException(errorTag, message, error);
        simpleMessageAlert(context,message);
    }

    public static String getSpiceExceptionMessage(SpiceException error) {
        return  getSpiceExceptionMessage(error,null);
    }

    public static String getSpiceExceptionMessage(SpiceException error, String defaultErrorMessage) {

        // The cause is tested first, so an UpgradeRequiredException wrapping an IOException still
        // yields the connection message; otherwise the fallback is defaultErrorMessage, or the
        // generic text when it is null.
        if (error.getCause() instanceof IOException) {
            return "Can't connect to Calribex. Please try again later.";

        } else if (error instanceof UpgradeRequiredException) {
            return "App update is available. Please download the update from Google Play.";

        } else {
            if (defaultErrorMessage != null) {
               return defaultErrorMessage;
            } else {
               return "Sorry something went wrong. Please try again.";
            }
        }
    }

    public static void logSpiceException(String message, SpiceException spiceError) {
        logSpiceException("Network",message,spiceError);
    }

    private static void logSpiceException(
            String errorTag, String message, SpiceException spiceError) {

        Throwable cause = spiceError.getCause();

        // Network failures log as warnings with the stack trace. An HTTP error response logs only
        // its text and status code, so message "Load failed" with status 500 gives "Load failed.
        // Code: 500". Anything else logs as an error with the trace.
        if (cause instanceof IOException) {
            Timber.tag(errorTag).w(spiceError, message);

        } else if (cause instanceof ResponseException) {
            ResponseException re = (ResponseException) cause;
            String logText = String.format("%s. Code: %d",message, re.getStatusCode());
            Timber.tag(errorTag).e(logText);

        } else {
            Timber.tag(errorTag).e(spiceError, message);
        }
    }

    public static void logAndShowAlert(SpiceException error, Context context) {
        // A null default makes getSpiceExceptionMessage fall back to its generic text for errors
        // that are not connection or upgrade failures.
        logAndShowAlert(null, error, context);
    }

    public static void logAndShowAlert(String defaultErrorText, SpiceException error,
                                       Context context) {
        logAndShowAlert("Network",
                getSpiceExceptionMessage(error,defaultErrorText),
                error,
                context
        );
    }
}
