// The national leads forum of the stand-in server (see StandInServer): its categories, its posts
// list, a new post and reading one post, for neighbourhood leads and admins only. Its
// posts are kept apart from the neighbourhood posts, under "lead_posts".
package nz.co.calribex.server;

import static nz.co.calribex.server.Endpoints.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every route requires a lead or admin, but in two ways: leadOnly throws a 403 Failure, while the
 * list route answers with a refusal and an empty messages array. The list route returns null
 * unless forum is "lead", and the read route returns null for an id that is not in "lead_posts".
 * The list keeps posts in any requested categories, sorts them newest first by replied_at, or by
 * created_at on request or when a post lacks replied_at, and pages them with start and limit (15
 * by default). Posts are shaped by MessageEndpoints.view and then given their category, their
 * forum and the name of their neighbourhood. New ids never go below 9000.
 */
final class LeadsEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    private LeadsEndpoints() {
    }

    static void register(StandInServer s) {
        s.signedIn("GET", "/api/category/leads/children", call -> {
            leadOnly(call.user);
            JsonObject answer = new JsonObject();
            answer.add("categories", s.list("lead_categories"));
            return answer;
        });
        s.signedIn("POST", "/api/message/list", call -> {
            if (!"lead".equals(call.bodyString("forum"))) return null;
            if (!isLead(call.user)) {
                JsonObject refused = result(0, null);
                refused.addProperty("errorMessage", "The leads forum is for neighbourhood leads only.");
                refused.add("messages", new JsonArray());
                return refused;
            }
            Set<Integer> categories = new HashSet<>();
            if (call.body.has("categories")) {
                for (JsonElement id : call.body.getAsJsonArray("categories")) categories.add(id.getAsInt());
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : s.list("lead_posts")) {
                JsonObject post = element.getAsJsonObject();
                if (categories.isEmpty() || categories.contains(post.get("category_id").getAsInt())) found.add(post);
            }
            String sort = "created_at".equals(call.bodyString("sort")) ? "created_at" : "replied_at";
            found.sort(Comparator.comparing((JsonObject p) -> OffsetDateTime.parse(p.get(p.has(sort) ? sort : "created_at").getAsString(), TIME)).reversed());
            int start = call.body.has("start") ? call.body.get("start").getAsInt() : 0;
            int limit = call.body.has("limit") ? call.body.get("limit").getAsInt() : 15;
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(found.size(), start + limit); i++) page.add(view(s, found.get(i), call.user));
            JsonObject answer = result(1, null);
            answer.addProperty("has_more", start + limit < found.size());
            answer.add("messages", page);
            return answer;
        });
        s.signedIn("POST", "/api/lead/message", call -> {
            leadOnly(call.user);
            String subject = call.bodyString("message[subject]");
            String text = call.bodyString("message[message]");
            if (subject == null || subject.trim().isEmpty()) return result(0, "Please add a subject.");
            if (text == null || text.trim().isEmpty()) return result(0, "Please write a message.");
            String category = call.bodyString("message[category]");
            if (category == null || s.find("lead_categories", "id", category) == null) return result(0, "Please choose a category.");
            JsonObject post = new JsonObject();
            int id = 9000;
            for (JsonElement element : s.list("lead_posts")) id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
            post.addProperty("id", id);
            post.add("user_id", call.user.get("id"));
            post.add("neighbourhood_id", call.user.get("neighbourhood_id"));
            post.addProperty("category_id", Integer.parseInt(category));
            post.addProperty("subject", subject);
            post.addProperty("message", text);
            String now = OffsetDateTime.now().format(TIME);
            post.addProperty("created_at", now);
            post.addProperty("replied_at", now);
            post.add("replies", new JsonArray());
            s.list("lead_posts").add(post);
            JsonObject answer = result(1, null);
            answer.add("message", view(s, post, call.user));
            return answer;
        });
        s.signedIn("GET", "/api/message/{id}", call -> {
            JsonObject post = s.find("lead_posts", "id", call.param("id"));
            if (post == null) return null;
            leadOnly(call.user);
            JsonObject answer = result(1, null);
            answer.add("message", view(s, post, call.user));
            return answer;
        });
    }

    /** The forum is for neighbourhood leads and admins. */
    private static void leadOnly(JsonObject user) {
        if (!isLead(user)) {
            throw new StandInServer.Failure(403, "The leads forum is for neighbourhood leads only.");
        }
    }

    private static JsonObject view(StandInServer s, JsonObject post, JsonObject viewer) {
        JsonObject view = MessageEndpoints.view(s, post, post, viewer);
        view.add("category", s.find("lead_categories", "id", post.get("category_id").getAsString()));
        view.remove("neighbourhood_id");
        view.remove("replied_at");
        view.addProperty("forum", "lead");
        view.add("origin_neighbourhood_name", s.find("neighbourhoods", "id", post.get("neighbourhood_id").getAsString()).get("name"));
        return view;
    }

    private static boolean isLead(JsonObject user) {
        return bool(user, "is_lead") || bool(user, "is_admin");
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }
}
