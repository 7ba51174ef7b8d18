// Events on the stand-in server: upcoming and past lists, one event, RSVPs and attendees,
// add, edit and delete, and the updates posted to an event.
package nz.co.calribex.server;

import static nz.co.calribex.server.Endpoints.publicUser;
import static nz.co.calribex.server.Endpoints.result;
import static nz.co.calribex.server.GroupEndpoints.ZONE;
import static nz.co.calribex.server.GroupEndpoints.array;
import static nz.co.calribex.server.GroupEndpoints.has;
import static nz.co.calribex.server.GroupEndpoints.id;
import static nz.co.calribex.server.GroupEndpoints.nextId;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class EventEndpoints {
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<String> ATTENDING = Set.of("yes", "going");
    private static final Set<String> ANSWERS = Set.of("yes", "going", "maybe", "no", "not going");

    private EventEndpoints() {
    }

    static void register(StandInServer s) {
        s.signedIn("GET", "/api/event/list", call -> list(s, call.user, true));
        s.signedIn("GET", "/api/event/list/past", call -> list(s, call.user, false));
        s.signedIn("GET", "/api/event/delete/{slug}", call -> {
            JsonObject event = own(s, call);
            s.list("events").remove(event);
            s.list("rsvps").asList().removeIf(r -> r.getAsJsonObject().get("event_id").getAsInt() == id(event));
            return result(1, null);
        });
        s.signedIn("POST", "/api/event/add", call -> {
            JsonObject event = new JsonObject();
            int id = nextId(s.list("events"), 4000);
            event.addProperty("id", id);
            event.add("created_by", call.user.get("id"));
            String problem = edit(event, call);
            if (problem != null) return result(0, problem);
            event.addProperty("slug", GroupEndpoints.slug(event.get("name").getAsString()) + "-" + id);
            s.list("events").add(event);
            JsonObject answer = result(1, null);
            answer.add("event", event(s, event, call.user));
            return answer;
        });
        s.signedIn("POST", "/api/event/edit/{slug}", call -> {
            JsonObject event = own(s, call);
            JsonObject edited = event.deepCopy();
            String problem = edit(edited, call);
            if (problem != null) return result(0, problem);
            edited.entrySet().forEach(e -> event.add(e.getKey(), e.getValue()));
            JsonObject answer = result(1, null);
            answer.add("event", event(s, event, call.user));
            return answer;
        });
        s.signedIn("POST", "/api/event/send-message/{slug}", call -> {
            JsonObject event = visible(s, call);
            JsonObject post = GroupEndpoints.newPost(s, call);
            post.add("event_id", event.get("id"));
            s.list("posts").add(post);
            JsonObject answer = GroupEndpoints.page(s, call, updates(s, event));
            answer.add("message", GroupEndpoints.post(s, post, call.user));
            return answer;
        });
        s.signedIn("GET", "/api/event/{slug}/rsvp", call -> {
            JsonObject event = visible(s, call);
            JsonObject answer = result(1, null);
            answer.add("event", event(s, event, call.user));
            JsonObject rsvp = rsvp(s, event, id(call.user));
            answer.add("rsvp", rsvp == null ? null : rsvp(s, rsvp));
            return answer;
        });
        s.signedIn("POST", "/api/event/{slug}/rsvp", call -> {
            JsonObject event = visible(s, call);
            if (!event.get("is_rsvp_enabled").getAsBoolean() || !upcoming(event)) {
                throw new StandInServer.Failure(400, "This event takes no RSVPs.");
            }
            JsonObject form = call.body.getAsJsonObject("rsvp");
            String status = form == null || !form.has("status") ? "" : form.get("status").getAsString().toLowerCase();
            if (!ANSWERS.contains(status)) throw new StandInServer.Failure(400, "Please say whether you are going.");
            int adults = form.get("adult_attendee_count").getAsInt(), children = form.get("child_attendee_count").getAsInt();
            if (adults < 0 || children < 0) throw new StandInServer.Failure(400, "The number of people can't be negative.");
            JsonObject rsvp = rsvp(s, event, id(call.user));
            if (rsvp == null) {
                rsvp = new JsonObject();
                rsvp.addProperty("id", nextId(s.list("rsvps"), 4100));
                rsvp.add("event_id", event.get("id"));
                rsvp.add("user_id", call.user.get("id"));
                s.list("rsvps").add(rsvp);
            }
            rsvp.addProperty("status", status);
            rsvp.addProperty("adult_attendee_count", adults);
            rsvp.addProperty("child_attendee_count", children);
            rsvp.add("comment", form.has("comment") ? form.get("comment") : null);
            JsonObject answer = result(1, null);
            answer.add("event", event(s, event, call.user));
            answer.add("rsvp", rsvp(s, rsvp));
            return answer;
        });
        s.signedIn("GET", "/api/event/{slug}/attendees", call -> {
            JsonObject event = visible(s, call);
            JsonArray rsvps = new JsonArray();
            for (JsonElement r : s.list("rsvps")) {
                JsonObject rsvp = r.getAsJsonObject();
                if (rsvp.get("event_id").getAsInt() == id(event) && ATTENDING.contains(rsvp.get("status").getAsString())) {
                    rsvps.add(rsvp(s, rsvp));
                }
            }
            JsonObject answer = result(1, null);
            answer.add("rsvps", rsvps);
            return answer;
        });
        s.signedIn("GET", "/api/event/{slug}", call -> {
            JsonObject event = visible(s, call);
            JsonObject answer = result(1, null);
            answer.add("event", event(s, event, call.user));
            JsonArray messages = new JsonArray();
            for (JsonObject post : updates(s, event)) messages.add(GroupEndpoints.post(s, post, call.user));
            answer.add("messages", messages);
            return answer;
        });
        s.signedIn("POST", "/api/message/list", call -> {
            if (!call.body.has("event")) return null;
            JsonObject event = s.find("events", "id", call.body.get("event").getAsString());
            if (event == null || !canSee(s, event, call.user)) throw new StandInServer.Failure(404, "There is no such event.");
            return GroupEndpoints.page(s, call, updates(s, event));
        });
    }

    private static JsonObject list(StandInServer s, JsonObject user, boolean upcoming) {
        JsonArray events = new JsonArray();
        for (JsonElement e : s.list("events")) {
            JsonObject event = e.getAsJsonObject();
            if (canSee(s, event, user) && upcoming(event) == upcoming) events.add(event(s, event, user));
        }
        JsonObject answer = result(1, null);
        answer.add("events", events);
        return answer;
    }

    /** An event as the app reads it, with the caller's own RSVP flag. */
    private static JsonObject event(StandInServer s, JsonObject stored, JsonObject user) {
        JsonObject event = new JsonObject();
        for (String key : new String[] {"id", "slug", "name", "description", "location", "address", "phone_number", "is_rsvp_enabled"}) {
            event.add(key, stored.get(key));
        }
        event.add("starts_at", date(stored.get("starts_at")));
        if (stored.has("ends_at") && !stored.get("ends_at").isJsonNull()) event.add("ends_at", date(stored.get("ends_at")));
        event.add("created_by", publicUser(s.find("users", "id", stored.get("created_by").getAsString())));
        event.add("hosting_users", users(s, stored.getAsJsonArray("hosting_user_ids")));
        event.add("invited_users", users(s, stored.getAsJsonArray("invited_user_ids")));
        JsonArray groups = new JsonArray();
        for (JsonElement g : stored.getAsJsonArray("invited_group_ids")) {
            JsonObject group = s.find("groups", "id", g.getAsString());
            if (group != null) groups.add(GroupEndpoints.group(s, group, user));
        }
        event.add("invited_groups", groups);
        JsonArray neighbourhoods = new JsonArray();
        for (JsonElement n : stored.getAsJsonArray("neighbourhood_ids")) {
            neighbourhoods.add(s.find("neighbourhoods", "id", n.getAsString()));
        }
        event.add("neighbourhoods", neighbourhoods);
        int attending = 0;
        for (JsonElement r : s.list("rsvps")) {
            JsonObject rsvp = r.getAsJsonObject();
            if (rsvp.get("event_id").getAsInt() == id(stored) && ATTENDING.contains(rsvp.get("status").getAsString())) attending++;
        }
        event.addProperty("attending_count", attending);
        event.addProperty("has_rsvp", rsvp(s, stored, id(user)) != null);
        event.add("images", new JsonArray());
        event.add("cover_images", new JsonArray());
        return event;
    }

    private static JsonArray users(StandInServer s, JsonArray ids) {
        JsonArray users = new JsonArray();
        for (JsonElement id : ids) users.add(publicUser(s.find("users", "id", id.getAsString())));
        return users;
    }

    private static JsonObject rsvp(StandInServer s, JsonObject stored) {
        JsonObject rsvp = new JsonObject();
        for (String key : new String[] {"id", "status", "adult_attendee_count", "child_attendee_count", "comment"}) {
            rsvp.add(key, stored.get(key));
        }
        rsvp.add("user", publicUser(s.find("users", "id", stored.get("user_id").getAsString())));
        int adults = stored.get("adult_attendee_count").getAsInt(), children = stored.get("child_attendee_count").getAsInt();
        String text = adults + (adults == 1 ? " adult" : " adults");
        if (children > 0) text += ", " + children + (children == 1 ? " child" : " children");
        rsvp.addProperty("attending_text", text);
        return rsvp;
    }

    private static JsonObject rsvp(StandInServer s, JsonObject event, int userId) {
        for (JsonElement r : s.list("rsvps")) {
            JsonObject rsvp = r.getAsJsonObject();
            if (rsvp.get("event_id").getAsInt() == id(event) && rsvp.get("user_id").getAsInt() == userId) return rsvp;
        }
        return null;
    }

    private static List<JsonObject> updates(StandInServer s, JsonObject event) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement p : s.list("posts")) {
            JsonObject post = p.getAsJsonObject();
            if (post.has("event_id") && post.get("event_id").getAsInt() == id(event)) posts.add(post);
        }
        return posts;
    }

    /**
     * Reads the event's multipart form into the stored event; answers what is missing, or null.
     * Dates come as day/month/year with a 0-23 hour, in the device's zone.
     */
    private static String edit(JsonObject event, StandInServer.Call call) {
        for (String field : new String[] {"name", "description", "location"}) {
            String value = call.bodyString("event[" + field + "]");
            if (value == null || value.trim().isEmpty()) return "Please give the event a " + field + ".";
            event.addProperty(field, value.trim());
        }
        LocalDateTime startsAt = dateTime(call, "startsAt");
        if (startsAt == null) return "Please give the event a start time.";
        LocalDateTime endsAt = dateTime(call, "endsAt");
        if (endsAt != null && endsAt.isBefore(startsAt)) return "The event can't end before it starts.";
        event.addProperty("starts_at", startsAt.format(STORED));
        event.addProperty("ends_at", endsAt == null ? null : endsAt.format(STORED));
        event.addProperty("address", call.bodyString("event[address]"));
        event.addProperty("phone_number", call.bodyString("event[phoneNumber]"));
        event.addProperty("is_rsvp_enabled", "1".equals(call.bodyString("event[isRsvpEnabled]")));
        event.add("hosting_user_ids", ids(call.bodyString("event[hostingUsers]")));
        if (event.getAsJsonArray("hosting_user_ids").isEmpty()) event.add("hosting_user_ids", array(call.user.get("id").getAsInt()));
        event.add("invited_user_ids", ids(call.bodyString("event[invitedUsers]")));
        event.add("invited_group_ids", indexed(call, "event[invitedGroups]"));
        event.add("neighbourhood_ids", indexed(call, "event[neighbourhoods]"));
        if (event.getAsJsonArray("neighbourhood_ids").isEmpty() && event.getAsJsonArray("invited_group_ids").isEmpty()
                && event.getAsJsonArray("invited_user_ids").isEmpty()) {
            return "Please choose who to share the event with.";
        }
        return null;
    }

    private static LocalDateTime dateTime(StandInServer.Call call, String field) {
        String date = call.bodyString("event[" + field + "][date]");
        if (date == null) return null;
        int hour = Integer.parseInt(call.bodyString("event[" + field + "][time][hour]"));
        int minute = Integer.parseInt(call.bodyString("event[" + field + "][time][minute]"));
        return LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy")).atTime(hour, minute);
    }

    private static JsonArray ids(String commaSeparated) {
        JsonArray ids = new JsonArray();
        if (commaSeparated == null) return ids;
        for (String id : commaSeparated.split(",")) {
            if (!id.isBlank()) ids.add(Integer.parseInt(id.trim()));
        }
        return ids;
    }

    private static JsonArray indexed(StandInServer.Call call, String key) {
        JsonArray ids = new JsonArray();
        for (int i = 0; call.bodyString(key + "[" + i + "]") != null; i++) {
            ids.add(Integer.parseInt(call.bodyString(key + "[" + i + "]")));
        }
        return ids;
    }

    /** The server's date form: {"date": "2035-02-14 17:00:00.000000", "timezone_type": 3, "timezone": the zone}. */
    private static JsonObject date(JsonElement stored) {
        JsonObject date = new JsonObject();
        date.addProperty("date", stored.getAsString() + ".000000");
        date.addProperty("timezone_type", 3);
        date.addProperty("timezone", ZONE.getId());
        return date;
    }

    private static boolean upcoming(JsonObject event) {
        JsonElement end = event.has("ends_at") && !event.get("ends_at").isJsonNull() ? event.get("ends_at") : event.get("starts_at");
        return LocalDateTime.parse(end.getAsString(), STORED).isAfter(LocalDateTime.now(ZONE));
    }

    private static boolean canSee(StandInServer s, JsonObject event, JsonObject user) {
        int userId = id(user);
        if (event.get("created_by").getAsInt() == userId || has(event, "hosting_user_ids", userId)
                || has(event, "invited_user_ids", userId) || has(event, "neighbourhood_ids", user.get("neighbourhood_id").getAsInt())) {
            return true;
        }
        for (JsonElement g : event.getAsJsonArray("invited_group_ids")) {
            JsonObject group = s.find("groups", "id", g.getAsString());
            if (group != null && has(group, "member_ids", userId)) return true;
        }
        return false;
    }

    private static JsonObject visible(StandInServer s, StandInServer.Call call) {
        JsonObject event = s.find("events", "slug", call.param("slug"));
        if (event == null || !canSee(s, event, call.user)) throw new StandInServer.Failure(404, "There is no such event.");
        return event;
    }

    private static JsonObject own(StandInServer s, StandInServer.Call call) {
        JsonObject event = visible(s, call);
        if (event.get("created_by").getAsInt() != id(call.user)) {
            throw new StandInServer.Failure(403, "Only the neighbour who made this event can change it.");
        }
        return event;
    }
}
