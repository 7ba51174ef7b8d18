// The search of the stand-in server (see StandInServer): one query over the neighbours, posts,
// replies, groups, businesses, organisations and publications a user can see.
package nz.co.calribex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class SearchEndpoints {
    private SearchEndpoints() {
    }

    static void register(StandInServer s) {
        s.signedIn("GET", "/api/search/all", call -> {
            String query = call.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            if (query.isEmpty()) return Endpoints.result(0, "Please enter something to search for.");
            LocalDate min = date(call.query.get("minMessageDate"));
            LocalDate max = date(call.query.get("maxMessageDate"));
            int page = Math.max(1, call.queryInt("page", 1));
            int limit = Math.max(1, call.queryInt("limit", 100));
            Set<Integer> near = nearby(s, call.user);

            List<JsonObject[]> posts = new ArrayList<>();
            List<JsonObject[]> replies = new ArrayList<>();
            for (JsonElement element : s.list("posts")) {
                JsonObject root = element.getAsJsonObject();
                if (!canSee(s, root, call.user, near)) continue;
                if (within(root, min, max) && matches(query, root, "subject", "message")) posts.add(new JsonObject[]{root, root});
                for (JsonElement reply : root.has("replies") ? root.getAsJsonArray("replies") : new JsonArray()) {
                    JsonObject r = reply.getAsJsonObject();
                    if (within(r, min, max) && matches(query, r, "message")) replies.add(new JsonObject[]{r, root});
                }
            }
            Comparator<JsonObject[]> newest = Comparator.comparing((JsonObject[] p) -> p[0].get("created_at").getAsString()).reversed();
            posts.sort(newest);
            replies.sort(newest);
            int from = (page - 1) * limit, to = page * limit;

            JsonObject answer = Endpoints.result(1, null);
            answer.add("messages", views(s, posts, from, to, call.user));
            answer.add("replies", views(s, replies, from, to, call.user));
            JsonArray users = new JsonArray();
            for (JsonElement element : s.list("users")) {
                JsonObject user = element.getAsJsonObject();
                if (bool(user, "is_verified") && near.contains(user.get("neighbourhood_id").getAsInt())
                        && (user.get("first_name").getAsString() + " " + user.get("last_name").getAsString()).toLowerCase(Locale.ROOT).contains(query)) {
                    users.add(person(user));
                }
            }
            answer.add("users", users);
            JsonArray groups = new JsonArray();
            for (JsonElement element : s.list("groups")) {
                JsonObject group = element.getAsJsonObject();
                if (servesAny(group, near) && matches(query, group, "name", "description")) {
                    groups.add(GroupEndpoints.group(s, group, call.user));
                }
            }
            answer.add("groups", groups);
            JsonArray organisations = new JsonArray();
            for (JsonElement element : s.list("organisations")) {
                JsonObject org = element.getAsJsonObject();
                // One entry a slug: the one its page shows.
                if (s.find("organisations", "slug", org.get("slug").getAsString()) == org && servesAny(org, near) && matches(query, org, "name", "description")) {
                    organisations.add(OrganisationEndpoints.view(s, org, call.user));
                }
            }
            answer.add("organisations", organisations);
            JsonObject meta = new JsonObject();
            meta.addProperty("has_next", String.valueOf(to < Math.max(posts.size(), replies.size())));
            answer.add("meta", meta);
            return answer;
        });
    }

    private static JsonArray views(StandInServer s, List<JsonObject[]> found, int from, int to, JsonObject viewer) {
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(to, found.size()); i++) {
            JsonObject view = MessageEndpoints.view(s, found.get(i)[0], found.get(i)[1], viewer);
            JsonObject root = found.get(i)[1];
            if (root.has("event_id")) {
                JsonObject event = s.find("events", "id", root.get("event_id").getAsString());
                JsonObject summary = new JsonObject();
                for (String key : new String[] {"id", "slug", "name"}) summary.add(key, event.get(key));
                view.add("event", summary);
            }
            page.add(view);
        }
        return page;
    }

    /** A root post the user may read: of a group they belong to, or of their neighbourhoods (posts without one are of all). */
    private static boolean canSee(StandInServer s, JsonObject post, JsonObject user, Set<Integer> near) {
        if (post.has("recipient_group_ids")) {
            for (JsonElement id : post.getAsJsonArray("recipient_group_ids")) {
                JsonObject group = s.find("groups", "id", id.getAsString());
                if (group != null && group.getAsJsonArray("member_ids").contains(user.get("id"))) return true;
            }
            return false;
        }
        return !post.has("neighbourhood_id") || near.contains(post.get("neighbourhood_id").getAsInt());
    }

    private static Set<Integer> nearby(StandInServer s, JsonObject user) {
        Set<Integer> ids = new HashSet<>();
        JsonObject home = s.find("neighbourhoods", "id", user.get("neighbourhood_id").getAsString());
        ids.add(home.get("id").getAsInt());
        for (JsonElement id : home.getAsJsonArray("nearby_ids")) ids.add(id.getAsInt());
        return ids;
    }

    private static boolean servesAny(JsonObject o, Set<Integer> near) {
        if (!o.has("neighbourhood_ids")) return false;
        for (JsonElement id : o.getAsJsonArray("neighbourhood_ids")) {
            if (near.contains(id.getAsInt())) return true;
        }
        return false;
    }

    private static boolean within(JsonObject post, LocalDate min, LocalDate max) {
        if (!post.has("created_at")) return false;
        LocalDate date = LocalDate.parse(post.get("created_at").getAsString().substring(0, 10));
        return (min == null || !date.isBefore(min)) && (max == null || !date.isAfter(max));
    }

    private static boolean matches(String query, JsonObject o, String... fields) {
        for (String field : fields) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().toLowerCase(Locale.ROOT).contains(query)) return true;
        }
        return false;
    }

    private static JsonObject person(JsonObject user) {
        JsonObject person = new JsonObject();
        for (String key : new String[] {"id", "first_name", "last_name", "neighbourhood", "is_verified"}) {
            if (user.has(key)) person.add(key, user.get(key));
        }
        return person;
    }

    private static LocalDate date(String value) {
        return value == null || value.isEmpty() ? null : LocalDate.parse(value);
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }
}
