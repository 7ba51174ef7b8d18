package nz.co.calribex.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;

import timber.log.Timber;

public class CrashReportingTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // INFO and above go to the Crashlytics log. ERROR and above are also recorded as non-fatal
        // exceptions, with a synthetic Throwable when none was given.
        if (priority >= Log.INFO) {
            FirebaseCrashlytics.getInstance().log(tag + " : " + message);
        }

        if (priority >= Log.ERROR) {
            if (t == null) {
                // Wrap the message in a Throwable so it can be recorded as an exception
                t = new Throwable(message);

                // Drop the first five frames from the stack trace
                StackTraceElement[] stackTraceElements = t.getStackTrace();
                t.setStackTrace(Arrays.copyOfRange(stackTraceElements, 5, stackTraceElements.length));
            }

            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }
}
