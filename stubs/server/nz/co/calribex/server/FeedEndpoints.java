// The post lists of the stand-in server (see StandInServer): the home, category and market feeds
// and the public feed of unverified users.
package nz.co.calribex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class FeedEndpoints {
    private FeedEndpoints() {
    }

    static void register(StandInServer s) {
        s.signedIn("POST", "/api/message/list", call -> list(s, call, false));
        s.open("POST", "/api/public/message/list", call -> list(s, call, true));
    }

    /**
     * One page of the posts of the asked neighbourhoods (the user's own, plus its nearby ones when
     * include_nearby is set), narrowed by categories (a parent takes in its sub-categories), flag,
     * filters, author, keyword and images, newest first by the asked sort.
     */
    private static JsonObject list(StandInServer s, StandInServer.Call call, boolean publicOnly) {
        JsonObject body = call.body;
        // An event's updates and a group's posts are listed by their own routes.
        if (body.has("event") || body.has("groups")) return null;
        Set<Integer> neighbourhoods = ids(body.getAsJsonArray("neighbourhoods"));
        if (neighbourhoods.isEmpty()) {
            if (call.user == null) throw new StandInServer.Failure(401, "Please sign in");
            neighbourhoods.add(call.user.get("neighbourhood_id").getAsInt());
        }
        if (flag(body, "include_nearby")) {
            for (int id : new ArrayList<>(neighbourhoods)) {
                JsonObject neighbourhood = s.find("neighbourhoods", "id", String.valueOf(id));
                if (neighbourhood != null) neighbourhoods.addAll(ids(neighbourhood.getAsJsonArray("nearby_ids")));
            }
        }
        Map<Integer, Integer> parents = new HashMap<>();
        Map<Integer, JsonObject> categories = new HashMap<>();
        index(s.list("categories"), null, parents, categories);
        Set<Integer> askedCategories = ids(body.getAsJsonArray("categories"));
        Set<String> filters = body.has("filter") ? strings(body.getAsJsonArray("filter")) : null;
        String flag = call.bodyString("message_category_flag");
        String keyword = call.bodyString("keyword");
        String user = call.bodyString("user");
        String activity = call.bodyString("my_activity_filter");

        List<JsonObject> found = new ArrayList<>();
        // Private messages (an inbox folder) are not posts of the neighbourhood feeds.
        JsonArray posts = body.has("inbox_type") ? new JsonArray() : s.list("posts");
        for (JsonElement element : posts) {
            JsonObject post = element.getAsJsonObject();
            // Posts to a group or an event belong to no neighbourhood.
            if (!post.has("neighbourhood_id")) continue;
            int category = post.get("category_id").getAsInt();
            if (activity != null && !activity(post, activity, call.user)) continue;
            if (activity == null && !neighbourhoods.contains(post.get("neighbourhood_id").getAsInt())) continue;
            if ((publicOnly || flag(body, "public_posts_only")) && !flag(post, "is_public")) continue;
            if (user != null && !user.equals(post.get("user_id").getAsString())) continue;
            if (!askedCategories.isEmpty() && !within(category, askedCategories, parents)) continue;
            if (flag != null && !flag.equals(string(post, "category_flag"))) continue;
            String kind = kind(post, parents);
            if (filters != null && !kind.isEmpty() && !filters.contains(kind)) continue;
            if (post.has("organisation_id") && body.has("filter") && !flag(body, "include_business_messages")) continue;
            if (flag(body, "has_image_attachment_only") && (!post.has("images") || post.getAsJsonArray("images").size() == 0)) continue;
            if (keyword != null && !keyword.isEmpty() && !(string(post, "subject") + " " + string(post, "message"))
                    .toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) continue;
            found.add(post);
        }
        String sort = "created_at".equals(call.bodyString("sort")) ? "created_at" : "replied_at";
        found.sort(Comparator.comparing((JsonObject p) -> time(p, p.has(sort) ? sort : "created_at")).reversed());

        int start = Integer.parseInt(body.has("start") ? body.get("start").getAsString() : "0");
        int limit = Integer.parseInt(body.has("limit") ? body.get("limit").getAsString() : "15");
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + limit); i++) {
            page.add(post(s, found.get(i), call.user));
        }
        JsonObject answer = Endpoints.result(1, null);
        answer.addProperty("has_more", start + limit < found.size());
        answer.add("messages", page);
        return answer;
    }

    /** A stored post as the thread answer gives it to the viewer, with its business and neighbourhood filled in. */
    static JsonObject post(StandInServer s, JsonObject stored, JsonObject viewer) {
        JsonObject post = MessageEndpoints.view(s, stored, stored, viewer);
        post.remove("neighbourhood_id");
        post.remove("organisation_id");
        post.remove("replied_at");
        if (stored.has("organisation_id")) {
            post.add("organisation", s.find("organisations", "id", stored.get("organisation_id").getAsString()));
        }
        JsonObject neighbourhood = s.find("neighbourhoods", "id", stored.get("neighbourhood_id").getAsString());
        if (!post.has("recipient_neighbourhood_ids")) {
            JsonArray recipients = new JsonArray();
            recipients.add(neighbourhood.get("id"));
            post.add("recipient_neighbourhood_ids", recipients);
        }
        post.addProperty("origin_neighbourhood_name", neighbourhood.get("name").getAsString());
        post.addProperty("is_market_listing", !string(stored, "category_flag").isEmpty());
        return post;
    }

    /** The signed-in user's activity: posts written, replied to or saved by them, wherever they went. */
    private static boolean activity(JsonObject post, String filter, JsonObject user) {
        JsonElement id = user.get("id");
        switch (filter) {
            case "my-posts":
                return post.get("user_id").equals(id);
            case "my-replies":
                for (JsonElement reply : post.has("replies") ? post.getAsJsonArray("replies") : new JsonArray()) {
                    if (reply.getAsJsonObject().get("user_id").equals(id)) return true;
                }
                return false;
            case "my-favourites":
                return post.has("saved_by") && post.getAsJsonArray("saved_by").contains(id);
            default:
                return true;
        }
    }

    /** The filter a post falls under: classifieds, recommendations, events or none. */
    private static String kind(JsonObject post, Map<Integer, Integer> parents) {
        if ("event".equals(string(post, "message_type"))) return "events";
        int category = post.get("category_id").getAsInt();
        if (within(category, Set.of(1, 2, 4), parents)) return "classifieds";
        if (within(category, Set.of(7), parents)) return "recommendations";
        return "";
    }

    private static OffsetDateTime time(JsonObject post, String name) {
        return OffsetDateTime.parse(post.get(name).getAsString());
    }

    private static boolean within(int category, Set<Integer> asked, Map<Integer, Integer> parents) {
        for (Integer c = category; c != null; c = parents.get(c)) {
            if (asked.contains(c)) return true;
        }
        return false;
    }

    private static void index(JsonArray tree, Integer parent, Map<Integer, Integer> parents, Map<Integer, JsonObject> all) {
        for (JsonElement element : tree) {
            JsonObject category = element.getAsJsonObject();
            int id = category.get("id").getAsInt();
            // Of two entries with one id, the first (in the tree the app reads) counts.
            if (all.containsKey(id)) continue;
            if (parent != null) parents.put(id, parent);
            all.put(id, category);
            if (category.has("categories")) index(category.getAsJsonArray("categories"), id, parents, all);
        }
    }

    private static Set<Integer> ids(JsonArray array) {
        Set<Integer> ids = new HashSet<>();
        if (array != null) array.forEach(e -> ids.add(e.getAsInt()));
        return ids;
    }

    private static Set<String> strings(JsonArray array) {
        Set<String> strings = new HashSet<>();
        array.forEach(e -> strings.add(e.getAsString()));
        return strings;
    }

    private static boolean flag(JsonObject o, String name) {
        JsonElement value = o.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static String string(JsonObject o, String name) {
        JsonElement value = o.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
