// Stand-in for static-gson's (graceful fork) Logger: where the generated adapters report a value
// they skipped. The app sets a delegate; without one the error goes to android.util.Log.
package com.github.gfx.static_gson;

import android.util.Log;

public final class Logger {
    public interface Delegate {
        void log(Throwable e);
    }

    private static volatile Delegate delegate;

    private Logger() {
    }

    public static void setDelegate(Delegate delegate) {
        Logger.delegate = delegate;
    }

    public static void log(Throwable e) {
        Delegate current = delegate;
        if (current != null) {
            current.log(e);
        } else {
            Log.w("StaticGson", "Skipped a JSON value", e);
        }
    }
}
