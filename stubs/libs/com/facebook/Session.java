// Stand-in for Facebook SDK 3.x Session (a sign-in service): there is no Facebook login behind it,
// so every attempt to open a session ends as if the user had cancelled (CLOSED_LOGIN_FAILED with
// FacebookOperationCanceledException), reported to the callbacks on the main thread.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class Session {
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class OpenRequest {
        private StatusCallback callback;

        public OpenRequest(Fragment fragment) {
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    private static Session activeSession;

    private final List<StatusCallback> callbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SessionState state = SessionState.CREATED;

    public Session(Context context) {
    }

    public static synchronized Session getActiveSession() {
        return activeSession;
    }

    public static synchronized void setActiveSession(Session session) {
        activeSession = session;
    }

    public static Session openActiveSession(Context context, Fragment fragment, boolean allowLoginUI,
                                            StatusCallback callback) {
        return openActiveSession(context, fragment, allowLoginUI, null, callback);
    }

    public static Session openActiveSession(Context context, Fragment fragment, boolean allowLoginUI,
                                            List<String> permissions, StatusCallback callback) {
        Session session = new Session(context);
        setActiveSession(session);
        // The permissions are ignored in this stub, unlike the SDK, which requests them at login.
        // When allowLoginUI is false the session stays CREATED, whereas the SDK would open it from
        // a cached token.
        if (allowLoginUI) {
            session.openForRead(new OpenRequest(fragment).setCallback(callback));
        }
        return session;
    }

    public synchronized SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return getState().isOpened();
    }

    public boolean isClosed() {
        return getState().isClosed();
    }

    /** Never set: no session is ever opened. */
    public String getAccessToken() {
        return null;
    }

    public synchronized void addCallback(StatusCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void removeCallback(StatusCallback callback) {
        callbacks.remove(callback);
    }

    public void openForRead(OpenRequest request) {
        synchronized (this) {
            if (state != SessionState.CREATED && state != SessionState.CREATED_TOKEN_LOADED) {
                throw new UnsupportedOperationException("Cannot open a session that is " + state);
            }
            addCallback(request != null ? request.callback : null);
            state = SessionState.OPENING;
        }
        changeState(SessionState.CLOSED_LOGIN_FAILED, new FacebookOperationCanceledException("Log in attempt cancelled."));
    }

    /**
     * This stub always returns false because it starts no login activity. The SDK returns true for
     * a result that belongs to its own login request.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * In this stub close is the same as closeAndClearTokenInformation, unlike the SDK, whose close
     * keeps the cached token.
     */
    public void close() {
        closeAndClearTokenInformation();
    }

    public void closeAndClearTokenInformation() {
        synchronized (this) {
            if (state.isClosed()) {
                return;
            }
        }
        changeState(SessionState.CLOSED, null);
    }

    private void changeState(final SessionState newState, final Exception exception) {
        final List<StatusCallback> toCall;
        synchronized (this) {
            state = newState;
            toCall = new ArrayList<>(callbacks);
        }
        mainHandler.post(() -> {
            for (StatusCallback callback : toCall) {
                callback.call(this, newState, exception);
            }
        });
    }
}
