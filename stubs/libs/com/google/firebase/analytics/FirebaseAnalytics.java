// Stand-in for Firebase Analytics (a host; its served classes cannot run under Robolectric):
// screens, user properties and events go to android.util.Log.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static volatile FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        String screenClass = screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName();
        Log.i(TAG, "Screen: " + screenName + " (" + screenClass + ")");
    }

    /**
     * A null value is only logged here, while Firebase Analytics removes the user property
     * instead.
     */
    public void setUserProperty(String name, String value) {
        Log.i(TAG, "User property: " + name + " = " + value);
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "Event: " + name + " " + (params != null ? params.toString() : "{}"));
    }
}
