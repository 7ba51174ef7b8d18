// The endpoints of notifications and push: the notification list, mark one or all seen,
// the badge counts after a conversation is opened, and the device token that push is sent to.
package nz.co.calribex.server;

import static nz.co.calribex.server.Endpoints.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NotificationEndpoints {
    private NotificationEndpoints() {
    }

    static void register(StandInServer s) {
        s.signedIn("GET", "/api/notification/view-all", call -> {
            List<JsonObject> own = own(s, call.user);
            own.sort(Comparator.comparing((JsonObject n) -> OffsetDateTime.parse(n.get("created_at").getAsString())).reversed());
            JsonArray notifications = new JsonArray();
            int unseen = 0;
            for (JsonObject notification : own) {
                notifications.add(view(s, notification));
                if (!notification.get("is_seen").getAsBoolean()) unseen++;
            }
            JsonObject answer = new JsonObject();
            answer.add("notifications", notifications);
            answer.addProperty("unseen_count", unseen);
            return answer;
        });
        s.signedIn("GET", "/api/notification/{id}/mark-seen", call -> {
            for (JsonObject notification : own(s, call.user)) {
                if (notification.get("id").getAsString().equals(call.param("id"))) {
                    seen(notification);
                    return badges(s, call.user);
                }
            }
            throw new StandInServer.Failure(404, "This notification can't be found.");
        });
        s.signedIn("POST", "/api/notification/mark-all-seen", call -> {
            for (JsonObject notification : own(s, call.user)) seen(notification);
            JsonObject answer = new JsonObject();
            answer.addProperty("result", true);
            return answer;
        });
        s.signedIn("GET", "/api/message/{id}/clear-notifications", call -> {
            for (JsonObject notification : own(s, call.user)) {
                if (notification.has("message_id") && notification.get("message_id").getAsString().equals(call.param("id"))) {
                    seen(notification);
                }
            }
            JsonObject conversation = InboxEndpoints.conversation(s, call.param("id"));
            JsonObject entry = conversation == null ? null : InboxEndpoints.entry(s, conversation, call.user.get("id").getAsInt());
            if (entry != null) entry.addProperty("is_read", true);
            return badges(s, call.user);
        });
        s.signedIn("POST", "/api/account/set-device", call -> {
            String token = call.bodyString("device_token");
            if (token == null || token.isEmpty()) return result(0, "No device token.");
            JsonArray devices = s.list("devices");
            for (JsonElement element : devices) {
                if (element.getAsJsonObject().get("device_token").getAsString().equals(token)) {
                    devices.remove(element);
                    break;
                }
            }
            JsonObject device = new JsonObject();
            device.add("user_id", call.user.get("id"));
            device.addProperty("device_token", token);
            device.addProperty("device_type", call.bodyString("device_type"));
            devices.add(device);
            return result(1, null);
        });
    }

    /** The notification as the app reads it: the lines, who it is from, where a tap goes, and when it was seen. */
    private static JsonObject view(StandInServer s, JsonObject notification) {
        JsonObject answer = new JsonObject();
        answer.add("id", notification.get("id"));
        answer.add("created_at", notification.get("created_at"));
        answer.add("seen_at", notification.has("seen_at") ? notification.get("seen_at") : JsonNull.INSTANCE);
        JsonObject data = new JsonObject();
        data.add("message_line_1", notification.get("text"));
        data.add("message_line_2", notification.get("detail"));
        data.add("url", notification.get("url"));
        JsonObject from = notification.has("from_user_id") ? s.find("users", "id", notification.get("from_user_id").getAsString()) : null;
        data.addProperty("user_id", from != null ? from.get("id").getAsInt() : 0);
        data.addProperty("user_name", from != null ? from.get("first_name").getAsString() : "");
        data.add("avatar_url", from != null && from.has("avatar_url") ? from.get("avatar_url") : JsonNull.INSTANCE);
        answer.add("data", data);
        return answer;
    }

    private static void seen(JsonObject notification) {
        if (notification.get("is_seen").getAsBoolean()) return;
        notification.addProperty("is_seen", true);
        notification.addProperty("seen_at", InboxEndpoints.now());
    }

    private static List<JsonObject> own(StandInServer s, JsonObject user) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement element : s.list("notifications")) {
            if (element.getAsJsonObject().get("user_id").getAsInt() == user.get("id").getAsInt()) own.add(element.getAsJsonObject());
        }
        return own;
    }

    /** The counts of GET /api/unseen-message-count. */
    private static JsonObject badges(StandInServer s, JsonObject user) {
        int userId = user.get("id").getAsInt();
        int notifications = 0;
        for (JsonObject notification : own(s, user)) {
            if (!notification.get("is_seen").getAsBoolean()) notifications++;
        }
        int messages = 0;
        for (JsonElement element : s.list("inbox")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("user_id").getAsInt() == userId && !entry.get("is_read").getAsBoolean()) messages++;
        }
        JsonObject badges = result(1, null);
        badges.addProperty("unseen_notification_count", notifications);
        badges.addProperty("unseen_message_count", messages);
        badges.addProperty("user_unseen_message_count", messages);
        badges.add("organisation_unseen_message_counts", new JsonArray());
        return badges;
    }
}
