// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (a host): a plain Service whose
// subclasses receive messages and new tokens; with no messaging host nothing binds to it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
