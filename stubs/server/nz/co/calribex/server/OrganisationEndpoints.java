// Businesses, organisations and publications: directories, pages, follow, recommend,
// and the posts of one organisation. Contacting one sends a private message, served with the inbox.
package nz.co.calribex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class OrganisationEndpoints {
    /** What the stand-in keeps of an organisation but the app doesn't get as such. */
    private static final String[] SERVER_ONLY = {"followers", "recommendations", "officials", "category_ids", "created_at"};

    private OrganisationEndpoints() {
    }

    static void register(StandInServer s) {
        neighbourhoodCounts(s);
        directories(s);
        pages(s);
        actions(s);
        posts(s);
    }

    /** Each organisation, also as a member's account lists it, carries the count of the neighbourhoods it serves. */
    private static void neighbourhoodCounts(StandInServer s) {
        for (JsonElement org : s.list("organisations")) {
            org.getAsJsonObject().addProperty("neighbourhood_count", org.getAsJsonObject().getAsJsonArray("neighbourhood_ids").size());
        }
        for (JsonElement user : s.list("users")) {
            if (!user.getAsJsonObject().has("organisations")) continue;
            for (JsonElement listed : user.getAsJsonObject().getAsJsonArray("organisations")) {
                JsonObject stored = s.find("organisations", "id", listed.getAsJsonObject().get("id").getAsString());
                listed.getAsJsonObject().add("neighbourhood_count", stored.get("neighbourhood_count"));
            }
        }
    }

    /** The three directories: filters, sort and paging, as the list screens send them. */
    private static void directories(StandInServer s) {
        s.open("GET", "/api/public/business/list", call -> {
            String category = call.query.get("category_slug");
            boolean following = "true".equals(call.query.get("is_following"));
            boolean recommended = "true".equals(call.query.get("is_recommended_by_you"));
            Predicate<JsonObject> filter = org -> (category == null || inCategory(s, org, category))
                    && (!following || has(org.getAsJsonArray("followers"), call.user))
                    && (!recommended || recommendationBy(org, call.user) != null);
            Comparator<JsonObject> sort;
            switch (call.query.getOrDefault("sort", "is_premium")) {
                case "name": sort = BY_NAME; break;
                case "created_date": sort = NEWEST; break;
                case "distance": sort = Comparator.comparing((JsonObject org) -> !servesNeighbourhood(org, homeId(call.user))).thenComparing(BY_NAME); break;
                default: sort = Comparator.comparing((JsonObject org) -> !flag(org, "is_premium")).thenComparing(BY_NAME);
            }
            return page(s, call, "business", filter, sort);
        });
        s.open("GET", "/api/public/organisation/list", call ->
                page(s, call, "organisation", org -> true, "created_date".equals(call.query.get("sort")) ? NEWEST : BY_NAME));
        s.open("GET", "/api/public/publication/list", call -> {
            boolean following = "true".equals(call.query.get("is_following"));
            Comparator<JsonObject> sort;
            switch (call.query.getOrDefault("sort", "follow_status")) {
                case "name": sort = BY_NAME; break;
                case "created_date": sort = NEWEST; break;
                default: sort = Comparator.comparing((JsonObject org) -> -org.getAsJsonArray("followers").size()).thenComparing(BY_NAME);
            }
            return page(s, call, "publication", org -> !following || has(org.getAsJsonArray("followers"), call.user), sort);
        });
    }

    /** One organisation by slug, under the key its request reads. */
    private static void pages(StandInServer s) {
        s.open("GET", "/api/business/{slug}", call -> single(s, call, "business", "organisation"));
        s.open("GET", "/api/organisation/{slug}", call -> single(s, call, "organisation", "organisation"));
        s.open("GET", "/api/publication/{slug}", call -> single(s, call, "publication", "publication"));
    }

    /** Follow, and recommend with a rating. */
    private static void actions(StandInServer s) {
        for (String action : new String[]{"follow", "unfollow"}) {
            s.signedIn("GET", "/api/organisation/{slug}/" + action, call -> {
                JsonObject org = organisation(s, call.param("slug"), null);
                JsonArray followers = org.getAsJsonArray("followers");
                followers.remove(call.user.get("id"));
                if (action.equals("follow")) followers.add(call.user.get("id"));
                JsonObject answer = Endpoints.result(1, null);
                answer.add("business", view(s, org, call.user));
                return answer;
            });
        }
        s.signedIn("POST", "/api/business/{id}/recommend", call -> {
            JsonObject business = s.find("organisations", "id", call.param("id"));
            if (business == null || !"business".equalsIgnoreCase(business.get("type").getAsString())) {
                throw new StandInServer.Failure(404, "No such business");
            }
            JsonObject form = call.body.has("recommendation") ? call.body.getAsJsonObject("recommendation") : new JsonObject();
            double rating = form.has("rating") ? form.get("rating").getAsDouble() : 0;
            if (rating < 1 || rating > 5) {
                return Endpoints.result(0, "Please give the business from 1 to 5 stars.");
            }
            if (isOfficial(business, call.user)) {
                return Endpoints.result(0, "You can't recommend your own business.");
            }
            JsonObject recommendation = recommendationBy(business, call.user);
            if (recommendation == null) {
                recommendation = new JsonObject();
                recommendation.addProperty("id", nextId(business.getAsJsonArray("recommendations"), business.get("id").getAsInt() * 100));
                recommendation.add("user_id", call.user.get("id"));
                business.getAsJsonArray("recommendations").add(recommendation);
            }
            recommendation.addProperty("rating", rating);
            recommendation.addProperty("comment", form.has("comment") ? form.get("comment").getAsString().trim() : "");
            JsonObject answer = Endpoints.result(1, null);
            answer.add("business", view(s, business, call.user));
            return answer;
        });
    }

    /** The updates tab of an organisation page: its posts, newest first; the public list gives only public ones. */
    private static void posts(StandInServer s) {
        s.signedIn("POST", "/api/message/list", call -> organisationPosts(s, call, false));
        s.open("POST", "/api/public/message/list", call -> organisationPosts(s, call, true));
    }

    private static JsonObject organisationPosts(StandInServer s, StandInServer.Call call, boolean publicOnly) {
        String organisation = call.bodyString("organisation");
        if (organisation == null || organisation.equals("-1")) {
            return null;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : s.list("posts")) {
            JsonObject post = element.getAsJsonObject();
            if (post.has("organisation_id") && post.get("organisation_id").getAsString().equals(organisation)
                    && (!publicOnly || flag(post, "is_public"))) {
                found.add(post);
            }
        }
        found.sort(NEWEST);
        int start = call.body.has("start") ? call.body.get("start").getAsInt() : 0;
        int limit = call.body.has("limit") ? call.body.get("limit").getAsInt() : 15;
        JsonObject org = s.find("organisations", "id", organisation);
        JsonArray messages = new JsonArray();
        for (JsonObject post : found.subList(Math.min(start, found.size()), Math.min(start + limit, found.size()))) {
            JsonObject copy = new JsonObject();
            for (String key : new String[]{"id", "subject", "message", "created_at", "is_public"}) {
                if (post.has(key)) copy.add(key, post.get(key));
            }
            JsonObject author = s.find("users", "id", post.get("user_id").getAsString());
            if (author != null) copy.add("user", person(author));
            JsonObject category = post.has("category_id") ? category(s.list("categories"), post.get("category_id").getAsInt()) : null;
            if (category != null) copy.add("category", summary(category, "id", "name", "slug"));
            copy.add("organisation", summary(org));
            copy.addProperty("reply_count", post.has("replies") ? post.getAsJsonArray("replies").size() : 0);
            copy.addProperty("thank_type", "thank");
            JsonObject neighbourhood = post.has("neighbourhood_id") ? s.find("neighbourhoods", "id", post.get("neighbourhood_id").getAsString()) : null;
            if (neighbourhood != null) copy.add("origin_neighbourhood_name", neighbourhood.get("name"));
            messages.add(copy);
        }
        JsonObject answer = Endpoints.result(1, null);
        answer.add("messages", messages);
        answer.addProperty("has_more", start + limit < found.size());
        return answer;
    }

    private static JsonObject page(StandInServer s, StandInServer.Call call, String type, Predicate<JsonObject> filter,
                                   Comparator<JsonObject> sort) {
        String term = call.query.get("term");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : s.list("organisations")) {
            JsonObject org = withLists(element.getAsJsonObject());
            if (type.equalsIgnoreCase(org.get("type").getAsString()) && inZone(s, call, org, type.equals("business")) && filter.test(org)
                    && (term == null || term.isEmpty() || org.get("name").getAsString().toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT)))) {
                found.add(org);
            }
        }
        found.sort(sort);
        int start = call.queryInt("start", 0), limit = call.queryInt("limit", 20);
        JsonArray organisations = new JsonArray();
        for (JsonObject org : found.subList(Math.min(start, found.size()), Math.min(start + limit, found.size()))) {
            organisations.add(view(s, org, call.user));
        }
        JsonObject answer = new JsonObject();
        answer.add("organisations", organisations);
        answer.addProperty("count", found.size());
        return answer;
    }

    /**
     * The most specific zone sent: a neighbourhood (for businesses with its nearby ones unless only
     * local ones are asked for), a district or a region.
     */
    private static boolean inZone(StandInServer s, StandInServer.Call call, JsonObject org, boolean nearby) {
        String neighbourhoodId = call.query.get("neighbourhood_id");
        if (neighbourhoodId != null) {
            if (servesNeighbourhood(org, neighbourhoodId)) return true;
            if (!nearby || "true".equals(call.query.get("is_local_organisation"))) return false;
            JsonObject neighbourhood = s.find("neighbourhoods", "id", neighbourhoodId);
            if (neighbourhood == null || !neighbourhood.has("nearby_ids")) return false;
            for (JsonElement id : neighbourhood.getAsJsonArray("nearby_ids")) {
                if (servesNeighbourhood(org, id.getAsString())) return true;
            }
            return false;
        }
        for (String level : new String[]{"district", "region"}) {
            String id = call.query.get(level + "_id");
            if (id == null) continue;
            for (JsonElement element : s.list("neighbourhoods")) {
                JsonObject neighbourhood = element.getAsJsonObject();
                JsonElement zone = neighbourhood.has(level) && neighbourhood.get(level).isJsonObject()
                        ? neighbourhood.getAsJsonObject(level).get("id") : neighbourhood.get(level + "_id");
                if (zone != null && zone.getAsString().equals(id) && servesNeighbourhood(org, neighbourhood.get("id").getAsString())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private static Object single(StandInServer s, StandInServer.Call call, String type, String key) {
        JsonObject answer = new JsonObject();
        answer.add(key, view(s, organisation(s, call.param("slug"), type), call.user));
        return answer;
    }

    private static JsonObject organisation(StandInServer s, String slug, String type) {
        JsonObject org = s.find("organisations", "slug", slug);
        if (org == null || (type != null && !type.equalsIgnoreCase(org.get("type").getAsString()))) {
            throw new StandInServer.Failure(404, "No such " + (type == null ? "organisation" : type));
        }
        return withLists(org);
    }

    private static JsonObject withLists(JsonObject org) {
        for (String list : new String[]{"followers", "recommendations", "officials"}) {
            if (!org.has(list)) org.add(list, new JsonArray());
        }
        return org;
    }

    /** The organisation as the app reads it, with what depends on the viewer worked out. */
    static JsonObject view(StandInServer s, JsonObject org, JsonObject viewer) {
        withLists(org);
        JsonObject copy = org.deepCopy();
        for (String key : SERVER_ONLY) copy.remove(key);
        copy.addProperty("type", org.get("type").getAsString().toLowerCase(Locale.ROOT));
        JsonArray followers = org.getAsJsonArray("followers");
        copy.addProperty("is_following", has(followers, viewer));
        copy.addProperty("follower_count", followers.size());

        JsonArray recommendations = new JsonArray();
        double total = 0;
        for (JsonElement element : org.getAsJsonArray("recommendations")) {
            JsonObject recommendation = element.getAsJsonObject().deepCopy();
            JsonObject user = s.find("users", "id", recommendation.get("user_id").getAsString());
            if (user != null) recommendation.add("user", person(user));
            total += recommendation.get("rating").getAsDouble();
            recommendations.add(recommendation);
        }
        copy.add("recommendation_users", recommendations);
        copy.addProperty("recommendation_count", recommendations.size());
        copy.addProperty("rating", recommendations.size() == 0 ? 0 : total / recommendations.size());

        JsonArray users = new JsonArray();
        for (JsonElement element : org.getAsJsonArray("officials")) {
            JsonObject official = element.getAsJsonObject();
            JsonObject user = s.find("users", "id", official.get("user_id").getAsString());
            if (user == null) continue;
            JsonObject shown = person(user);
            shown.add("job_title", official.get("job_title"));
            shown.addProperty("is_visible", true);
            users.add(shown);
        }
        copy.add("users", users);

        JsonArray categories = new JsonArray();
        if (org.has("category_ids")) {
            for (JsonElement id : org.getAsJsonArray("category_ids")) {
                JsonObject category = category(s.list("categories"), id.getAsInt());
                if (category != null) categories.add(summary(category, "id", "name", "slug"));
            }
        }
        copy.add("category", categories);
        return copy;
    }

    private static JsonObject summary(JsonObject org) {
        JsonObject summary = summary(org, "id", "name", "slug");
        summary.addProperty("type", org.get("type").getAsString().toLowerCase(Locale.ROOT));
        return summary;
    }

    /** Another member as others see them: name and neighbourhood, no e-mail address. */
    private static JsonObject person(JsonObject user) {
        return summary(user, "id", "first_name", "last_name", "neighbourhood_id", "neighbourhood", "is_verified");
    }

    private static JsonObject summary(JsonObject o, String... keys) {
        JsonObject summary = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) summary.add(key, o.get(key));
        }
        return summary;
    }

    /** In the category of that slug or in one below it. */
    private static boolean inCategory(StandInServer s, JsonObject org, String slug) {
        JsonObject chosen = categoryBySlug(s.list("categories"), slug);
        if (chosen == null || !org.has("category_ids")) return false;
        JsonArray tree = new JsonArray();
        tree.add(chosen);
        for (JsonElement id : org.getAsJsonArray("category_ids")) {
            if (category(tree, id.getAsInt()) != null) return true;
        }
        return false;
    }

    private static JsonObject categoryBySlug(JsonArray categories, String slug) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (slug.equals(category.get("slug").getAsString())) return category;
            if (category.has("categories")) {
                JsonObject found = categoryBySlug(category.getAsJsonArray("categories"), slug);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonObject category(JsonArray categories, int id) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("id").getAsInt() == id) return category;
            if (category.has("categories")) {
                JsonObject found = category(category.getAsJsonArray("categories"), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonObject recommendationBy(JsonObject org, JsonObject user) {
        if (user == null || !org.has("recommendations")) return null;
        for (JsonElement element : org.getAsJsonArray("recommendations")) {
            if (element.getAsJsonObject().get("user_id").equals(user.get("id"))) return element.getAsJsonObject();
        }
        return null;
    }

    private static boolean isOfficial(JsonObject org, JsonObject user) {
        for (JsonElement element : org.getAsJsonArray("officials")) {
            if (element.getAsJsonObject().get("user_id").equals(user.get("id"))) return true;
        }
        return false;
    }

    private static boolean servesNeighbourhood(JsonObject org, String neighbourhoodId) {
        if (neighbourhoodId == null || !org.has("neighbourhood_ids")) return false;
        for (JsonElement id : org.getAsJsonArray("neighbourhood_ids")) {
            if (id.getAsString().equals(neighbourhoodId)) return true;
        }
        return false;
    }

    private static String homeId(JsonObject user) {
        return user == null ? null : user.get("neighbourhood_id").getAsString();
    }

    private static boolean has(JsonArray ids, JsonObject user) {
        return user != null && ids != null && ids.contains(user.get("id"));
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static int nextId(JsonArray items, int first) {
        int next = first;
        for (JsonElement item : items) next = Math.max(next, item.getAsJsonObject().get("id").getAsInt() + 1);
        return next;
    }

    private static final Comparator<JsonObject> BY_NAME = Comparator.comparing(o -> o.get("name").getAsString().toLowerCase(Locale.ROOT));
    private static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject o) -> o.has("created_at") ? o.get("created_at").getAsString() : "").reversed();
}
