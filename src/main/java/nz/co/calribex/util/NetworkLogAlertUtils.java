package nz.co.calribex.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nz.co.calribex.services.MessageResponseException;

import retrofit2.adapter.rxjava.Result;

import timber.log.Timber;

/**
 * Logs non-network errors with a tag taken from the caller's class, and maps errors to user-facing
 * snackbar text.
 */
public class NetworkLogAlertUtils {

	/**
	 * Android log tags longer than 23 characters are rejected on older platform versions.
	 */
	private static final int MAX_TAG_LENGTH = 23;

	/**
	 * Matches one or more trailing $digits suffixes, as in Foo$1$2.
	 */
	private static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");

	/**
	 * getTag(2) skips getTag and this method, so the tag names this method's caller. It must be
	 * called directly from the caller, or the index points at the wrong frame.
	 */
	public static void errorIgnoreNetwork(Throwable error, String message) {
		if (!isNetworkError(error))
			Timber.tag(getTag(2)).e(error, message);
	}

	/**
	 * Logs at error level unless the given {@code result} holds a network error.
	 *
	 * @param result the error object, or the response, which is wrapped in a synthetic exception for logging
	 */
	public static void errorIgnoreNetwork(Result result, String message) {
		if (result.isError()) {
			if (!isNetworkError(result.error()))
				Timber.tag(getTag(2)).e(result.error(), message);
		} else {
			// A result that carries a response is always logged, wrapped so the response travels
			// with the log entry.
			Timber.tag(getTag(2)).e(new MessageResponseException(result.response()), message);
		}
	}

	private static String getTag(int stackCount) {
		Throwable thisThrowable = new Throwable();
		StackTraceElement[] stackTrace = thisThrowable.getStackTrace();

		if (stackTrace.length <= stackCount) {
			throw new IllegalStateException(
					"Synthetic stacktrace didn't have enough elements: are you using proguard?");
		}

		return createStackElementTag(stackTrace[stackCount]);
	}

	public static boolean isNetworkError(Throwable throwable) {
		return (throwable instanceof IOException);
	}

    /*
   * Extract the tag which should be used for the message from the {@code element}. By default
   * this will use the class name without any anonymous class suffixes (e.g., {@code Foo$1}
   * becomes {@code Foo}).
   */
	private static String createStackElementTag(StackTraceElement element) {
		String tag = element.getClassName();
		Matcher m = ANONYMOUS_CLASS.matcher(tag);
		if (m.find()) {
			tag = m.replaceAll("");
		}
		// Keeps the simple name, e.g. nz.co.calribex.ui.FooActivity$1 becomes FooActivity.
		tag = tag.substring(tag.lastIndexOf('.') + 1);
		if (tag.length() > MAX_TAG_LENGTH) {
			tag = tag.substring(0, MAX_TAG_LENGTH);
		}
		return tag;
	}

	public static void showSnackbarForNetworkError(View v, Throwable e) {
		showSnackbar(v, getNetworkExceptionMessage(e, null));
	}

	public static void showSnackbarForNetworkError(View v, Throwable e, String defaultMessage) {
		showSnackbar(v, getNetworkExceptionMessage(e, defaultMessage));
	}

	/* Checks if different kinds of exceptions mean different commands to the user
		Network offline - Try again.
		401 -> Not logged in - Try signing in again.

	 */
	public static String getNetworkExceptionMessage(Throwable e, String defaultMessage){
		// IOException is checked first, so offline text wins over any default message.
		if (isNetworkError(e)) {
			return "Network is unavailable. Please try again later.";
		}

		if (e instanceof MessageResponseException) {
			// Only 401 gets its own text; other codes fall through to the default.
			if (((MessageResponseException) e).getResponse().code()==401){
				return "For your security, please sign in again.";
			};
		}

		if (defaultMessage != null) return defaultMessage;

		return "Sorry something went wrong. Please try again.";
	}

	public static void showSnackbar(View v, String message){
		// A NullPointerException while building or showing the snackbar is swallowed, so nothing
		// is shown instead of crashing.
		try {
			Snackbar.make(v, message, Snackbar.LENGTH_LONG).show();
		} catch (NullPointerException ne) {
		}
	}

}
