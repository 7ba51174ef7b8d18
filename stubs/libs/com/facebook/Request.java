// Stand-in for Facebook SDK 3.x Request (sign-in service stand-in): Graph requests need an opened
// session, which the stand-in never has, so each completes on the main thread with no user and an
// error Response.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {
    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private final Session session;
    private final GraphUserCallback callback;

    private Request(Session session, GraphUserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, callback);
    }

    public static void executeBatchAsync(Request... requests) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (Request request : requests) {
            mainHandler.post(request::complete);
        }
    }

    private void complete() {
        if (callback == null) {
            return;
        }
        String reason = session == null || !session.isOpened()
                ? "Session is not open" : "Facebook Graph API is not available";
        callback.onCompleted(null, new Response(new IllegalStateException(reason)));
    }
}
