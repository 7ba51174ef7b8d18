// Stand-in for Firebase Cloud Messaging's RemoteMessage (a host): a push message read from a
// Bundle, whose "gcm.notification.*" entries form the notification and the other strings the data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        Map<String, String> values = new HashMap<>();
        Map<String, String> notificationValues = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!(value instanceof String)) {
                continue;
            }
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                notificationValues.put(key.substring(NOTIFICATION_PREFIX.length()), (String) value);
            } else if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                    && !key.equals("collapse_key")) {
                values.put(key, (String) value);
            }
        }
        this.data = Collections.unmodifiableMap(values);
        // Only title and body are kept, unlike the real Notification, which also gives fields such
        // as icon, sound and click action.
        this.notification = notificationValues.isEmpty() ? null
                : new Notification(notificationValues.get("title"), notificationValues.get("body"));
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
