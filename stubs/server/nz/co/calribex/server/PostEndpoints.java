// The endpoints of writing a post: a new post to the neighbourhoods, an edit of one's own
// post, an urgent alert, and the neighbourhoods a post can go to. The form fields are those
// of the app's PostRequest, sent as message[field] parts.
package nz.co.calribex.server;

import static nz.co.calribex.server.Endpoints.publicUser;
import static nz.co.calribex.server.Endpoints.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class PostEndpoints {
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    private PostEndpoints() {
    }

    static void register(StandInServer s) {
        s.signedIn("POST", "/api/message/send", call -> {
            if (call.body.has("message[recipientGroups][0]")) return null;
            JsonObject organisation = sender(s, call);
            String error = check(s, call, organisation, true);
            if (error != null) return result(0, error);
            JsonObject post = newPost(s, call, organisation);
            s.list("posts").add(post);
            return answer(s, post);
        });
        s.signedIn("POST", "/api/message/edit/{id}", call -> {
            JsonObject post = s.find("posts", "id", call.param("id"));
            if (post == null) return null;
            if (!canEdit(s, call.user, post)) return result(0, "You can only edit your own posts.");
            JsonObject organisation = post.has("organisation_id")
                    ? s.find("organisations", "id", post.get("organisation_id").getAsString()) : null;
            String error = check(s, call, organisation, !bool(post, "isAlert"));
            if (error != null) return result(0, error);
            JsonObject version = new JsonObject();
            version.add("version_at", post.has("edited_at") ? post.get("edited_at") : post.get("created_at"));
            version.add("subject", post.get("subject"));
            version.add("message", post.get("message"));
            if (!post.has("edits")) post.add("edits", new JsonArray());
            post.getAsJsonArray("edits").add(version);
            fill(s, call, post);
            post.addProperty("edited_at", OffsetDateTime.now(ZONE).format(TIME));
            return answer(s, post);
        });
        s.signedIn("POST", "/api/alert/add", call -> {
            JsonObject organisation = memberOrganisation(s, call.user);
            if (organisation != null && "business".equals(organisation.get("type").getAsString())) {
                return result(0, "Businesses can't send urgent alerts.");
            }
            String error = check(s, call, organisation, false);
            if (error != null) return result(0, error);
            JsonObject post = newPost(s, call, organisation);
            post.addProperty("category_id", 9);
            post.addProperty("isAlert", true);
            post.addProperty("send_text_message", "1".equals(call.bodyString("message[sendTextMessage]")));
            s.list("posts").add(post);
            return answer(s, post);
        });
        s.signedIn("GET", "/api/neighbourhood/{id}", call -> {
            // Named lists under /api/neighbourhood/ (the neighbours) have routes of their own.
            if (!call.param("id").matches("\\d+")) return null;
            JsonObject neighbourhood = s.find("neighbourhoods", "id", call.param("id"));
            if (neighbourhood == null) throw new StandInServer.Failure(404, "No such neighbourhood.");
            JsonObject answer = neighbourhood(s, neighbourhood, true);
            JsonObject zoned = NeighbourhoodEndpoints.neighbourhood(s, neighbourhood);
            if (zoned.has("region")) {
                answer.add("region", zoned.get("region"));
                answer.add("district", zoned.get("district"));
            }
            return answer;
        });
        s.signedIn("GET", "/api/organisation/{slug}/recipients", call -> {
            JsonObject organisation = s.find("organisations", "slug", call.param("slug"));
            if (organisation == null || memberOf(call.user, organisation) == null) {
                throw new StandInServer.Failure(403, "You don't belong to this organisation.");
            }
            JsonObject answer = new JsonObject();
            JsonArray neighbourhoods = new JsonArray();
            for (int id : ints(organisation.getAsJsonArray("neighbourhood_ids"))) {
                neighbourhoods.add(neighbourhood(s, s.find("neighbourhoods", "id", String.valueOf(id)), false));
            }
            answer.add("neighbourhoods", neighbourhoods);
            JsonArray collections = new JsonArray();
            if (organisation.has("neighbourhood_collections")) {
                for (JsonElement element : organisation.getAsJsonArray("neighbourhood_collections")) {
                    collections.add(collection(s, element.getAsJsonObject()));
                }
            }
            answer.add("neighbourhood_collections", collections);
            return answer;
        });
    }

    /** The organisation the post is sent for: its slug is in the form, and the user must belong to it. */
    private static JsonObject sender(StandInServer s, StandInServer.Call call) {
        String slug = call.bodyString("message[selectedOrganisationSlug]");
        if (slug == null) return null;
        JsonObject organisation = s.find("organisations", "slug", slug);
        if (organisation == null || memberOf(call.user, organisation) == null) {
            throw new StandInServer.Failure(403, "You don't belong to this organisation.");
        }
        return organisation;
    }

    /** The first organisation of an organisation account that may send alerts, as the user's own account. */
    private static JsonObject memberOrganisation(StandInServer s, JsonObject user) {
        if (!user.has("organisations") || !bool(user, "is_organisation_only_user")) return null;
        return s.find("organisations", "id", user.getAsJsonArray("organisations").get(0).getAsJsonObject().get("id").getAsString());
    }

    private static JsonObject memberOf(JsonObject user, JsonObject organisation) {
        if (!user.has("organisations")) return null;
        for (JsonElement element : user.getAsJsonArray("organisations")) {
            if (element.getAsJsonObject().get("id").getAsInt() == organisation.get("id").getAsInt()) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rules a post must keep; null when it keeps them all. */
    private static String check(StandInServer s, StandInServer.Call call, JsonObject organisation, boolean needsSubject) {
        if (!bool(call.user, "is_verified")) return "Only verified neighbours can post.";
        String subject = call.bodyString("message[subject]");
        String text = call.bodyString("message[message]");
        if (needsSubject && (subject == null || subject.trim().isEmpty())) return "Please add a subject.";
        if (text == null || text.trim().isEmpty()) return "Please write a message.";
        String category = call.bodyString("message[category]");
        if (category != null && !categoryExists(s.list("categories"), Integer.parseInt(category))) {
            return "Please choose a category.";
        }
        String price = call.bodyString("message[price]");
        if ("selling".equals(call.bodyString("message[categoryFlag]")) && price != null && !price.isEmpty()) {
            try {
                if (Double.parseDouble(price) <= 0) return "Please enter a price.";
            } catch (NumberFormatException e) {
                return "Please enter a price.";
            }
        }
        List<Integer> allowed = new ArrayList<>();
        if (organisation != null) {
            allowed.addAll(ints(organisation.getAsJsonArray("neighbourhood_ids")));
        } else {
            JsonObject home = s.find("neighbourhoods", "id", call.user.get("neighbourhood_id").getAsString());
            allowed.add(home.get("id").getAsInt());
            allowed.addAll(ints(home.getAsJsonArray("nearby_ids")));
        }
        List<Integer> recipients = indexed(call.body, "message[recipientNeighbourhoods]");
        for (int id : recipients) {
            if (!allowed.contains(id)) return "You can't post to that neighbourhood.";
        }
        if (recipients.isEmpty() && indexed(call.body, "message[neighbourhoodCollections]").isEmpty()) {
            return "Please choose who to send this to.";
        }
        return null;
    }

    private static JsonObject newPost(StandInServer s, StandInServer.Call call, JsonObject organisation) {
        JsonObject post = new JsonObject();
        int id = 3000;
        for (JsonElement element : s.list("posts")) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
        }
        post.addProperty("id", id);
        post.add("user_id", call.user.get("id"));
        post.add("neighbourhood_id", call.user.get("neighbourhood_id"));
        if (organisation != null) post.add("organisation_id", organisation.get("id"));
        post.addProperty("category_id", 10);
        String now = OffsetDateTime.now(ZONE).format(TIME);
        post.addProperty("created_at", now);
        post.addProperty("replied_at", now);
        post.addProperty("reply_count", 0);
        post.addProperty("thank_count", 0);
        post.addProperty("like_count", 0);
        post.add("replies", new JsonArray());
        fill(s, call, post);
        return post;
    }

    /** Writes the form's fields into the stored post; what the form leaves out stays as it was. */
    private static void fill(StandInServer s, StandInServer.Call call, JsonObject post) {
        JsonObject body = call.body;
        if (body.has("message[subject]")) post.addProperty("subject", call.bodyString("message[subject]"));
        post.addProperty("message", call.bodyString("message[message]"));
        if (body.has("message[category]")) post.addProperty("category_id", Integer.parseInt(call.bodyString("message[category]")));
        if (body.has("message[categoryFlag]")) post.addProperty("category_flag", call.bodyString("message[categoryFlag]"));
        else if (body.has("message[category]")) post.remove("category_flag");
        if (body.has("message[price]")) post.addProperty("price", call.bodyString("message[price]"));
        else post.remove("price");
        post.addProperty("is_public", bool(body, "message[isPublic]"));
        List<Integer> recipients = indexed(body, "message[recipientNeighbourhoods]");
        if (!recipients.isEmpty() || !post.has("recipient_neighbourhood_ids")) {
            JsonArray ids = new JsonArray();
            recipients.forEach(ids::add);
            post.add("recipient_neighbourhood_ids", ids);
        }
        List<Integer> collections = indexed(body, "message[neighbourhoodCollections]");
        if (!collections.isEmpty()) {
            JsonArray ids = new JsonArray();
            collections.forEach(ids::add);
            post.add("neighbourhood_collection_ids", ids);
        }
        if (body.has("message[createdAt][date]")) {
            LocalDateTime at = LocalDateTime.parse(call.bodyString("message[createdAt][date]") + " "
                    + call.bodyString("message[createdAt][time][hour]") + ":" + call.bodyString("message[createdAt][time][minute]"),
                    DateTimeFormatter.ofPattern("dd/MM/yyyy H:m"));
            post.addProperty("created_at", at.atZone(ZONE).toOffsetDateTime().format(TIME));
        }
        if (body.has("message[pollChoices][0][name]")) {
            JsonObject poll = post.has("poll") ? post.getAsJsonObject("poll") : new JsonObject();
            if (!poll.has("votes") || poll.getAsJsonObject("votes").size() == 0) {
                JsonArray choices = new JsonArray();
                for (int i = 0; body.has("message[pollChoices][" + i + "][name]"); i++) {
                    JsonObject choice = new JsonObject();
                    choice.addProperty("id", post.get("id").getAsInt() * 10 + i + 1);
                    choice.addProperty("name", call.bodyString("message[pollChoices][" + i + "][name]"));
                    choices.add(choice);
                }
                poll.addProperty("id", post.get("id").getAsInt());
                poll.addProperty("is_closed", false);
                poll.add("poll_choices", choices);
                poll.add("votes", new JsonObject());
                post.add("poll", poll);
                post.addProperty("message_type", "poll");
            }
        }
        images(s, call, post);
    }

    /**
     * Kept images come back with their path and a removed flag of 0; a new image comes as a file
     * part at its index and is kept and served at an upload path.
     */
    private static void images(StandInServer s, StandInServer.Call call, JsonObject post) {
        JsonObject body = call.body;
        JsonArray old = post.has("images") ? post.getAsJsonArray("images") : new JsonArray();
        JsonArray images = new JsonArray();
        for (int i = 0; ; i++) {
            String prefix = "message[images][" + i + "]";
            String path = body.has(prefix + "[imagePath]") ? body.get(prefix + "[imagePath]").getAsString() : null;
            boolean file = body.has(prefix + "[file]");
            if (path == null && !file && !body.has(prefix + "[removed]")) {
                if (!hasIndexAbove(body, "message[images]", i)) break;
                continue;
            }
            if (file) {
                JsonObject image = new JsonObject();
                String url = s.keep(call, prefix + "[file]", "/uploads/posts/" + post.get("id").getAsString() + "-" + i + ".jpeg");
                image.addProperty("id", post.get("id").getAsInt() * 10 + i);
                image.addProperty("url", url);
                image.addProperty("full_size_url", url);
                JsonObject meta = new JsonObject();
                meta.addProperty("path", url);
                image.add("meta", meta);
                images.add(image);
            } else if ("0".equals(body.has(prefix + "[removed]") ? body.get(prefix + "[removed]").getAsString() : "")) {
                for (JsonElement element : old) {
                    if (path != null && path.equals(element.getAsJsonObject().get("url").getAsString())) images.add(element);
                }
            }
        }
        post.add("images", images);
    }

    private static boolean hasIndexAbove(JsonObject body, String field, int index) {
        for (String key : body.keySet()) {
            if (key.startsWith(field + "[")) {
                int i = Integer.parseInt(key.substring(field.length() + 1, key.indexOf(']', field.length())));
                if (i > index) return true;
            }
        }
        return false;
    }

    private static boolean canEdit(StandInServer s, JsonObject user, JsonObject post) {
        if (post.get("user_id").getAsInt() == user.get("id").getAsInt()) return true;
        if (!post.has("organisation_id")) return false;
        JsonObject organisation = s.find("organisations", "id", post.get("organisation_id").getAsString());
        return organisation != null && memberOf(user, organisation) != null;
    }

    /** The answer of a send or edit: the stored post as the app reads it. */
    private static JsonObject answer(StandInServer s, JsonObject stored) {
        JsonObject post = stored.deepCopy();
        for (String key : new String[] {"user_id", "neighbourhood_id", "category_id", "organisation_id", "replied_at",
                "neighbourhood_collection_ids", "send_text_message"}) {
            post.remove(key);
        }
        post.add("user", publicUser(s.find("users", "id", stored.get("user_id").getAsString())));
        if (stored.has("organisation_id")) {
            post.add("organisation", s.find("organisations", "id", stored.get("organisation_id").getAsString()));
        }
        JsonObject category = category(s.list("categories"), stored.get("category_id").getAsInt());
        if (category != null) {
            category = category.deepCopy();
            category.remove("categories");
            post.add("category", category);
        }
        JsonObject origin = s.find("neighbourhoods", "id", stored.get("neighbourhood_id").getAsString());
        post.addProperty("origin_neighbourhood_name", origin.get("name").getAsString());
        post.addProperty("root_id", stored.get("id").getAsInt());
        JsonObject answer = result(1, null);
        answer.add("message", post);
        return answer;
    }

    /** A neighbourhood as the app reads it, with its nearby neighbourhoods when asked. */
    private static JsonObject neighbourhood(StandInServer s, JsonObject stored, boolean withNearby) {
        JsonObject neighbourhood = stored.deepCopy();
        neighbourhood.remove("nearby_ids");
        if (withNearby) {
            JsonArray nearby = new JsonArray();
            for (int id : ints(stored.getAsJsonArray("nearby_ids"))) {
                nearby.add(neighbourhood(s, s.find("neighbourhoods", "id", String.valueOf(id)), false));
            }
            neighbourhood.add("nearby_neighbourhoods", nearby);
        }
        return neighbourhood;
    }

    private static JsonObject collection(StandInServer s, JsonObject stored) {
        JsonObject collection = new JsonObject();
        collection.add("id", stored.get("id"));
        collection.add("name", stored.get("name"));
        JsonArray neighbourhoods = new JsonArray();
        int members = 0;
        for (int id : ints(stored.getAsJsonArray("neighbourhood_ids"))) {
            JsonObject neighbourhood = s.find("neighbourhoods", "id", String.valueOf(id));
            members += neighbourhood.get("member_count").getAsInt();
            neighbourhoods.add(neighbourhood(s, neighbourhood, false));
        }
        collection.addProperty("neighbourhood_count", neighbourhoods.size());
        collection.addProperty("member_count", members);
        collection.addProperty("member_count_including_unverified_users", members);
        collection.addProperty("organisation_count", 0);
        collection.add("neighbourhoods", neighbourhoods);
        return collection;
    }

    private static JsonObject category(JsonArray tree, int id) {
        for (JsonElement element : tree) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("id").getAsInt() == id) return category;
            if (category.has("categories")) {
                JsonObject found = category(category.getAsJsonArray("categories"), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean categoryExists(JsonArray tree, int id) {
        return category(tree, id) != null;
    }

    /** The values of the parts field[0], field[1]... in order. */
    private static List<Integer> indexed(JsonObject body, String field) {
        List<Integer> values = new ArrayList<>();
        for (int i = 0; body.has(field + "[" + i + "]"); i++) {
            values.add(Integer.parseInt(body.get(field + "[" + i + "]").getAsString()));
        }
        return values;
    }

    private static List<Integer> ints(JsonArray array) {
        List<Integer> ints = new ArrayList<>();
        if (array != null) array.forEach(e -> ints.add(e.getAsInt()));
        return ints;
    }

    private static boolean bool(JsonObject o, String name) {
        JsonElement value = o.get(name);
        if (value == null || value.isJsonNull()) return false;
        String text = value.getAsString();
        return "1".equals(text) || "true".equals(text);
    }
}
