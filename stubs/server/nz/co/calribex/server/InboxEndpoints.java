// The endpoints of private messages: the inbox folders, a conversation and its replies, new
// messages to neighbours or to an organisation, star, archive, unarchive and delete. A conversation
// lives in "private_messages"; each participant has an entry in "inbox" (same id) with their own
// flags: is_read, is_starred and folder ("inbox" or "archived"). Calls about other messages pass on.
package nz.co.calribex.server;

import static nz.co.calribex.server.Endpoints.publicUser;
import static nz.co.calribex.server.Endpoints.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Every route is registered through signedIn and works on the shared "private_messages" and
 * "inbox" lists, joined by a conversation id and the participant's user id. The folder list
 * returns null unless the body has inbox set to 1, and reading returns null for an unknown id.
 * Starting a conversation and replying both end in delivered, which adds any missing entry for the
 * author and each recipient user, marks the writer's entry read and every other one unread and
 * back in the inbox. A conversation sent to an organisation is listed only when the request names
 * that organisation, the caller's account belongs to it and the folder is inbox. New conversation
 * and reply ids share one sequence, one above the highest stored id and never below 5001.
 */
final class InboxEndpoints {
    private InboxEndpoints() {
    }

    static void register(StandInServer s) {
        folders(s);
        conversation(s);
        send(s);
        actions(s);
    }

    /** One page of a folder: inbox, sent, starred or archived, newest first. */
    private static void folders(StandInServer s) {
        s.signedIn("POST", "/api/message/list", call -> {
            if (!call.body.has("inbox") || call.body.get("inbox").getAsInt() != 1) return null;
            String folder = call.bodyString("inbox_type");
            String organisation = call.bodyString("organisation");
            int userId = id(call.user);
            List<JsonObject> found = new ArrayList<>();
            // An organisation account's inbox holds what was sent to the organisation; a person's, their entries.
            for (JsonElement element : s.list("private_messages")) {
                JsonObject root = element.getAsJsonObject();
                if (organisation != null && organisation.equals(String.valueOf(root.get("recipient_organisation_id")))
                        && forOrganisation(root, call.user) && "inbox".equals(folder)) found.add(root);
            }
            for (JsonElement element : s.list("inbox")) {
                JsonObject entry = element.getAsJsonObject();
                if (organisation != null || entry.get("user_id").getAsInt() != userId) continue;
                JsonObject root = conversation(s, entry.get("id").getAsString());
                if (root != null && inFolder(root, entry, userId, folder)) found.add(root);
            }
            found.sort(Comparator.comparing(InboxEndpoints::latest).reversed());
            int start = call.body.has("start") ? call.body.get("start").getAsInt() : 0;
            int limit = call.body.has("limit") ? call.body.get("limit").getAsInt() : 15;
            JsonArray messages = new JsonArray();
            for (int i = start; i < Math.min(found.size(), start + limit); i++) {
                messages.add(view(s, found.get(i), call.user));
            }
            JsonObject answer = result(1, null);
            answer.add("messages", messages);
            answer.addProperty("has_more", start + limit < found.size());
            return answer;
        });
    }

    /** A conversation (read by opening it), a reply to it, and the neighbour search of the recipient picker. */
    private static void conversation(StandInServer s) {
        s.signedIn("GET", "/api/message/{id}", call -> {
            JsonObject root = conversation(s, call.param("id"));
            if (root == null) return null;
            JsonObject entry = entry(s, root, id(call.user));
            if (entry == null && !forOrganisation(root, call.user)) {
                JsonObject refused = result(0, null);
                refused.addProperty("errorMessage", "This message isn't yours to read.");
                return refused;
            }
            if (entry != null) entry.addProperty("is_read", true);
            JsonObject answer = result(1, null);
            answer.add("message", view(s, root, call.user));
            return answer;
        });
        s.signedIn("POST", "/api/message/reply", call -> {
            JsonObject root = conversation(s, call.bodyString("reply[inReplyToMessageId]"));
            if (root == null) return null;
            if (entry(s, root, id(call.user)) == null) return result(0, "This message isn't yours to reply to.");
            String text = call.bodyString("reply[message]");
            if (text == null || text.trim().isEmpty()) return result(0, "Please write a reply.");
            JsonObject reply = new JsonObject();
            reply.addProperty("id", nextId(s));
            reply.addProperty("user_id", id(call.user));
            reply.addProperty("message", text);
            reply.addProperty("created_at", now());
            root.getAsJsonArray("replies").add(reply);
            delivered(s, root, call.user);
            JsonObject answer = result(1, null);
            answer.add("message", replyView(s, reply, root, call.user));
            return answer;
        });
        s.signedIn("GET", "/api/neighbourhood/user-search/more-info", call -> {
            String query = call.query.getOrDefault("q", "").toLowerCase();
            boolean nearby = !"false".equals(call.query.get("nearby"));
            JsonObject neighbourhood = s.find("neighbourhoods", "id", call.user.get("neighbourhood_id").getAsString());
            JsonArray neighbourhoods = new JsonArray();
            neighbourhoods.add(neighbourhood.get("id"));
            if (nearby) neighbourhoods.addAll(neighbourhood.getAsJsonArray("nearby_ids"));
            JsonArray users = new JsonArray();
            for (JsonElement element : s.list("users")) {
                JsonObject user = element.getAsJsonObject();
                String name = (user.get("first_name").getAsString() + " " + user.get("last_name").getAsString()).toLowerCase();
                if (id(user) != id(call.user) && name.contains(query) && user.get("is_verified").getAsBoolean()
                        && neighbourhoods.contains(user.get("neighbourhood_id"))) {
                    users.add(publicUser(user));
                }
            }
            return users;
        });
    }

    /** A new conversation with one or several neighbours, or with an organisation. */
    private static void send(StandInServer s) {
        s.signedIn("POST", "/api/inbox/{userId}/send-message", call -> {
            JsonArray recipients = new JsonArray();
            recipients.add(Integer.parseInt(call.param("userId")));
            return start(s, call, recipients, null);
        });
        s.signedIn("POST", "/api/inbox/send-message", call -> {
            JsonArray recipients = new JsonArray();
            for (int i = 0; call.body.has("message[recipientUsers][" + i + "]"); i++) {
                recipients.add(Integer.parseInt(call.bodyString("message[recipientUsers][" + i + "]")));
            }
            return start(s, call, recipients, null);
        });
        for (String type : new String[]{"business", "organisation", "publication"}) {
            s.signedIn("POST", "/api/" + type + "/{slug}/contact", call -> {
                JsonObject organisation = s.find("organisations", "slug", call.param("slug"));
                if (organisation == null) return result(0, "This " + type + " can't be found.");
                return start(s, call, new JsonArray(), organisation);
            });
        }
    }

    private static Object start(StandInServer s, StandInServer.Call call, JsonArray recipients, JsonObject organisation) {
        String subject = call.bodyString("message[subject]");
        String text = call.bodyString("message[message]");
        if (subject == null || subject.trim().isEmpty()) return result(0, "Please add a subject.");
        if (text == null || text.trim().isEmpty()) return result(0, "Please write a message.");
        if (organisation == null && recipients.size() == 0) return result(0, "Please choose a neighbour.");
        for (JsonElement recipient : recipients) {
            JsonObject user = s.find("users", "id", recipient.getAsString());
            if (user == null) return result(0, "This neighbour can't be found.");
            if (id(user) == id(call.user)) return result(0, "You can't send a message to yourself.");
        }
        JsonObject root = new JsonObject();
        root.addProperty("id", nextId(s));
        root.addProperty("user_id", id(call.user));
        root.add("recipient_user_ids", recipients);
        if (organisation != null) root.add("recipient_organisation_id", organisation.get("id"));
        root.addProperty("subject", subject);
        root.addProperty("message", text);
        root.addProperty("created_at", now());
        JsonArray related = new JsonArray();
        for (int i = 0; call.body.has("message[relatedMessageIds][" + i + "]"); i++) {
            related.add(Integer.parseInt(call.bodyString("message[relatedMessageIds][" + i + "]")));
        }
        root.add("related_message_ids", related);
        root.add("replies", new JsonArray());
        s.list("private_messages").add(root);
        delivered(s, root, call.user);
        JsonObject answer = result(1, null);
        answer.add("message", view(s, root, call.user));
        return answer;
    }

    /** Star, unstar, archive, unarchive and delete (archived only) the caller's conversations. */
    private static void actions(StandInServer s) {
        String[][] actions = {{"star/add", "is_starred", "true"}, {"star/remove", "is_starred", "false"},
                {"archive", "folder", "archived"}, {"unarchive", "folder", "inbox"}, {"archive/delete", null, null}};
        for (String[] action : actions) {
            s.signedIn("POST", "/api/message/" + action[0], call -> {
                List<JsonObject> entries = new ArrayList<>();
                for (JsonElement id : call.body.has("messages") ? call.body.getAsJsonArray("messages") : new JsonArray()) {
                    JsonObject root = conversation(s, id.getAsString());
                    JsonObject entry = root == null ? null : entry(s, root, id(call.user));
                    if (entry == null) return result(0, "This message can't be found.");
                    if (action[1] == null && !"archived".equals(entry.get("folder").getAsString())) {
                        return result(0, "Only archived messages can be deleted.");
                    }
                    entries.add(entry);
                }
                if (entries.isEmpty()) return result(0, "Please choose a message.");
                for (JsonObject entry : entries) {
                    if (action[1] == null) {
                        s.list("inbox").remove(entry);
                    } else if (action[1].equals("is_starred")) {
                        entry.addProperty("is_starred", Boolean.parseBoolean(action[2]));
                    } else {
                        entry.addProperty("folder", action[2]);
                    }
                }
                return result(1, null);
            });
        }
    }

    /** After a new message: the writer's entry is read, every other participant's is unread and back in the inbox. */
    private static void delivered(StandInServer s, JsonObject root, JsonObject writer) {
        for (JsonElement participant : participants(root)) {
            JsonObject entry = entry(s, root, participant.getAsInt());
            if (entry == null) {
                entry = new JsonObject();
                entry.add("id", root.get("id"));
                entry.add("user_id", participant);
                entry.addProperty("is_starred", false);
                s.list("inbox").add(entry);
            }
            boolean own = participant.getAsInt() == id(writer);
            entry.addProperty("is_read", own);
            entry.addProperty("subject", root.get("subject").getAsString());
            if (!own) entry.addProperty("folder", "inbox");
            else if (!entry.has("folder")) entry.addProperty("folder", "inbox");
        }
    }

    private static boolean inFolder(JsonObject root, JsonObject entry, int userId, String folder) {
        boolean archived = "archived".equals(entry.get("folder").getAsString());
        boolean received = false;
        boolean sent = false;
        for (JsonObject message : messages(root)) {
            if (message.get("user_id").getAsInt() == userId) sent = true;
            else received = true;
        }
        switch (String.valueOf(folder)) {
            case "sent": return sent && !archived;
            case "starred": return entry.get("is_starred").getAsBoolean();
            case "archived": return archived;
            default: return received && !archived;
        }
    }

    /** The conversation as the app reads it, with the viewer's flags. */
    private static JsonObject view(StandInServer s, JsonObject root, JsonObject viewer) {
        JsonObject entry = entry(s, root, id(viewer));
        JsonObject post = new JsonObject();
        post.add("id", root.get("id"));
        post.add("subject", root.get("subject"));
        post.add("message", root.get("message"));
        post.add("created_at", root.get("created_at"));
        post.add("user", publicUser(s.find("users", "id", root.get("user_id").getAsString())));
        post.add("recipient_users", users(s, root.getAsJsonArray("recipient_user_ids")));
        JsonArray organisations = new JsonArray();
        if (root.has("recipient_organisation_id")) {
            JsonObject stored = s.find("organisations", "id", root.get("recipient_organisation_id").getAsString());
            JsonObject organisation = new JsonObject();
            for (String key : new String[]{"id", "name", "slug"}) organisation.add(key, stored.get(key));
            organisation.addProperty("type", stored.get("type").getAsString().toLowerCase(Locale.ROOT));
            organisations.add(organisation);
        }
        post.add("recipient_organisations", organisations);
        post.add("related_message_ids", root.get("related_message_ids"));
        post.addProperty("is_starred", entry != null && entry.get("is_starred").getAsBoolean());
        post.addProperty("is_seen", entry == null || entry.get("is_read").getAsBoolean());
        post.addProperty("inboxType", entry != null ? entry.get("folder").getAsString() : "inbox");
        JsonArray replies = new JsonArray();
        for (JsonElement reply : root.getAsJsonArray("replies")) {
            replies.add(replyView(s, reply.getAsJsonObject(), root, viewer));
        }
        post.add("replies", replies);
        post.addProperty("reply_count", replies.size());
        return post;
    }

    private static JsonObject replyView(StandInServer s, JsonObject reply, JsonObject root, JsonObject viewer) {
        JsonObject post = new JsonObject();
        post.add("id", reply.get("id"));
        post.add("root_id", root.get("id"));
        post.add("root_subject", root.get("subject"));
        post.add("message", reply.get("message"));
        post.add("created_at", reply.get("created_at"));
        post.addProperty("is_reply", true);
        post.addProperty("is_seen", true);
        int author = reply.get("user_id").getAsInt();
        post.add("user", publicUser(s.find("users", "id", String.valueOf(author))));
        JsonArray others = new JsonArray();
        for (JsonElement participant : participants(root)) {
            if (participant.getAsInt() != author) others.add(participant);
        }
        post.add("recipient_users", users(s, others));
        return post;
    }

    private static JsonArray users(StandInServer s, JsonArray ids) {
        JsonArray users = new JsonArray();
        for (JsonElement id : ids) {
            users.add(publicUser(s.find("users", "id", id.getAsString())));
        }
        return users;
    }

    /** Whether the user has an account of the organisation that this conversation was sent to. */
    private static boolean forOrganisation(JsonObject root, JsonObject user) {
        for (JsonElement organisation : user.has("organisations") ? user.getAsJsonArray("organisations") : new JsonArray()) {
            if (organisation.getAsJsonObject().get("id").equals(root.get("recipient_organisation_id"))) return true;
        }
        return false;
    }

    /** The author and the user recipients. */
    private static JsonArray participants(JsonObject root) {
        JsonArray participants = new JsonArray();
        participants.add(root.get("user_id"));
        participants.addAll(root.getAsJsonArray("recipient_user_ids"));
        return participants;
    }

    private static List<JsonObject> messages(JsonObject root) {
        List<JsonObject> messages = new ArrayList<>();
        messages.add(root);
        for (JsonElement reply : root.getAsJsonArray("replies")) messages.add(reply.getAsJsonObject());
        return messages;
    }

    private static OffsetDateTime latest(JsonObject root) {
        OffsetDateTime latest = null;
        for (JsonObject message : messages(root)) {
            OffsetDateTime at = OffsetDateTime.parse(message.get("created_at").getAsString());
            if (latest == null || at.isAfter(latest)) latest = at;
        }
        return latest;
    }

    static JsonObject conversation(StandInServer s, String id) {
        return id == null ? null : s.find("private_messages", "id", id);
    }

    static JsonObject entry(StandInServer s, JsonObject root, int userId) {
        for (JsonElement element : s.list("inbox")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("id").equals(root.get("id")) && entry.get("user_id").getAsInt() == userId) return entry;
        }
        return null;
    }

    private static int nextId(StandInServer s) {
        int max = 5000;
        for (JsonElement element : s.list("private_messages")) {
            for (JsonObject message : messages(element.getAsJsonObject())) max = Math.max(max, message.get("id").getAsInt());
        }
        return max + 1;
    }

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    static String now() {
        return OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
}
